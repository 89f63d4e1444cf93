package base

import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import app.permissions.PermissionRequester
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorlefen.belterex.ApplicationGlobal
import com.lorlefen.belterex.utils.ConstantValues.Constants
import com.lorlefen.belterex.utils.PrefsUtils
import com.mankirat.approck.lib.iap.InAppManager
import com.telriro.premiumhelper.PremiumHelper

/**
 * The base of every screen. onCreate takes the binding from whichever of createBinding,
 * inflateBinding or inflateViewBinding the screen overrides and shows its root. The screens use
 * several names for the same member; each name below is one of them.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    // The screen's name: a screen overrides one of these, and the chain hands it on to screenName.
    open var className: String = javaClass.simpleName
    open val logTag: String get() = className
    open fun getBindingClassName(): String = logTag
    open fun bindingName(): String = getBindingClassName()
    open fun getBindingName(): String = bindingName()
    open fun screenName(): String = getBindingName()
    open val screenName: String get() = screenName()

    lateinit var binding: VB

    var viewBinding: VB
        get() = binding
        set(value) {
            binding = value
        }

    fun binding(): VB = binding

    @Suppress("UNCHECKED_CAST")
    fun <T> get(): T = binding as T

    open fun inflateViewBinding(): ViewBinding? = null
    open fun inflateBinding(): ViewBinding? = inflateViewBinding()
    open fun createBinding(): ViewBinding? = inflateBinding()

    /** The "flash_app" preferences that PreferenceStore and the services read. */
    val prefs: PrefsUtils get() = PrefsUtils
    val prs: PrefsUtils get() = PrefsUtils
    val sharedPrefManager: PrefsUtils get() = PrefsUtils
    fun prefs(): PrefsUtils = PrefsUtils
    fun getPrefsUtils(): PrefsUtils = PrefsUtils

    val permissionRequester: PermissionRequester get() = ApplicationGlobal.instance.permissionRequester
    val permissionManager: PermissionRequester get() = permissionRequester

    val firebaseRemoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

    /** Run on the main thread whenever a network becomes available. */
    var internetCallback: (() -> Unit)? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { internetCallback?.invoke() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(screenName, "onCreate")
        @Suppress("UNCHECKED_CAST")
        binding = checkNotNull(createBinding()) { "$screenName has no binding" } as VB
        setContentView(binding.root)
        getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        onPurchaseStateChanged(isPremium())
    }

    override fun onDestroy() {
        getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    fun isPremium(): Boolean = PremiumHelper.getInstance().hasActivePurchase()

    // Called with the purchase state on each resume; true means hide the remove-ads button.
    open fun onPurchaseStateChanged(purchased: Boolean) = onPremiumChanged(purchased)
    open fun onPremiumChanged(isPremium: Boolean) = setAdVisible(isPremium)
    open fun setAdVisible(show: Boolean) = updateRemoveAdsVisibility(show)
    open fun updateRemoveAdsVisibility(isProUser: Boolean) = onAdVisibilityChanged(isProUser)
    open fun onAdVisibilityChanged(isVisible: Boolean) = setIButtonVisible(isVisible)
    open fun setIButtonVisible(visible: Boolean) {}

    /** Fetches remote config, then runs onDone. */
    fun firebaseRemoteConfigFetch(onDone: () -> Unit) {
        firebaseRemoteConfig.fetchAndActivate { onDone() }
    }

    /** The one-time "remove ads" product. */
    fun appRockAds() {
        if (inAppManager == null) {
            inAppManager = InAppManager(this, listOf(Constants.IAP_PREMIUM_ID))
        }
    }

    /** The subscription products; needs the network, and the splash waits for it. */
    fun setUpAppRock() {
        if (inAppSubs == null) {
            val selectedSubs = firebaseRemoteConfig.getString("selected_subs")
            inAppSubs = InAppManager(this, listOf(selectedSubs).filter { it.isNotEmpty() })
        }
    }

    fun applyInsets(content: ViewGroup, insetTop: View) = applyWindowInsets(content, insetTop)
    fun applyTopInset(content: ViewGroup, insetTop: View) = applyWindowInsets(content, insetTop)
    fun enableEdgeToEdge(content: ViewGroup, insetTop: View) = applyWindowInsets(content, insetTop)

    companion object {
        var inAppManager: InAppManager? = null
        var inAppSubs: InAppManager? = null

        /** Gives the insetTop view the height of the status bar. */
        @JvmStatic
        fun applyWindowInsets(content: ViewGroup, insetTop: View) {
            ViewCompat.setOnApplyWindowInsetsListener(content) { _, insets ->
                insetTop.layoutParams = insetTop.layoutParams.apply {
                    height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                }
                insets
            }
            ViewCompat.requestApplyInsets(content)
        }
    }
}
