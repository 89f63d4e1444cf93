/*
 * Shows a torch screen with two images, off and on, and switches the back camera's torch when
 * either is tapped. The first tap on the off image fetches the CameraManager and searches for a
 * back-facing camera with a flash, caching its id in cameraId; later taps reuse it. onCreateView
 * runs first to build the binding, onViewCreated then stores the host activity and makes this
 * fragment the click listener for both images, and onPause turns the torch off.
 */
package app.belterex.settings;

import binding.TorchBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import app.net.NetUtils;

import com.lorlefen.belterex.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public class TorchFragment extends Fragment implements View.OnClickListener {
    /**
     * Null until a qualifying camera is found; it is only set after cameraManager, so a non-null
     * id always has a manager to go with it.
     */
    public String cameraId;
    public FragmentActivity host;

    public TorchBinding binding;
    public CameraManager cameraManager;

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_view_torch_off) {
            // The images swap before the torch call, whatever its outcome.
            binding.imgViewTorchOff.setVisibility(View.INVISIBLE);
            binding.imgViewTorchOn.setVisibility(View.VISIBLE);
            if (cameraId != null) {
                try {
                    cameraManager.setTorchMode(cameraId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reached only while no camera has been found, so each such tap repeats the
                // search.
                cameraManager = (CameraManager) host.getSystemService(Context.CAMERA_SERVICE);

                try {
                    String[] idList = cameraManager.getCameraIdList();

                    // pick a back-facing camera that has a flash
                    // The loop does not stop at a match, so when several cameras qualify, the last
                    // one wins.
                    for (String candidateId : idList) {
                        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(candidateId);
                        if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK &&
                                characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)) {
                            cameraId = candidateId;
                        }
                    }
                    // With no back camera that has a flash, cameraId stays null and nothing is
                    // switched on.
                    if (cameraId != null) {
                        cameraManager.setTorchMode(cameraId, true);
                    }
                } catch (Exception e) {
                    // Any exception from the camera queries or the switch shows this toast.
                    Toast.makeText(getActivity(), "Camera accessed by other app", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.img_view_torch_on) {
            binding.imgViewTorchOn.setVisibility(View.INVISIBLE);
            binding.imgViewTorchOff.setVisibility(View.VISIBLE);
            // Without a found camera there is nothing to switch off, so only the images change.
            if (cameraId != null) {
                try {
                    cameraManager.setTorchMode(cameraId, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_torch_banner, container, false);
        // lastId names the view being looked up, so the exception reports the first one missing.
        int lastId = R.id.banner;
        // The banner is only checked for presence and is not kept in the binding.
        if ((PhShimmerBannerAdView) NetUtils.findChildViewById(R.id.banner, view) != null) {
            lastId = R.id.img_view_torch_off;
            ImageView torchOff = (ImageView) NetUtils.findChildViewById(R.id.img_view_torch_off, view);
            if (torchOff != null) {
                lastId = R.id.img_view_torch_on;
                ImageView torchOn = (ImageView) NetUtils.findChildViewById(R.id.img_view_torch_on, view);
                if (torchOn != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    this.binding = new TorchBinding(layout, torchOff, torchOn);
                    return layout;
                }
            }
        }
        String id = view.getResources().getResourceName(lastId);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen turns the torch off whenever a camera was found; a failure is only
        // logged.
        if (cameraId != null) {
            try {
                cameraManager.setTorchMode(cameraId, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // onClick reads host to get the camera service.
        this.host = getActivity();


        binding.imgViewTorchOff.setOnClickListener(this);
        binding.imgViewTorchOn.setOnClickListener(this);
    }


}
