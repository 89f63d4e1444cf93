/*
 * Runs as a foreground service that flashes the back camera's torch while the phone rings. One
 * receiver, registered in onCreate, hears both battery changes and the app's "is_alert" broadcast.
 * On an alert it reloads settings, applies the optional saved-place filter, the timer window and
 * the battery threshold, then hands off to startBlinking, whose worker thread blinks until the
 * shared callEnded flag is set. The receiver is taken off while blinking and put back when the run
 * ends, and the service stops itself whenever the battery falls to the threshold. findFlashCamera
 * must run before startBlinking, since the thread uses the id it sets.
 */
package com.lorlefen.belterex.flash_light_foreground_services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.Location
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.content.ContextCompat

import com.lorlefen.belterex.ApplicationGlobal
import com.lorlefen.belterex.model.SavedLocation
import com.lorlefen.belterex.utils.CommonMethods
import com.google.gson.Gson

import app.permissions.PermissionGroups
import app.permissions.PreferenceStore

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FlashOnCallForegroundService : Service() {

    /**
     * Assigned only inside findFlashCamera, just before flashCameraId can be set, so it is
     * initialised whenever the blink thread or onDestroy sees a non-null id.
     */
    private lateinit var cameraManager: CameraManager

    /**
     * Records whether the blink thread last switched the torch on, so each pass of the inner loop
     * toggles it the other way.
     */
    private var torchOn: Boolean = false
    /**
     * Guards startBlinking against a second thread; it is set before the thread starts and cleared
     * when a run ends.
     */
    private var blinking = false
    /**
     * These initial values are replaced by loadSettings, which runs at the top of every receiver
     * call and in onStartCommand, before startBlinking can read them.
     */
    private var flashCount = 5
    private var flashOnTime = 10
    /**
     * Battery charge in percent, refreshed from BatteryManager on each receiver call.
     */
    private var batteryLevel = 40
    /**
     * Blinking needs batteryLevel strictly above this value; at or below it the service stops.
     */
    private var batteryLevelThreshold = 30
    private var flashOffTime = 5
    private var flashDelay = 50
    /**
     * Id of a back-facing camera with a flash; null means findFlashCamera must run again before
     * the next blink.
     */
    private var flashCameraId: String? = null

    /**
     * Because ACTION_BATTERY_CHANGED is sticky, each registration delivers it at once, so the
     * low-battery check in the else branch runs right after onCreate and after every
     * re-registration at the end of a blink run.
     */
    private val alertReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, batteryStatus: Intent) {
            // Reloads the flash and threshold preferences, so edits take effect on the next
            // broadcast.
            loadSettings()

            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(context)
            }
            val pMgr: PreferenceStore =
                PreferenceStore.instance ?: PreferenceStore(context)

            // Saved places are kept as one JSON string; with nothing stored, Gson parses the empty
            // input to null, which skips the place check below.
            val locationListJson = pMgr.prefs.getString("location_list", "")
            val listOfLocation: ArrayList<SavedLocation.Data>? =
                Gson().fromJson(locationListJson ?: "", LocationListTypeToken().type)

            val batteryManager: BatteryManager =
                context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // Read from BatteryManager rather than from the intent's extras, since the "is_alert"
            // intent carries no battery data.
            batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

            when (batteryStatus.action) {
                "is_alert" -> {
                    // The place filter applies only with a parsed list, location_enabled on,
                    // location permissions granted and a stored live position; every other path
                    // falls through to the same blink-or-stop step.
                    if (listOfLocation != null) {
                        if(pMgr.prefs.getBoolean("location_enabled",false)){
                            if (ApplicationGlobal.instance
                                    .permissionRequester
                                    .hasAllPermissions(context, PermissionGroups.locationPermissions) == true
                            ) {
                                // Without a stored live position there is nothing to measure
                                // against, so the filter is skipped.
                                if (pMgr.prefs.contains("live_long")) {

                                    // Example: with one saved place 250 m away, the live position
                                    // is outside every place and the torch blinks; at 60 m the
                                    // service stops instead. An empty list counts as outside all
                                    // places.
                                    val isOutsideAllPlaces: Boolean
                                    val outsideEachPlace = ArrayList<Boolean>()
                                    val liveLat =
                                        pMgr.getDouble("live_lat")
                                    val liveLong =
                                        pMgr.getDouble("live_long")

                                    // Within 100 m of a saved location no alert is shown
                                    val insideLocationList: Boolean = listOfLocation.any { l ->

                                        val placeLocation = Location("").apply {
                                            // A missing coordinate becomes 0.0.
                                            latitude = l.lat ?: 0.0
                                            longitude = l.long ?: 0.0
                                        }

                                        val liveLocation = Location("").apply {
                                            latitude = liveLat
                                            longitude = liveLong
                                        }

                                        placeLocation.distanceTo(liveLocation) < 100.0

                                    }

                                    // Reached only when no saved place is under 100 m away.
                                    if (!insideLocationList) {
                                        listOfLocation.forEach { l ->
                                            val placeLocation = Location("").apply {
                                                latitude = l.lat ?: 0.0
                                                longitude = l.long ?: 0.0
                                            }

                                            val liveLocation = Location("").apply {
                                                latitude = liveLat
                                                longitude = liveLong
                                            }

                                            if (placeLocation.distanceTo(liveLocation)
                                                > 100.0
                                            ) {
                                                outsideEachPlace.add(true)
                                            } else {
                                                outsideEachPlace.add(false)
                                            }
                                        }
                                        // all on an empty list is true, so an empty list leads to
                                        // blinking.
                                        isOutsideAllPlaces = outsideEachPlace.all { it }
                                        if (isOutsideAllPlaces) {
                                            // findFlashCamera leaves the id null when the timer
                                            // window is closed or no back flash is found; then
                                            // nothing blinks and the receiver stays registered for
                                            // the next alert.
                                            if (flashCameraId == null) {
                                                findFlashCamera(this@FlashOnCallForegroundService)
                                            }
                                            // Example: with threshold 20, a level of 21 blinks and
                                            // a level of 20 stops the service.
                                            if (batteryLevel > batteryLevelThreshold) {
                                                if (flashCameraId != null) {
                                                    startBlinking()
                                                    // Taken off while blinking, so further alerts and
                                                    // battery changes are ignored until the thread
                                                    // registers it again.
                                                    unregisterReceiver(alertReceiver)
                                                }
                                            } else {
                                                unregisterReceiver(alertReceiver)
                                                stopForeground(true)
                                                stopSelf()
                                            }
                                        }

                                    } else {
                                        // Inside a saved place the whole service stops, rather
                                        // than this alert alone being skipped.
                                        unregisterReceiver(alertReceiver)
                                        stopForeground(true)
                                        stopSelf()
                                    }

                                } else {
                                    if (flashCameraId == null) {
                                        findFlashCamera(this@FlashOnCallForegroundService)
                                    }
                                    if (batteryLevel > batteryLevelThreshold) {
                                        if (flashCameraId != null) {
                                            startBlinking()
                                            unregisterReceiver(alertReceiver)
                                        }
                                    } else {
                                        unregisterReceiver(alertReceiver)
                                        stopForeground(true)
                                        stopSelf()
                                    }
                                }

                            } else {
                                if (flashCameraId == null) {
                                    findFlashCamera(this@FlashOnCallForegroundService)
                                }
                                if (batteryLevel > batteryLevelThreshold) {
                                    if (flashCameraId != null) {
                                        startBlinking()
                                        unregisterReceiver(alertReceiver)
                                    }
                                } else {
                                    unregisterReceiver(alertReceiver)
                                    stopForeground(true)
                                    stopSelf()
                                }
                            }

                        }else {
                            if (flashCameraId == null) {
                                findFlashCamera(this@FlashOnCallForegroundService)
                            }
                            if (batteryLevel > batteryLevelThreshold) {
                                if (flashCameraId != null) {
                                    startBlinking()
                                    unregisterReceiver(alertReceiver)
                                }
                            } else {
                                unregisterReceiver(alertReceiver)
                                stopForeground(true)
                                stopSelf()
                            }
                        }

                    } else {
                        // Reached when no place list is stored; the same blink-or-stop step runs
                        // without the filter.
                        if (flashCameraId == null) {
                            findFlashCamera(this@FlashOnCallForegroundService)
                        }
                        if (batteryLevel > batteryLevelThreshold) {
                            if (flashCameraId != null) {
                                startBlinking()
                                unregisterReceiver(alertReceiver)
                            }
                        } else {
                            unregisterReceiver(alertReceiver)
                            stopForeground(true)
                            stopSelf()
                        }
                    }
                }

                else -> {
                    // Battery broadcasts only check the threshold: at or below it the service
                    // stops, otherwise nothing happens.
                    if (batteryLevelThreshold >= batteryLevel) {
                        unregisterReceiver(alertReceiver)
                        stopForeground(true)
                        stopSelf()
                    }
                }
            }
        }
    }

    /**
     * Sets flashCameraId to the last back-facing camera that reports a flash, but only inside the
     * timer window when timer_enabled is on. The context passed in is this service itself.
     */
    private fun findFlashCamera(context: FlashOnCallForegroundService) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(this)
        }
        val pMgr: PreferenceStore =
            PreferenceStore.instance ?: PreferenceStore(this)
        val prefs = pMgr.prefs
        val timer_enabled = prefs.getBoolean("timer_enabled", false)
        val start_time_hrs = prefs.getInt("start_time_hrs", 6)
        val start_time_min = prefs.getInt("start_time_min", 0)

        // Zero-padded HH:mm strings sort in time order, so plain string comparison works; the
        // defaults give the window 06:00 to 12:00.
        val startTime = String.format(
            "%02d:%02d",
            start_time_hrs,
            start_time_min
        )

        val end_time_hrs = prefs.getInt("end_time_hrs", 12)
        val end_time_min = prefs.getInt("end_time_min", 0)

        val endTime = String.format(
            "%02d:%02d",
            end_time_hrs,
            end_time_min
        )


        if (timer_enabled) {

            val now: Date = Calendar.getInstance().time

            val df = SimpleDateFormat("HH:mm")
            val formattedDate: String = df.format(now)

            // The window may wrap around midnight
            val isValid = if (startTime.compareTo(endTime) <= 0)
                // Example: the window 06:00 to 12:00 accepts 11:59 but not 12:00; a wrapped window
                // 22:00 to 06:00 accepts 23:15 and 05:30 but not 12:00. Equal start and end times
                // make an empty window.
                formattedDate.compareTo(startTime) >= 0 && formattedDate.compareTo(endTime) < 0
            else
                formattedDate.compareTo(endTime) < 0 || formattedDate.compareTo(startTime) >= 0

            if (!isValid) {
                // Returning here leaves flashCameraId null, so the caller does not blink.
                return
            }

        }

        try {
            cameraManager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

            val cameraIds = cameraManager.cameraIdList
            // Every id is checked; if several qualify, the last one wins.
            for (id in cameraIds) {
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(id)
                // A null characteristic throws here; the catch below logs it, and any id already
                // found is kept.
                if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_BACK &&
                    cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)!!
                ) {
                    flashCameraId = id
                }
            }

        } catch (ex: Exception) {
            Log.e("FlashOnCallForeground", "flashOnLollipop", ex)
        }
    }

    /**
     * Resets callEnded and starts one worker thread that repeats bursts until callEnded turns
     * true. If a run is already in progress, the service stops instead.
     */
    private fun startBlinking() {

        Log.e("FlashOnCallForeground", "blinkFlashOnCallAfterMarshmallow", null)
        torchOn = false
        callEnded = false

        val thread: Thread = object : Thread() {
            override fun run() {
                try {
                    Log.e("FlashOnCallForeground", "Thread Started", null)
                    blinking = true
                    // Example with the loadSettings defaults (5 flashes, 30 ms on, 20 ms off, 200
                    // ms delay): a burst has 5 on-phases and 4 off-phases, because the loop ends
                    // after the fifth on-phase, then 200 ms dark, so one cycle takes 150 + 80 +
                    // 200 = 430 ms.
                    while (!callEnded) {
                        // Only the on-phases count towards one burst
                        var i = 0
                        // callEnded is checked before each phase, so the end of a call stops the
                        // loop after at most one sleep.
                        while (i < flashCount && !callEnded) {
                            if (!torchOn) {

                                cameraManager.setTorchMode(flashCameraId!!, true)
                                torchOn = true

                                sleep(flashOnTime.toLong())
                                i++
                            } else {

                                cameraManager.setTorchMode(flashCameraId!!, false)
                                torchOn = false

                                sleep(flashOffTime.toLong())
                            }
                        }
                        if (callEnded) break
                        // Forces the torch off between bursts and resets torchOn, so the next
                        // burst starts with an on-phase.
                        torchOn = false
                        cameraManager.setTorchMode(flashCameraId!!, false)
                        sleep(flashDelay.toLong())
                    }

                    if (flashCameraId != null) {
                        cameraManager.setTorchMode(flashCameraId!!, false)

                        // Clearing the id makes the next alert call findFlashCamera() again, which
                        // re-checks the timer window. The receiver listens again for the next call;
                        // this is skipped when onDestroy has already cleared the id.
                        flashCameraId = null
                        blinking = false
                        registerAlertReceiver()

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed torch call ends the run as the call's end does, so the next call
                    // blinks again.
                    if (flashCameraId != null) {
                        flashCameraId = null
                        blinking = false
                        registerAlertReceiver()
                    }
                }
            }
        }

        // blinking is set here, before the thread runs, so a second call in quick succession
        // already sees it.
        if (!blinking) {
            blinking = true
            thread.start()
        } else {
            // A second start while a run is active stops the whole service; onDestroy then turns
            // the torch off and clears the id.
            unregisterReceiver(alertReceiver)
            stopForeground(true)
            stopSelf()
        }

    }

    /**
     * Copies the flash and battery preferences into fields. The preference defaults (20 %
     * threshold, 5 flashes, 20 ms off, 30 ms on, 200 ms delay) differ from the field initialisers
     * and take over once this runs.
     */
    private fun loadSettings() {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(this)
        }
        val pMgr: PreferenceStore =
            PreferenceStore.instance ?: PreferenceStore(this)
        val prefs = pMgr.prefs
        batteryLevelThreshold = prefs.getInt("battery_level", 20)
        flashCount = prefs.getInt("number_of_flashes", 5)
        flashOffTime = prefs.getInt("flash_off_time", 20)
        flashOnTime = prefs.getInt("flash_on_time", 30)
        flashDelay = prefs.getInt("flash_delay", 200);
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Registration delivers the sticky battery broadcast straight away, so the threshold check
        // runs at creation.
        registerAlertReceiver()
    }

    /**
     * Listens for battery changes and the app's alert with one filter; called from onCreate and
     * whenever a blink run ends.
     */
    private fun registerAlertReceiver() {
        val filter: IntentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction("is_alert")

        // A failed registration is only logged, and the service keeps running without the
        // receiver.
        try {
            // From S onward the receiver is registered with an explicit export flag: not exported,
            // since only this app sends "is_alert". Older releases use the plain call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                ContextCompat.registerReceiver(this, alertReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            else
                registerReceiver(alertReceiver, filter)

        } catch (ex: Exception) {
            Log.e("batteryReceiver", ex.message!!)

        }
    }

    /**
     * Turns the torch off and clears the id, so a blink thread that is still running does not
     * register the receiver again.
     */
    override fun onDestroy() {
        if (flashCameraId != null) {
            try {
                cameraManager.setTorchMode(flashCameraId!!, false)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            flashCameraId = null
        }
        // Unless a blink run or a stop took the receiver off already.
        try {
            unregisterReceiver(alertReceiver)
        } catch (ex: IllegalArgumentException) {
            // Not registered: nothing to take off.
        }
        stopForeground(true)
        super.onDestroy()
    }

    /**
     * Promotes the service to the foreground first, with notification id 2 showing "play" or
     * "pause" according to app_enable. START_STICKY asks the system to recreate the service after
     * it is killed, which is why the intent may be null.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(this)
        }
        val pMgr: PreferenceStore =
            PreferenceStore.instance ?: PreferenceStore(this)

        var state = if(pMgr.prefs.getBoolean("app_enable",true)) "play" else "pause"

        val notification = CommonMethods.createNotification(this,state)
        startForeground(2, notification)

        loadSettings()
        Log.e("FlashOnCallForeground", "Service Started", null)

        return START_STICKY
    }

    companion object{
        @JvmStatic
        @Volatile
        var callEnded = false
    }
}
