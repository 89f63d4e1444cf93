package com.lorlefen.belterex.utils.ConstantValues

/**
 * Every value is a key in saved preferences, so editing a string orphans data already stored under
 * the old key.
 */
object SharedPrefConstant {
     /**
      * Name of the preferences file these keys live in; changing it starts every install from an
      * empty store.
      */
     const val FILE_NAME = "flash_app"
     const val LIVE_LAT = "live_lat"
     const val LIVE_LONG = "live_long"
     const val LOCATION_LIST = "location_list"
     /**
      * The stored key is just "app", so a renamed value would read as unset on existing installs.
      */
     const val APP_FIRST_TIME_OPENED: String = "app"
     const val APP_ENABLED_PREFERENCES: String = "app_enable"
     const val NORMAL_MODE_PREFERENCES: String = "normal_mode"
     const val SILENT_MODE_PREFERENCES: String = "silent_mode"
     const val VIBRATE_MODE_PREFERENCES: String = "vibrate_mode"
     const val FLASH_ON_CALL_PREFERENCES: String = "flash_on_call"
     const val FLASH_ON_SMS_PREFERENCES: String = "flash_on_sms"
     const val FLASH_ON_OTHER_APPS: String = "flash_other_apps"
     const val IS_PREMIUM = "is_premium"

     const val PREMIUM_PRICE = "premium_price"
     const val LOCATION_ENABLED = "location_enabled"

     const val NUMBER_OF_FLASHES_PREFERENCES: String = "number_of_flashes"
     const val FLASH_OFF_TIME_PREFERENCES: String =
         "flash_off_time" // How much time to wait before flash off OR how much time to wait b/w flashes.
     const val FLASH_ON_TIME_PREFERENCES: String =
         "flash_on_time" // How much time flash should on.
     const val FLASH_DELAY_PREFERENCES: String = "flash_delay" // Waiting time before flashing.
     const val BATTERY_LEVEL_PREFERENCES: String = "battery_level" // Minimum battery level required
     const val SMS_NUMBER_OF_FLASHES_PREFERENCES: String =
         "sms_number_of_flashes" // Number of flashes (set number) in case of sms
     const val SMS_FLASH_ON_TIME_PREFERENCES: String =
         "sms_flash_on_time" // How much time flash should on in case of sms
     const val SMS_FLASH_OFF_TIME_PREFERENCES: String =
         "sms_flash_off_time" // How much time to wait before flash off or how much time between flashes
     const val OTHER_APPS: String = "other_apps"

     const val TIMER_ENABLED_PREFERENCES: String = "timer_enabled" // setup timer
     const val START_HRS_PREFERENCES: String = "start_time_hrs" // start time hours
     const val START_MIN_PREFERENCES: String = "start_time_min" // start time minutes
     /**
      * The STOP_ constants keep "end_time_" keys; the stored string, not the constant name, finds
      * saved values, so aligning them would drop existing stop times.
      */
     const val STOP_HRS_PREFERENCES: String = "end_time_hrs" // stop time hours
     const val STOP_MIN_PREFERENCES: String = "end_time_min" // stop time minutes

     const val CLICK_COUNT: String = "click_count"
     const val RATING_DONE: String = "ratingDone"
     const val RATE: String = "rate"

}
