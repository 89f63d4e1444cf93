/*
 * Shows a list of apps, sorted by label, for the user to pick from. The picked package names are
 * kept in shared preferences as a JSON list under "other_apps". By default InstalledAppsLoader
 * fills the list in the background with launchable apps. The system-apps button instead scans
 * packages flagged as system directly in onClick, and the installed-apps button returns to the
 * loader. Each completed list rebuilds the adapter through setupRecyclerView, and onPause writes
 * the selection back.
 */
package com.lorlefen.belterex

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.loader.app.LoaderManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OtherAppsBinding
import app.belterex.settings.AppInfo
import app.belterex.settings.AppNameComparator
import app.belterex.settings.AppsAdapter
import app.permissions.PreferenceStore
import base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telriro.premiumhelper.PremiumHelper
import java.util.Collections
import java.util.Locale
import java.util.Objects
import androidx.viewbinding.ViewBinding

class OtherAppsActivity : BaseActivity<OtherAppsBinding>(), View.OnClickListener, LoaderManager.LoaderCallbacks<ArrayList<AppInfo>> {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AppsAdapter
    private lateinit var allApps: ArrayList<AppInfo>
    /**
     * Package names picked by the user; starts empty, is replaced in onCreate with the stored
     * list, and is handed to every new adapter.
     */
    private var selectedPackages: List<String> = ArrayList()
    private lateinit var preferenceStore: PreferenceStore
    private var visibleApps = ArrayList<AppInfo>()

    override fun screenName(): String {
        return "OtherAppsActivity"
    }

