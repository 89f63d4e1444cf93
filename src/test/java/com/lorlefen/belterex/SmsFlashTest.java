/*
 * Checks that a notification event from the default SMS app makes MyAccessibilityService blink the
 * back camera's torch the set number of times. It also checks that another app's event, silent
 * mode and a low battery each stop the flash. setUp registers camera "0" with a flash and a torch
 * callback that counts every switch to on. It also sets the battery level to 80% and stores
 * preferences for three 5 ms flashes. flashesAfterEvent sends one event to a newly set-up service
 * and returns the running count after about 2 s of idling.
 */
package com.lorlefen.belterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowTelephony;

import java.util.concurrent.atomic.AtomicInteger;

/** Flash on SMS: the system delivers the SMS app's notification event to the accessibility service. */
@RunWith(RobolectricTestRunner.class)
public class SmsFlashTest {
    /**
     * Made the default SMS package in setUp, so events from this package count as SMS
     * notifications.
     */
    private static final String SMS_APP = "com.example.sms";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts torch switches to on over the whole test and is never reset, so each call to
     * flashesAfterEvent within a test reports the total so far.
     */
    private final AtomicInteger torchOn = new AtomicInteger();
    private CameraManager cameraManager;

    @Before
    public void setUp() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP);
        cameraManager = context.getSystemService(CameraManager.class);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameraManager).addCamera("0", back);
        // The callback runs on a main-looper handler, so switches are only counted while that
        // looper is idled.
        cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                if (enabled) torchOn.incrementAndGet();
            }
        }, new Handler(Looper.getMainLooper()));
        // 80% keeps the battery above the threshold, and the sticky ACTION_BATTERY_CHANGED
        // broadcast lets a later read of the battery state find an intent.
        shadowOf(context.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        // Three flashes of 5 ms on and 5 ms off, which finish well within the 2 s that
        // flashesAfterEvent waits.
        context.getSharedPreferences("flash_app", Context.MODE_PRIVATE).edit()
                .putBoolean("app_enable", true).putBoolean("flash_on_sms", true)
                .putInt("sms_number_of_flashes", 3).putInt("sms_flash_on_time", 5).putInt("sms_flash_off_time", 5)
                .commit();
    }

    private int flashesAfterEvent(String packageName) throws InterruptedException {
        MyAccessibilityService service = Robolectric.setupService(MyAccessibilityService.class);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setPackageName(packageName);
        service.onAccessibilityEvent(event);
        // Always idles for the full 100 steps of 20 ms instead of stopping at a count, so flashes
        // beyond the expected three would still be counted.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return torchOn.get();
    }

    @Test
    public void smsNotificationBlinksTheTorchTheSetNumberOfTimes() throws Exception {
        assertEquals(3, flashesAfterEvent(SMS_APP));
        // The torch ends off after the last flash.
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void gatesStopTheFlash() throws Exception {
        // Each assertion expects the total to stay at 0, because every call in this test adds to
        // the same counter.
        assertEquals("another app's notification", 0, flashesAfterEvent("com.example.chat"));
        context.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertEquals("silent mode is off by default", 0, flashesAfterEvent(SMS_APP));
        context.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        shadowOf(context.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 20);
        assertEquals("battery at the threshold", 0, flashesAfterEvent(SMS_APP));
    }
}
