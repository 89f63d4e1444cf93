package com.lorlefen.belterex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.lorlefen.belterex.activities.MainActivity;
import com.lorlefen.belterex.activities.ViewLocationActivity;
import com.lorlefen.belterex.ads_libs.AppLovinUtils;
import com.lorlefen.belterex.databinding.FragmentBelteRexBinding;
import com.lorlefen.belterex.gpstracker.LocationMonitoringService;
import com.lorlefen.belterex.utils.CommonFunc;
import com.lorlefen.belterex.utils.Constants;
import com.lorlefen.belterex.utils.FirebaseUtil;
import com.lorlefen.belterex.utils.SessionManager;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mankirat.approck.lib.admob.AdMobUtil;

/**
 * Each switch is a plain ImageView whose drawable mirrors a boolean in SessionManager. init() and
 * onClick() must use the same key and default for each setting, or the first tap on a fresh
 * install will show one state and store the other.
 */
public class FlashAlertFragment extends Fragment implements View.OnClickListener {
    private static final String LOG_TAG = "Settings";

    private FragmentBelteRexBinding binding;
    private Activity context;
    NativeAd nativeAd;
    private SessionManager sessionManager;

    public FlashAlertFragment() {
        log("FlashAlertFragment");
    }

    /**
     * Writes to both logcat and the Crashlytics breadcrumb log, so lifecycle steps appear
     * alongside crash reports.
     */
    private void log(String msg) {
        Log.e("FlashAlertFragment", msg);
        FirebaseCrashlytics.getInstance().log("E/FlashAlertFragment: " + msg);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log("onViewCreated");

        // context is only set here. The launcher callbacks and dialogs below rely on onViewCreated
        // having run first.
        context = requireActivity();
        sessionManager = SessionManager.Companion.getInstance(requireContext());
        binding.btnAdvanceSettings.setOnClickListener(this);
        binding.tvFlashOnOther.setOnClickListener(this);
        binding.imageViewFlashOnOther.setOnClickListener(this);
        binding.imageViewAppEnable.setOnClickListener(this);
        binding.imageViewFlashOnCall.setOnClickListener(this);
        binding.imageViewFlashOnSms.setOnClickListener(this);
        binding.imageViewNormalMode.setOnClickListener(this);
        binding.imageViewSilentMode.setOnClickListener(this);
        binding.imageViewVibrateMode.setOnClickListener(this);
        binding.clLocationContainer.setOnClickListener(this);
        init();
        AppLovinUtils.INSTANCE.showNativeAd(binding.flNative);
    }