    override  fun inflateBinding(): ViewBinding {
        return OtherAppsBinding.inflate(layoutInflater)
    }



    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.mainfadein,R.anim.mainfadeout)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherAppsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Creates the shared PreferenceStore only if none exists yet, so the same instance is
        // reused afterwards.
        if(PreferenceStore.instance == null)
        {
            PreferenceStore.instance = PreferenceStore(this)
        }
        preferenceStore = PreferenceStore.instance ?: PreferenceStore(this)

        val gson = Gson()
        val json = preferenceStore.prefs.getString("other_apps", "")
        // An empty or missing stored string makes Gson return null, so the list falls back to
        // empty; a first run therefore shows "0 apps selected".
        selectedPackages = gson.fromJson<List<String>?>(json, object : TypeToken<ArrayList<String?>?>() {}.type)
            ?: ArrayList()

        startLoader()

       // The count reflects the list read in onCreate and is not refreshed here when the selection
       // changes.
       binding.selectedText.setText(String.format(Locale.getDefault(), "%d apps selected", selectedPackages.size))
      binding.systemAppsButton.setOnClickListener ( this)
      binding.installedAppsButton.setOnClickListener(this)
    }

    override fun onLoadFinished(loader: Loader<ArrayList<AppInfo>>, data: ArrayList<AppInfo>) {
        // The lists are fresh on each load, and both hold the same AppInfo objects sorted by name.
        visibleApps = ArrayList()
        allApps = ArrayList()
        visibleApps.addAll(data)
        allApps.addAll(data)
        Collections.sort(allApps, AppNameComparator())
        Collections.sort(visibleApps, AppNameComparator())
        setupRecyclerView()
    }

    override fun onLoaderReset(loader: Loader<ArrayList<AppInfo>>) {

    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<ArrayList<AppInfo>> {
        // The id and args are ignored; every loader is a fresh InstalledAppsLoader with no cached
        // result.
        return InstalledAppsLoader(this, packageManager)
    }

    private fun startLoader() {
       binding.progressBar.setVisibility(View.VISIBLE)
        val loaderManager = LoaderManager.getInstance(this)
        // The first call creates loader 0; later calls restart it, which drops the old loader's
        // cached list and scans again.
        if (loaderManager.getLoader<ArrayList<AppInfo>>(0) == null) {
            loaderManager.initLoader(0, null, this)
        } else {
            loaderManager.restartLoader(0, null, this)
        }
    }

    /**
     * Saving on every pause keeps the stored selection in step with selectedPackages even if the
     * activity is killed afterwards.
     */
    override fun onPause() {
        val json = Gson().toJson(selectedPackages)
        preferenceStore.prefs.edit().putString("other_apps", json).apply()
        super.onPause()
    }

    private fun setupRecyclerView() {
        binding.progressBar.setVisibility(View.GONE)
        PremiumHelper.getInstance().hasActivePurchase()
        recyclerView = binding.recyclerView
        // A new adapter is made on each call, taking the current selectedPackages and visibleApps
        // lists.
        adapter = AppsAdapter()
        adapter.isSelectionChanged = false
        adapter.selectedPackageNames = selectedPackages
        adapter.activity = this
        adapter.apps = visibleApps
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(adapter)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        recyclerView.setLayoutManager(layoutManager)
        val dividerItemDecoration =
            DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation())
        dividerItemDecoration.setDrawable(
            Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.divider_item_vertical))!!
        )
        // Added once: setupRecyclerView runs again after each load.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(dividerItemDecoration)

    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_installed_apps) {
            // The two buttons swap visibility, so only the mode not currently shown is offered.
            binding.installedAppsButton.setVisibility(View.GONE)
            binding.systemAppsButton.setVisibility(View.VISIBLE)
            startLoader()
        } else if (view.id == R.id.btn_system_apps) {
            binding.installedAppsButton.setVisibility(View.VISIBLE)
            binding.systemAppsButton.setVisibility(View.GONE)
            binding.progressBar.setVisibility(View.VISIBLE)
            // This scan runs here on the calling thread rather than through the loader, and its
            // results bypass onLoadFinished; the progress bar shown above stays until
            // setupRecyclerView hides it.
            val installedPackages: List<PackageInfo> = packageManager.getInstalledPackages(DEFAULT_FLAGS)
            allApps = ArrayList()
            visibleApps = ArrayList()
            for (i in installedPackages.indices) {
                val packageInfo = installedPackages[i]
                // Because infix `and` binds tighter than `!=`, this reads as (flags and
                // FLAG_SYSTEM) != 0, which is true only when the system bit is set.
                if (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                    /* Add only system packages */
                    val appInfo = AppInfo()
                    appInfo.label = packageInfo.applicationInfo.loadLabel(packageManager).toString()
                    appInfo.packageName = packageInfo.packageName
                    appInfo.icon = packageInfo.applicationInfo.loadIcon(packageManager)
                    allApps.add(appInfo)
                    visibleApps.add(appInfo)
                }
            }

            Collections.sort(allApps, AppNameComparator())
            Collections.sort(visibleApps, AppNameComparator())
            setupRecyclerView()
        }
    }


    /**
     * Keeps the last delivered list in cachedApps, so when the loader is started again it delivers
     * that list at once instead of scanning again.
     */
    internal class InstalledAppsLoader(activity: OtherAppsActivity, private val packageManager: PackageManager) :
        AsyncTaskLoader<ArrayList<AppInfo>>(activity) {
        var cachedApps: ArrayList<AppInfo>? = null
        protected override fun onStartLoading() {
            if (cachedApps != null) {
                cachedApps = cachedApps
                super.deliverResult(cachedApps)
            } else {
                forceLoad()
            }
        }

        override fun deliverResult(apps: ArrayList<AppInfo>?) {
            cachedApps = apps
            super.deliverResult(cachedApps)
        }

        /**
         * Runs off the main thread and keeps only apps that have a launch intent. It drops any app
         * with an empty package name, a blank label or no icon.
         */
        override fun loadInBackground(): ArrayList<AppInfo> {
            val apps = ArrayList<AppInfo>()
            val packageList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            for (packageInfo in packageList) {
                val appLabel: CharSequence? = packageManager.getApplicationLabel(packageInfo)
                val packageName = packageInfo.packageName
                if (packageName != null && packageManager.getLaunchIntentForPackage(packageName) != null) {
                    // trim { it <= ' ' } strips spaces and control characters, so a label of "  "
                    // trims to "" and the app is skipped.
                    if (packageName.isEmpty() || appLabel == null || appLabel.toString().trim { it <= ' ' }
                            .isEmpty() || packageInfo.loadIcon(
                            packageManager
                        ) == null
                    ) {
                        continue
                    }
                    val appLabelText = appLabel.toString()
                    val appIcon = packageInfo.loadIcon(packageManager)
                    val appInfo = AppInfo()
                    appInfo.label = appLabelText
                    appInfo.packageName = packageName
                    appInfo.icon = appIcon
                    apps.add(appInfo)
                }
            }
            return apps
        }

    }

    companion object {
        /**
         * Passed to getInstalledPackages, asking for no optional package details.
         */
        const val DEFAULT_FLAGS = 0
    }
}
