package com.lorlefen.belterex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): starts the app under Robolectric as a launcher intent would, or
 * the screen named by -Dscreen, lets each screen run until it moves on to the next, and prints the
 * activity that is showing and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The crash handler that a provider installs lives as long as the process: this run's.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The Places replacement server (stubs/placesserver) answers the address searches.
        placesserver.PlacesServer places = placesserver.PlacesServer.start(0);
        System.setProperty("places.base_url", places.baseUrl());
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty() || screen.startsWith("$")) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                System.out.println("START: the manifest names no launcher activity in the build yet");
                return;
            }
        } else {
            String name = screen.startsWith("com.") ? screen : BuildConfig.APPLICATION_ID + "." + screen.replaceFirst("^\\.", "");
            intent = new Intent().setClassName(app, name);
        }
        // A device creates the manifest's content providers when the process starts; Robolectric does not.
        android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (android.content.pm.ProviderInfo provider : providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name)
                        .asSubclass(android.content.ContentProvider.class), provider.authority);
            }
        }
        Activity showing = null;
        for (int hop = 0; hop < 8 && intent != null; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("START: " + type.getName());
            showing = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            // Some screens wait on real time (threads, coroutines): look again for up to 15 s.
            for (int wait = 0; wait < 75 && intent == null; wait++) {
                ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
                intent = nextScreen(app, showing);
                if (intent == null) Thread.sleep(200);
            }
        }
        System.out.println("SHOWING: " + showing.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(showing.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collectTexts(dialog.getWindow().getDecorView(), texts);
        for (String text : texts) System.out.println("TEXT: " + text);
        places.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /** The next screen of this app that the activity started, if any. */
    private static Intent nextScreen(Application app, Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) return next;
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