    /**
     * Paints every switch from stored values. The defaults on, on, off, off, on, off, off follow
     * the order app, call, sms, other apps, normal, silent, vibrate, and must match the ones read
     * in onClick().
     */
    public void init() {
        log("init");
        // enableApp() is reached only on API 26 (O) and above. Below that, only the switch image
        // is set, and the stored timing values are not written here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean appEnable = sessionManager.getBoolean("app_enable", true);
            if (appEnable) {
                // The "app" flag defaults to true, and nothing in this class writes it. So while
                // it is absent, enableApp() runs on every init() where app_enable is on.
                boolean isFirstTime = sessionManager.getBoolean("app", true);
                if (isFirstTime) {
                    enableApp();
                }
                binding.imageViewAppEnable.setImageResource(R.drawable.switch_on);
            } else
                binding.imageViewAppEnable.setImageResource(R.drawable.switch_off);
        } else {
            boolean appEnable = sessionManager.getBoolean("app_enable", true);
            if (appEnable) {
                binding.imageViewAppEnable.setImageResource(R.drawable.switch_on);
            } else
                binding.imageViewAppEnable.setImageResource(R.drawable.switch_off);
        }
        boolean callEnable = sessionManager.getBoolean("flash_on_call", true);
        if (callEnable) {
            binding.imageViewFlashOnCall.setImageResource(R.drawable.switch_on);
        } else {
            binding.imageViewFlashOnCall.setImageResource(R.drawable.switch_off);
        }
        boolean smsEnable = sessionManager.getBoolean("flash_on_sms", false);
        if (smsEnable) {
            binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_on);
        } else {
            binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_off);
        }
        boolean otherAppsEnable = sessionManager.getBoolean("flash_other_apps", false);
        if (otherAppsEnable) {
            binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_on);
        } else {
            binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_off);
        }

        boolean normalEnable = sessionManager.getBoolean("normal_mode", true);
        if (normalEnable) {
            binding.imageViewNormalMode.setImageResource(R.drawable.switch_on);
        } else {
            binding.imageViewNormalMode.setImageResource(R.drawable.switch_off);
        }

        boolean silentEnable = sessionManager.getBoolean("silent_mode", false);
        if (silentEnable) {
            binding.imageViewSilentMode.setImageResource(R.drawable.switch_on);

        } else {
            binding.imageViewSilentMode.setImageResource(R.drawable.switch_off);
        }

        boolean vibrateEnable = sessionManager.getBoolean("vibrate_mode", false);
        if (vibrateEnable) {
            binding.imageViewVibrateMode.setImageResource(R.drawable.switch_on);
        } else {
            binding.imageViewVibrateMode.setImageResource(R.drawable.switch_off);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        log("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        log("onResume");
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("onCreateView");
        binding = FragmentBelteRexBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Seeds call and SMS flash timing and counts. Each call overwrites any values already stored
     * under these keys.
     */
    public void enableApp() {
        log("enableApp");
        sessionManager.putBoolean("app_enable", true);
// phone call settings
        sessionManager.putInt("battery_level", 15);
        sessionManager.putInt("flash_delay", 2000);
        sessionManager.putInt("number_of_flashes", 5);//number of flashes
        sessionManager.putInt("flash_off_time", 80);
        sessionManager.putInt("flash_on_time", 120);
        // sms settings
        sessionManager.putInt("sms_number_of_flashes", 2);//number of flashes
        sessionManager.putInt("sms_flash_off_time", 80);
        sessionManager.putInt("sms_flash_on_time", 120);
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment reaches STARTED. Runs when the user comes back from the app details screen, and
     * re-shows the snackbar until location is granted.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult o) {
                    if (ApplicationGlobal.Companion.getInstance().getPermissionManager().isPermissions(context, Constants.Permissions.INSTANCE.getPERMISSIONS_LOCATION())) {
                        startActivity(new Intent(context, ViewLocationActivity.class));
                    } else {
                        showSnackWithButton();
                    }
                }
            });

    /**
     * Receives the grant map for the location permission request. The permission manager gets
     * permissionSettingLauncher so it can send the user to settings from its own prompt.
     */
    private final ActivityResultLauncher<String[]> storagePermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    isGrantedMap -> {
                        boolean isPermissionGranted = ApplicationGlobal.Companion.getInstance().getPermissionManager().isPermissions(context, isGrantedMap, "Use location?\n\nAllow Ultra Flash to access this device's precise location?", permissionSettingLauncher);
                        if (isPermissionGranted) {
                            // Avoids starting a second LocationMonitoringService when one is
                            // already running.
                            if (!CommonFunc.isMyLocationServiceRunning(requireContext())) {
                                startLocationService();
                            }
                            startActivity(new Intent(context, ViewLocationActivity.class));
                        }
                    });

    @Override
    public void onClick(View v) {
        log("onClick");
        boolean switchState;
        // Every toggle reads the current stored value, flips it, and writes it back. It never uses
        // the drawable shown as the source of truth.
        switch (v.getId()) {
            case R.id.btn_advance_settings:
                // Navigation runs inside the callback, so it happens only after screenOpenCount
                // has finished any popup.
                AppLovinUtils.INSTANCE.screenOpenCount(requireActivity(), continueAfterPopUp -> {
                    FirebaseUtil.analytics(getContext(), "FlashAlertFragment", "Advance setting button");
                    AppConstants.CURRENT_FRAGMENT = 2;
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity != null) {
                        mainActivity.loadFragment();
                    }
                    return null;
                });
                break;
            case R.id.image_view_app_enable:
                // The click counter's callback does nothing here. The toggle below runs at once,
                // without waiting for any popup.
                AdMobUtil.INSTANCE.buttonClickCount(requireActivity(), continueAfterPopUp -> null);
                if (sessionManager.getBoolean("app_enable", true)) {
                    binding.imageViewAppEnable.setImageResource(R.drawable.switch_off);
                    switchState = false;
                } else {
                    binding.imageViewAppEnable.setImageResource(R.drawable.switch_on);
                    switchState = true;
                }
                sessionManager.putBoolean("app_enable", switchState);
                break;
            case R.id.image_view_flash_on_call:
                AdMobUtil.INSTANCE.buttonClickCount(requireActivity(), continueAfterPopUp -> null);
                if (sessionManager.getBoolean("flash_on_call", true)) {
                    binding.imageViewFlashOnCall.setImageResource(R.drawable.switch_off);
                    switchState = false;
                } else {
                    binding.imageViewFlashOnCall.setImageResource(R.drawable.switch_on);
                    switchState = true;
                }
                sessionManager.putBoolean("flash_on_call", switchState);
                break;
            case R.id.image_view_flash_on_sms:
                AdMobUtil.INSTANCE.buttonClickCount(requireActivity(), continueAfterPopUp -> null);
                if (sessionManager.getBoolean("flash_on_sms", false)) {
                    binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_off);
                    sessionManager.putBoolean("flash_on_sms", false);
                } else {
                    // SMS flashing can be switched on only while this app's accessibility service
                    // is enabled. Otherwise the switch stays off, and the dialog sends the user to
                    // settings using request code 0.
                    boolean accessibilityAccessEnable = isAccessibilityEnabled();
                    if (accessibilityAccessEnable) {
                        binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_on);
                        sessionManager.putBoolean("flash_on_sms", true);
                    } else {
                        accessibilityDialog();
                        binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_off);
                        sessionManager.putBoolean("flash_on_sms", false);
                    }
                }
                break;
            case R.id.tv_flash_on_other:
                // Opening the other-apps list requires notification listener access. Without it,
                // the switch is forced off and stored off, and the access dialog is shown. With
                // access, the host activity is finished after OtherAppsActivity starts.
                AdMobUtil.INSTANCE.buttonClickCount(requireActivity(), continueAfterPopUp -> {
                    boolean notificationAccessEnable = isNotificationAccessEnabled();
                    if (notificationAccessEnable) {
                        startActivity(new Intent(getActivity(), OtherAppsActivity.class));
                        requireActivity().finish();
                    } else {
                        binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_off);
                        sessionManager.putBoolean("flash_other_apps", false);
                        notificationAccessDialog();
                    }
                    return null;
                });
                break;
            case R.id.image_view_flash_on_other:
                AdMobUtil.INSTANCE.buttonClickCount(requireActivity(), continueAfterPopUp -> {
                    boolean notificationAccessEnable = isNotificationAccessEnabled();
                    // Turning off never needs access. Turning on is allowed only when notification
                    // listener access is already granted.
                    if (sessionManager.getBoolean("flash_other_apps", false)) {
                        binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_off);
                        sessionManager.putBoolean("flash_other_apps", false);
                    } else {
                        if (notificationAccessEnable) {
                            binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_on);
                            sessionManager.putBoolean("flash_other_apps", true);
                        } else {
                            binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_off);
                            sessionManager.putBoolean("flash_other_apps", false);
                            notificationAccessDialog();
                        }
                    }
                    return null;
                });
                break;
            case R.id.image_view_normal_mode:
                AdMobUtil.INSTANCE.buttonClickCount(requireActivity(), continueAfterPopUp -> null);
                if (sessionManager.getBoolean("normal_mode", true)) {
                    binding.imageViewNormalMode.setImageResource(R.drawable.switch_off);
                    switchState = false;
                } else {
                    binding.imageViewNormalMode.setImageResource(R.drawable.switch_on);
                    switchState = true;
                }
                sessionManager.putBoolean("normal_mode", switchState);
                break;
            case R.id.image_view_vibrate_mode:
                AdMobUtil.INSTANCE.buttonClickCount(requireActivity(), continueAfterPopUp -> null);
                if (sessionManager.getBoolean("vibrate_mode", false)) {
                    binding.imageViewVibrateMode.setImageResource(R.drawable.switch_off);
                    switchState = false;
                } else {
                    binding.imageViewVibrateMode.setImageResource(R.drawable.switch_on);
                    switchState = true;
                }
                sessionManager.putBoolean("vibrate_mode", switchState);
                break;
            case R.id.image_view_silent_mode:
                AdMobUtil.INSTANCE.buttonClickCount(requireActivity(), continueAfterPopUp -> null);
                if (sessionManager.getBoolean("silent_mode", false)) {
                    binding.imageViewSilentMode.setImageResource(R.drawable.switch_off);
                    switchState = false;
                } else {
                    binding.imageViewSilentMode.setImageResource(R.drawable.switch_on);
                    switchState = true;
                }
                sessionManager.putBoolean("silent_mode", switchState);
                break;

            case R.id.cl_location_container:
                // Opens the location screen directly when permission is held. Otherwise it asks
                // through storagePermissionLauncher, whose callback may also start the location
                // service.
                if (ApplicationGlobal.Companion.getInstance().getPermissionManager().isPermissions(context, Constants.Permissions.INSTANCE.getPERMISSIONS_LOCATION())) {
                    startActivity(new Intent(context, ViewLocationActivity.class));
                } else {
                    storagePermissionLauncher.launch(Constants.Permissions.INSTANCE.getPERMISSIONS_LOCATION());
                }
                break;
        }
    }

    /**
     * Does nothing unless the permission manager reports location granted and at least one of fine
     * or coarse location is granted.
     */
    private void startLocationService() {
        if (ApplicationGlobal.Companion.getInstance().getPermissionManager().isPermissions(ApplicationGlobal.Companion.getInstance(), Constants.Permissions.INSTANCE.getPERMISSIONS_LOCATION())) {
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent intentService = new Intent(ApplicationGlobal.Companion.getInstance(), LocationMonitoringService.class);
            // From API 26 (O), a service started from the background must use
            // startForegroundService, and that service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ApplicationGlobal.Companion.getInstance().startForegroundService(intentService);
            } else {
                ApplicationGlobal.Companion.getInstance().startService(intentService);
            }
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the prompt until it is dismissed or acted on. The action returns
     * through permissionSettingLauncher, which checks the permission again.
     */
    private void showSnackWithButton() {
        Snackbar.make(context.getWindow().getDecorView(), "Allow location permission", Snackbar.LENGTH_INDEFINITE)
                .setAction("Settings", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                        permissionSettingLauncher.launch(intent);
                    }
                })
                .show();
    }

    /**
     * The setting holds the enabled listener components separated by colons. A substring match on
     * the package name accepts any entry that contains it. A null setting counts as not enabled.
     */
    public boolean isNotificationAccessEnabled() {
        log("isNotificationAccessEnabled");
        String notificationListeners = Settings.Secure.getString(requireActivity().getContentResolver(), "enabled_notification_listeners");
        String packageName = requireActivity().getPackageName();

        return notificationListeners != null && notificationListeners.contains(packageName);
    }

    public void notificationAccessDialog() {
        log("notificationAccessDialog");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        alertDialogBuilder.setTitle(R.string.allow_notification_title)
                .setMessage(R.string.allow_notification_msg)
                .setCancelable(false)
                .setPositiveButton("Ok",
                        (dialogInterface, i) -> {
                            // The button can fire after the fragment is detached. Calling
                            // startActivityForResult then would throw, so the click is ignored.
                            if (!isAdded()) {
                                return;
                            }
                            // Request code 2 is matched in onActivityResult to update the
                            // other-apps switch when the user returns.
                            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 2);
                        })
                .setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.cancel());
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        if (!context.isFinishing()) {
            // Skips showing the dialog when the host activity is already finishing.
            alertDialog.show();
        }
    }

    /**
     * Returns true only when global accessibility is on (value 1) and
     * ENABLED_ACCESSIBILITY_SERVICES lists this exact package/class component, compared
     * case-insensitively. A missing setting leaves accessibilityEnabled at 0, so the result is
     * false.
     */
    public boolean isAccessibilityEnabled() {
        log("isAccessibilityEnabled");
        int accessibilityEnabled = 0;
        final String service = "com.lorlefen.belterex/com.lorlefen.belterex.MyAccessibilityService";
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.d(LOG_TAG, "ACCESSIBILITY: " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.d(LOG_TAG, "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter =
                new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            Log.d(LOG_TAG, "*** ACCESSIBILITY IS ENABLED***: ");
            String settingValue = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            Log.d(LOG_TAG, "Setting: " + settingValue);
            // The enabled-services value is a colon-separated list of "package/class" entries and
            // may be null when none are set.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    Log.d(LOG_TAG, "Setting: " + accessibilityService);
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        Log.d(LOG_TAG, "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }

            Log.d(LOG_TAG, "***END***");
        } else {
            Log.d(LOG_TAG, "*** ACCESSIBILITY IS DISABLED***");
        }
        return false;
    }

    //for sms
    public void accessibilityDialog() {
        log("accessibilityDialog");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        alertDialogBuilder.setTitle(R.string.accessibility_title)
                .setMessage(R.string.accessibility_msg)
                .setCancelable(false)
                .setPositiveButton("Ok",
                        (dialogInterface, i) -> {
                            if (!isAdded()) {
                                return;
                            }
                            // Request code 0 is matched in onActivityResult to switch SMS flashing
                            // on when the user returns.
                            startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 0);
                        })
                .setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.cancel());
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show alert
        if (!context.isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Request code 0 only switches SMS on. If access is still missing, the off state stored before
     * the dialog stays. Request code 2 always rewrites the other-apps switch from the current
     * access state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult");
        if (requestCode == 0) {
            if (isAccessibilityEnabled()) {
                binding.imageViewFlashOnSms.setImageResource(R.drawable.switch_on);
                sessionManager.putBoolean("flash_on_sms", true);
            }
        } else if (requestCode == 2) { //flash other apps
            if (isNotificationAccessEnabled()) {
                binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_on);
                sessionManager.putBoolean("flash_other_apps", true);
            } else {
                binding.imageViewFlashOnOther.setImageResource(R.drawable.switch_off);
                sessionManager.putBoolean("flash_other_apps", false);
            }
        }
    }
}
