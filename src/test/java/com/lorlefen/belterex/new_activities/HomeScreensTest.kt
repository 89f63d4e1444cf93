package com.lorlefen.belterex.new_activities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.lorlefen.belterex.R
import com.telriro.premiumhelper.ui.premium.PremiumOfferingActivity
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog

/** The home hub and the settings screens, each reached and used as a user does. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("flash_app", Context.MODE_PRIVATE)
    private lateinit var cameraManager: CameraManager

    @Before
    fun backCameraWithFlash() {
        cameraManager = app.getSystemService(CameraManager::class.java)
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", back)
    }

    private fun <T : Activity> open(screen: Class<T>): T = Robolectric.buildActivity(screen).setup().get()

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.started(): String? = shadowOf(this).nextStartedActivity?.component?.className

    private fun Activity.slide(id: Int, progress: Int) {
        findViewById<SeekBar>(id).progress = progress
    }

    /** Polls until the torch reaches the given state, letting the blink thread run. */
    private fun torchReaches(on: Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(cameraManager).getTorchMode("0") == on) return true
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun callSettingsStoreThePatternAndTestBlinksTheTorch() {
        val call = open(CallSettingActivity::class.java)
        call.slide(R.id.seek_bar_flash_interval, 300)
        call.slide(R.id.seek_bar_number_of_flashes, 3)
        call.slide(R.id.seek_bar_flash_on_time, 40)
        call.slide(R.id.seek_bar_flash_off_time, 30)
        assertEquals(300, prefs.getInt("flash_delay", 0))
        assertEquals(3, prefs.getInt("number_of_flashes", 0))
        assertEquals(40, prefs.getInt("flash_on_time", 0))
        assertEquals(30, prefs.getInt("flash_off_time", 0))

        call.tap(R.id.btn_settings_test_settings)
        assertTrue(torchReaches(true))
        call.tap(R.id.btn_stop_test_settings)
        assertTrue(torchReaches(false))
    }

    @Test
    fun powerSettingsStoreTheThresholdAndShowTheBattery() {
        val power = open(PowerSettingActivity::class.java)
        power.slide(R.id.seek_bar_battery_threshold, 35)
        assertEquals(35, prefs.getInt("battery_level", 0))

        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("42%", power.findViewById<TextView>(R.id.tv_current_battery).text.toString())
    }

    @Test
    fun torchTurnsOnAndOffAndGoesOffOnPause() {
        val controller = Robolectric.buildActivity(TorchActivity::class.java).setup()
        val torch = controller.get()
        torch.tap(R.id.img_view_torch_off)
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        assertEquals(View.VISIBLE, torch.findViewById<View>(R.id.img_view_torch_on).visibility)
        torch.tap(R.id.img_view_torch_on)
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))

        torch.tap(R.id.img_view_torch_off)
        controller.pause()
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
    }

    @Test
    fun torchRemoveAdsAndInfoOpenThePremiumOfferAndSettings() {
        val torch = open(TorchActivity::class.java)
        torch.tap(R.id.iv_remove_ads)
        assertEquals(PremiumOfferingActivity::class.java.name, torch.started())
        torch.tap(R.id.iv_i_button)
        assertEquals(PHSettingsActivity::class.java.name, torch.started())
    }
}
