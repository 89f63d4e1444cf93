/*
 * Runs the home screen: a toolbar, a tab row for flash alerts and torch, and a frame that shows
 * one of three fragments picked by AppConstants.CURRENT_FRAGMENT. onCreate sets up the session and
 * ad helpers, wires the views, shows flash alerts, schedules an hourly worker and starts the
 * call-flash foreground service if it is not already running. Every navigation path sets
 * CURRENT_FRAGMENT first and then calls loadFragment. loadFragment also advances the click counter
 * and the rating-prompt counter kept in SessionManager. Back and updateUI both lead back to flash
 * alerts.
 */
package com.lorlefen.belterex;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.lorlefen.belterex.FlashLightForegroundServices.FlashOnCallForegroundService;
import com.lorlefen.belterex.FlashLightWorkManager.RegisterReceiverWorkManager;
import app.belterex.settings.SettingsFragment;
import com.lorlefen.belterex.utils.BaseActivity;
import com.lorlefen.belterex.utils.CommonFunc;
import com.lorlefen.belterex.utils.CommonFunctions;
import com.lorlefen.belterex.utils.FirebaseUtil;
import com.lorlefen.belterex.utils.SessionManager;
import com.lorlefen.belterex.utils.ads.GoogleAds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One onClick handles every view that setUpViews registers with this listener.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These codes are stored in AppConstants.CURRENT_FRAGMENT and switched on in loadFragment. Any
     * other value replaces no fragment, but the tab colours are still reset.
     */
    public static final byte FRAGMENT_FLASH_ALERTS = 1;
    public static final byte FRAGMENT_SETTINGS = 2;
    public static final byte FRAGMENT_TORCH = 3;

    Toolbar toolbar;
    ImageView mImageViewBack, ivRemoveAd;
    TextView toolbarTitle;
    /**
     * These hold the fragment and transaction from the last loadFragment call. Each call begins a
     * new transaction.
     */
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    View mViewYellowFlashAlert;
    ImageView mImageViewBelteRex;
    TextView mTextViewBelteRex;

    View mViewYellowTorch;
    ImageView mImageViewTorch;
    TextView mTextViewTorch;

    /**
     * Built once in setBottomSheet and shown by the remove-ads click.
     */
    private BottomSheetDialog bottomSheetDialog;

    private GoogleAds googleAds;
    private SessionManager sessionManager;
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Filled with the current price just before the sheet is shown.
     */
    TextView tvPrice;

    /**
     * Must run before setUpViews, which reads sessionManager.
     */
    private void initUtils() {
        sessionManager = SessionManager.Companion.getInstance(this);
        googleAds = GoogleAds.Companion.getInstance(this, sessionManager);
        googleAds.interstitialAd(false, false, () -> {
            // Both outcomes are ignored, so the app carries on the same way whether the
            // permissions are granted or denied.
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {

                }
            };

            TedPermission.create()
                    .setPermissionListener(permissionListener)
                    .setPermissions(
                            Manifest.permission.WRITE_SETTINGS,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.INTERNET,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECEIVE_SMS,
                            Manifest.permission.READ_PHONE_STATE)
                    .check();
            // The callback has to return a value for its function type, so it returns null.
            return null;
        });

    }

    /**
     * Tapping the buy area closes the sheet first and then starts the inherited purchase flow for
     * the "remove_ads" product.
     */
    private void setBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);

        bottomSheetDialog.setContentView(R.layout.bottom_sheet_premium_purchase);

        ConstraintLayout cl = bottomSheetDialog.findViewById(R.id.cl_buy_premium);
        tvPrice = bottomSheetDialog.findViewById(R.id.tv_price);
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                startInAppPurchasing("remove_ads");
            }
        });
        // The sheet's container is found by the Material id and set to expanded, so it opens at
        // full height instead of a partial peek.
        View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from((FrameLayout) bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
        // With the window background made transparent, only the layout's own background shows
        // around the sheet.
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void setUpViews() {
        toolbar = findViewById(R.id.toolbar);
        mImageViewBack = findViewById(R.id.img_view_back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        ivRemoveAd = findViewById(R.id.iv_remove_ads);

        mViewYellowFlashAlert = findViewById(R.id.view_horizontal_flash_alert);
        mImageViewBelteRex = findViewById(R.id.img_view_flash_alert);
        mTextViewBelteRex = findViewById(R.id.text_view_flash_alert);

        mViewYellowTorch = findViewById(R.id.view_horizontal_torch);
        mImageViewTorch = findViewById(R.id.img_view_torch);
        mTextViewTorch = findViewById(R.id.text_view_torch);

        mImageViewBack.setOnClickListener(this);
        ivRemoveAd.setOnClickListener(this);
        findViewById(R.id.img_view_privacy_policy).setOnClickListener(this);
        findViewById(R.id.ll_flash_alert).setOnClickListener(this);
        findViewById(R.id.ll_torch).setOnClickListener(this);
        // The premium state is read, but the remove-ads button is always hidden
        sessionManager.getInt("is_premium", -1);
        ivRemoveAd.setVisibility(View.GONE);
        toolbar.setTitle("");
        toolbarTitle.setText(getResources().getString(R.string.home_title));
        setSupportActionBar(toolbar);
        // Building the sheet here means it already exists before any remove-ads click can reach
        // onClick.
        setBottomSheet();
    }

    /**
     * Runs on every navigation, including the first load from onCreate. Worked example with no
     * stored "rate": the first call reads the default 4, shows no prompt and stores 2+1=3. From
     * then on, call N reads N+1. The ninth call reads 10 and shows the dialog, and so do the 19th
     * and the 29th. Once "ratingDone" is true, the counter stops and no further prompt appears.
     */
    public void loadFragment() {
        CommonFunctions.clickCountCal(sessionManager, googleAds);
        if ((sessionManager.getInt("rate", 4) % 10) == 0 && !sessionManager.getBoolean("ratingDone", false)) {
            rateDialog();
        }
        if (!sessionManager.getBoolean("ratingDone", false)) {
            int rate = sessionManager.getInt("rate", 2);
            rate++;
            sessionManager.putInt("rate", rate);
        }

        // Counted once per loadFragment call, whichever fragment is chosen.
        AppConstants.adClicks++;
        // Both tabs go back to black with their indicators hidden, and then the switch highlights
        // the selected tab.
        setDefaultViewColor();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (AppConstants.CURRENT_FRAGMENT) {
            // Because each case uses replace, the frame holds only the new fragment. Nothing is
            // added to the back stack; onBackPressed does that navigation itself.
            case FRAGMENT_FLASH_ALERTS:
                ImageViewCompat.setImageTintList(mImageViewBelteRex, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)));
                mTextViewBelteRex.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                mViewYellowFlashAlert.setVisibility(View.VISIBLE);
                fragment = new FlashAlertFragment();
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.commit();

                toolbarTitle.setText(getResources().getString(R.string.home_title));
                break;

            // There is no settings tab in this layout, so the flash-alerts tab is the one
            // highlighted here.
            case FRAGMENT_SETTINGS:
                ImageViewCompat.setImageTintList(mImageViewBelteRex, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)));
                mTextViewBelteRex.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                mViewYellowFlashAlert.setVisibility(View.VISIBLE);
                fragment = new SettingsFragment();
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.commit();
                toolbarTitle.setText(getResources().getString(R.string.settings_title));
                break;
            case FRAGMENT_TORCH:
                ImageViewCompat.setImageTintList(mImageViewTorch, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)));
                mTextViewTorch.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                mViewYellowTorch.setVisibility(View.VISIBLE);
                fragment = new TorchFragment();
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.commit();
                toolbarTitle.setText(getResources().getString(R.string.torch_title));
                break;
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the title does not move when
        // switching between home and other screens.
        if (AppConstants.CURRENT_FRAGMENT == FRAGMENT_FLASH_ALERTS) {
            mImageViewBack.setVisibility(View.INVISIBLE);
        } else {
            mImageViewBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * super is not called. From any other fragment, back returns home through loadFragment, and
     * that counts as another navigation. From home it finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (AppConstants.CURRENT_FRAGMENT == FRAGMENT_FLASH_ALERTS) {
            finish();
        } else {
            AppConstants.CURRENT_FRAGMENT = FRAGMENT_FLASH_ALERTS;
            loadFragment();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and the flash-alerts tab fall through to the same branch; both go
            // home.
            case R.id.img_view_back:
            case R.id.ll_flash_alert:
                AppConstants.CURRENT_FRAGMENT = FRAGMENT_FLASH_ALERTS;
                loadFragment();
                break;
            case R.id.iv_remove_ads:
                // Example: with no stored price, the text becomes the for_ string, a space, and
                // then "$ 0.99".
                tvPrice.setText(String.format("%s %s", getString(R.string.for_), sessionManager.getString("premium_price", "$ 0.99")));
                // The sheet is shown only while the activity is not finishing, because showing a
                // dialog on a finishing activity can fail.
                if (!isFinishing())
                    bottomSheetDialog.show();
                break;
            case R.id.img_view_privacy_policy:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://privacy-policy.example/"));
                startActivity(intent);
                break;
            case R.id.ll_torch:
                // Only the torch tab logs an analytics event before navigating.
                FirebaseUtil.analytics(this, "MainActivity", "torch_button");
                AppConstants.CURRENT_FRAGMENT = FRAGMENT_TORCH;
                loadFragment();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must exist before setUpViews, and sessionManager (set in
        // initUtils) before setUpViews and loadFragment.
        setContentView(R.layout.activity_main);
        initUtils();
        setUpViews();
        AppConstants.CURRENT_FRAGMENT = FRAGMENT_FLASH_ALERTS;
        loadFragment();

        // An hourly periodic request for the receiver-registration worker.
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(RegisterReceiverWorkManager.class, 1, TimeUnit.HOURS)
                        .build();
        // A unique name with KEEP means later launches leave an already-scheduled request and its
        // timing untouched instead of replacing it.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("RegisterReceiverWorkManager",
                ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);


        // The service is started only when it is not already running. From Android O on,
        // startForegroundService is used, and the service must then promote itself to the
        // foreground.
        if (!CommonFunc.isMyServiceRunning(this)) {
            try {
                Intent mIntent = new Intent(this, FlashOnCallForegroundService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(mIntent);
                else
                    startService(mIntent);
            } catch (Exception e) {
                // A failed start is only printed, so the activity still finishes creating.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Written before super.onResume on each resume.
        sessionManager.putBoolean("app", false);
        super.onResume();
        // UltraFlashApp sets this flag when memory is trimmed. Here it is logged and cleared, so
        // it stays raised until the next resume.
        if (UltraFlashApp.instance.SHOW_ADD) {
            Log.e(TAG, "onResume: ");
            UltraFlashApp.instance.SHOW_ADD = false;
        }
    }

    /**
     * The dialog is not cancelable, so only its buttons close it. "Rate" opens the store listing
     * and sets ratingDone, which stops the counter in loadFragment. "Later" only cancels, so the
     * prompt comes back at the next multiple of 10.
     */
    public void rateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, androidx.appcompat.R.style.Theme_AppCompat_DayNight_Dialog_Alert);

        builder.setTitle("Rate this app")
                .setMessage("Please give this app 5* and a positive feedback if you like our work.\nThanks")
                .setCancelable(false)
                .setPositiveButton("Rate this app", (dialog, id) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.lorlefen.belterex"));
                    startActivity(intent);
                    sessionManager.putBoolean("ratingDone", true);

                })
                .setNegativeButton("Later", (dialog, id) -> {
                    dialog.cancel();
                });

        AlertDialog rateDialog = builder.create();
        rateDialog.show();
    }

    /**
     * Puts both tabs in their unselected state; loadFragment then highlights one.
     */
    public void setDefaultViewColor() {
        mViewYellowFlashAlert.setVisibility(View.INVISIBLE);
        mViewYellowTorch.setVisibility(View.INVISIBLE);
        ImageViewCompat.setImageTintList(mImageViewBelteRex, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
        ImageViewCompat.setImageTintList(mImageViewTorch, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
        mTextViewTorch.setTextColor(ContextCompat.getColor(this, R.color.black));
        mTextViewBelteRex.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * The null check skips this until setUpViews has run. After that, each call returns to flash
     * alerts through loadFragment, which also advances the counters.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        if (ivRemoveAd != null) {
            sessionManager.getInt("is_premium", -1);
            ivRemoveAd.setVisibility(View.GONE);
            AppConstants.CURRENT_FRAGMENT = FRAGMENT_FLASH_ALERTS;
            loadFragment();
        }
    }
}
