/*
 * Plays a bundled video on a loop behind a close button that sends the user onward. On close, the
 * code picks HomeActivity or PermissionActivity by the permission check, then checks connectivity.
 * Users who are offline or premium go straight there. Other users may first see SubsActivity,
 * depending on remote config flags and a visibility counter. SubsActivity gets its products,
 * selected plan and follow-up callback through static fields set just before launch. Playback
 * starts on every resume and stops on destroy. A one-shot layout listener sets the video's ratio
 * once the container is measured.
 */
package com.lorlefen.belterex.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import base.BaseActivity
import com.lorlefen.belterex.R
import com.lorlefen.belterex.databinding.ActivityVideoBinding
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.PermissionActivity
import com.lorlefen.belterex.utils.CommonMethods
import com.lorlefen.belterex.utils.Constants
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.activity.SubsActivity

class VideoActivity : BaseActivity<ActivityVideoBinding>() {
    override fun createBinding(): ActivityVideoBinding =
        ActivityVideoBinding.inflate(layoutInflater)
    /**
     * The setter discards writes, so reads always return this constant.
     */
    override var className: String
        get() = "ViewLocationActivity"
        set(value) {}
    private var isRunning = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The close handler reads this key back as isFirstLogin, defaulting to true if absent.
        sharedPrefManager.putBoolean("is_first_install", false)
        binding.ivClose.setOnClickListener {
            // Chosen once per click, before the connectivity result arrives, and reused by every
            // branch below.
            val nextScreen = if(permission()) HomeActivity::class.java else PermissionActivity::class.java
            val isFirstLogin = sharedPrefManager.getBoolean("is_first_install", true)
            Utils.hasInternetConnection(this) {
                if(it){
                    if(isPremium()){
                        startActivity(Intent(this,nextScreen))
                        // finishAffinity clears this task, so Back cannot return to the video
                        // screen.
                        finishAffinity()
                    }else{
                        val isSubsEnabled  = firebaseRemoteConfig.getBoolean("subs_screen")
                        val subsVisibilityCounter = firebaseRemoteConfig.getLong("subs_screen_visibility_count")
                        // These statics must be set before SubsActivity starts, since they are its
                        // only inputs here; the callback later opens nextScreen.
                        SubsActivity.purchaseModel = BaseActivity.inAppSubs?.allProductList
                        SubsActivity.selectedSubs = firebaseRemoteConfig.getString("selected_subs")
                        SubsActivity.callback = {
                            startActivity(Intent(this,nextScreen))
                        }

                        // The subscription screen appears only when the remote flag is on and
                        // getSubsScreenPeriod accepts the counter; otherwise the user goes to
                        // nextScreen.
                        val intent = if(isSubsEnabled){
                            if (CommonMethods.getSubsScreenPeriod(sharedPrefManager,subsVisibilityCounter)){
                                Intent(this,SubsActivity::class.java)
                            }else {
                                Intent(this ,nextScreen)
                            }
                        }else {
                            Intent(this , nextScreen)
                        }

                        // Tags the intent even when it targets nextScreen, e.g. not first login
                        // with subs enabled but the period check failing.
                        if(!isFirstLogin && isSubsEnabled){
                            intent.putExtra("from_splash",true)
                        }
                        startActivity(intent)
                        finishAffinity()

                    }
                }else{
                    // Without connectivity the subscription screen is skipped entirely.
                    val intent = Intent(this ,nextScreen)
                    startActivity(intent)
                    finishAffinity()
                }
            }


        }

        adjustVideoViewSize()
    }

    private fun permission() : Boolean {
        return permissionManager.isPermissions(this,Constants.Permissions.PERMISSIONS_MULTIPLE)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen resets the URI and restarts from the
        // beginning.
        startVideo()
    }

    override fun onDestroy() {
        isRunning=false
        binding.videoView.stopPlayback()
        super.onDestroy()
    }

    private fun startVideo() {
        isRunning=true
        val uri =
            Uri.parse("android.resource://$packageName/${R.raw.app_video}")
        binding.videoView.setVideoURI(uri)
        binding.videoView.start()
        // Looping is applied on the MediaPlayer once the video is prepared.
        binding.videoView.setOnPreparedListener { mp -> mp.isLooping = true }
    }
    private fun adjustVideoViewSize() {
        val vto: ViewTreeObserver? = binding.clTop?.viewTreeObserver
        vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val obs = binding.clTop?.viewTreeObserver
                // Removed on the first call because applyTo triggers another layout pass, which
                // would otherwise reapply the constraints repeatedly.
                obs!!.removeOnGlobalLayoutListener(this)

                val height = binding.clTop?.measuredHeight
                val width = binding.clTop?.measuredWidth

                // Container aspect divided by 16:9, e.g. 1600 high by 1080 wide gives 1.4815 /
                // 1.7778 ≈ 0.833, and 1920 by 1080 gives 1.0.
                val ratio = height?.toFloat()?.div(width!!)?.div(16f / 9f)

                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clTop)

                // A ratio string without a W or H prefix is read as width:height, so the video's
                // height becomes ratio times its width.
                constraintSet.setDimensionRatio(R.id.video_view, "1:$ratio")
                constraintSet.applyTo(binding.clTop)
            }
        })
    }

}
