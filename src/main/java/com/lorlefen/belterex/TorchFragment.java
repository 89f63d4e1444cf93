/*
 * Toggles the device's back camera torch from two images, one shown while off and one while on,
 * mostly through the camera2 CameraManager. onCreateView inflates the binding. onViewCreated
 * stores the activity as mContext, routes both images' clicks to onClick and shows a native ad in
 * flNative. The first tap on the off image runs flashOnOreo, which searches the cameras and saves
 * mCameraId; later taps switch the torch through that id directly, and onPause switches it off.
 * flashOn and flashOff use the legacy Camera API instead, holding the open camera in a static
 * field shared by every instance.
 */
package com.lorlefen.belterex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorlefen.belterex.ads_libs.AppLovinUtils;
import com.lorlefen.belterex.databinding.FragmentTorchBinding;
import com.mankirat.approck.lib.admob.AdMobUtil;

/**
 * Registered as the click listener of both torch images, so a single onClick tells them apart by
 * view id.
 */
public class TorchFragment extends Fragment implements View.OnClickListener {

    private FragmentTorchBinding binding;

    /**
     * Assigned in onViewCreated; flashOnOreo reads it to get the camera service, so it must be set
     * before any tap.
     */
    Context mContext;

    // Flash is off, by default
    boolean isFlashOn = false;
    /**
     * Static, so one opened legacy camera is shared by all instances of this fragment; flashOff
     * releases it and sets it back to null so the next flashOn opens it again.
     */
    @SuppressLint("StaticFieldLeak")
    static Camera camera;
    Camera.Parameters parameters;

    /**
     * Stays null until flashOnOreo finds a back camera with a flash unit. onClick and onPause
     * treat a non-null id as proof that mCameraManager has been assigned too, since both are set
     * on that same path.
     */
    String mCameraId;
    CameraManager mCameraManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentTorchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.mContext = getActivity();
        binding.imgViewTorchOff.setOnClickListener(this);
        binding.imgViewTorchOn.setOnClickListener(this);
        AppLovinUtils.INSTANCE.showNativeAd(binding.flNative);
    }

    public void flashOn() {

        try {
            // Reuses a camera that is already held instead of opening it a second time.
            if (camera == null) {
                camera = Camera.open();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Camera accessed by other app", Toast.LENGTH_LONG).show();
        }

        // Reached with a null camera when open threw; the toast has already been shown, so nothing
        // more is done.
        if (camera == null) {
            return;
        }
        parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.startPreview();
        isFlashOn = true;

    }

    // Turning Off flash
    public void flashOff() {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        if (camera != null) {
            camera.setParameters(parameters);
            camera.stopPreview();
            // Releasing frees the device for other apps. The field is cleared so that flashOn does
            // not reuse a released camera.
            camera.release();
            camera = null;
        }
        isFlashOn = false;
    }

    public void flashOnOreo() {
        mCameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] camIds = mCameraManager.getCameraIdList();
            // The loop does not stop at a match, so the last qualifying camera wins: if ids "0"
            // and "2" are both back-facing with flash, mCameraId ends as "2".
            for (String id : camIds) {
                CameraCharacteristics cc = mCameraManager.getCameraCharacteristics(id);
                // cc.get returns a boxed value, and unboxing a null throws; the catch below
                // handles that like any other failure.
                int lensDirection = cc.get(CameraCharacteristics.LENS_FACING);
                if (lensDirection == CameraCharacteristics.LENS_FACING_BACK) {
                    boolean isFlashAvailable = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (isFlashAvailable)
                        mCameraId = id;
                }
            }
            // If no camera qualifies, the torch is not touched and mCameraId stays null, so the
            // next tap on the off image searches again.
            if (mCameraId != null) {
                mCameraManager.setTorchMode(mCameraId, true);
                isFlashOn = true;
            }

        } catch (Exception e) {
            // The images show the torch off again.
            binding.imgViewTorchOn.setVisibility(View.INVISIBLE);
            binding.imgViewTorchOff.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Camera accessed by other app", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }



    @Override
    public void onClick(@NonNull View v) {
        // In each case the images are swapped before the torch call so the screen reacts at once;
        // the failure paths swap them back.
        switch (v.getId()){
            case R.id.img_view_torch_off:
                AdMobUtil.INSTANCE.buttonClickCount(requireActivity(),result->null);
                binding.imgViewTorchOff.setVisibility(View.INVISIBLE);
                binding.imgViewTorchOn.setVisibility(View.VISIBLE);
                // flash on
                if (mCameraId != null) {
                    try {
                        mCameraManager.setTorchMode(mCameraId, true);
                        isFlashOn = true;
                    } catch (Exception e) {
                        // As in flashOnOreo: the images show the torch off again, with the toast.
                        binding.imgViewTorchOn.setVisibility(View.INVISIBLE);
                        binding.imgViewTorchOff.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "Camera accessed by other app", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                } else {
                    flashOnOreo();
                }
                break;
            case R.id.img_view_torch_on:
                AdMobUtil.INSTANCE.buttonClickCount(requireActivity(),result->null);
                binding.imgViewTorchOn.setVisibility(View.INVISIBLE);
                binding.imgViewTorchOff.setVisibility(View.VISIBLE);
                // flash off
                if (mCameraId != null) {
                    try {
                        mCameraManager.setTorchMode(mCameraId, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cleared even when setTorchMode failed; the exception is only logged.
                    isFlashOn = false;
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns the torch off when the fragment pauses; the images and isFlashOn keep their
        // values.
        if (mCameraId != null) {
            try {
                mCameraManager.setTorchMode(mCameraId, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
