package com.telriro.premiumhelper.ui.phadsadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.annotation.VisibleForTesting
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.ceil

/**
 * Advanced adapter capable of integrating ads with the original adapter in such a way
 * that its state is not interfered with. Doesn't have to create a new adapter for ads.
 */
@SuppressLint("CheckResult", "NotifyDataSetChanged")
class PhAdsAdapter constructor(
    private val adLoader: AdLoader,
    adapter: RecyclerView.Adapter<*>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AdListener {
    private val dataObserver = AdapterDataObserver()
    private var gridItemLayoutHeight = 0
    private var repeatIntervalUpdate = false
    private val purchaseSubscription: Disposable

    @Suppress("UNCHECKED_CAST")
    private val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * Type of ads shown in the adapter.
     */
    enum class AdType {
        NATIVE,
        BANNER,
    }

    init {
        adLoader.adListener = this
        if (adLoader.getPreloadedAdsCount() != 0) {
            adLoader.startPreloadingAds()
        }

        // If the one item per screen property is set to 'true'
        // we display the new ad every time the screen ends by changing the Interval to the screen size of an item.
        if (adLoader.showOneAdPerScreen) {
            // This is a starting interval. It is replaced after the first content item has been
            // measured in onBindViewHolder.
            adLoader.updateRepeatInterval(33)
            repeatIntervalUpdate = true
        }

        // If a recycler view layout is grid then set span count
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            adLoader.setGridLayoutSpan(layoutManager.spanCount)
        }
        // Calls super directly because the override also changes the wrapped adapter. Its
        // setHasStableIds throws while it has observers, and none is registered yet.
        super.setHasStableIds(this.adapter.hasStableIds())
        this.adapter.registerAdapterDataObserver(dataObserver)

        //handle payments
        purchaseSubscription = PremiumHelper.getInstance()
            .observePurchaseResultRx()
            .subscribe { notifyDataSetChanged() }
    }

    /**
     * Deletes data observer (from the original adapter) and the purchase subscription to prevent
     * memory leaks
     */
    fun destroy() {
        purchaseSubscription.dispose()
        if (adapter.hasObservers()) {
            adapter.unregisterAdapterDataObserver(dataObserver)
        }
    }

    override fun onAdsLoaded() {
        // Notifies to update each ad view
        var i = 0
        // Refreshes each ad slot. Slots sit at multiples of repeatInterval, so a preloadedAdsSize
        // of 3 and an interval of 5 notify positions 0, 5 and 10.
        while (i < AdLoader.preloadedAdsSize * adLoader.repeatInterval) {
            notifyItemChanged(i)
            i += adLoader.repeatInterval
        }
    }

    override fun getItemCount(): Int {
        return adLoader.getItemCount(adapter.itemCount)
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_ADS) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ph_adapter_ad_view, parent, false)
            return AdRecyclerViewHolder(view)
        } else {
            /* When setting a grid layout as a recyclerview manager,
                         we have to check the height of one item of an original adapter in order to avoid
                         a gap between items in the ad view holder */
            val viewHolder = adapter.onCreateViewHolder(parent, viewType)
            // The height of one content item is measured once, with unspecified specs, and cached.
            // Ad rows in a grid then use it to match their neighbours.
            if (adLoader.isGridLayout && gridItemLayoutHeight == 0) {
                val adapterView = viewHolder.itemView
                adapterView.measure(0, 0)
                gridItemLayoutHeight = adapterView.measuredHeight

                // Refresh the first grid items after measuring
                recyclerView.post {
                    for (i in 0..adLoader.gridLayoutSpan) {
                        notifyItemChanged(i)
                    }
                }
            }
            return viewHolder
        }
    }

    /**
     * RecyclerView calls the payload overload, whose default calls this one. All binding is done
     * there.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Just empty. Use params below
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        i: Int,
        list: List<Any>
    ) {
        // Each content item is mapped back to its position in the wrapped adapter. If binding
        // fails there, the row is hidden instead of crashing the list.
        if (getItemViewType(i) == ITEM_TYPE_ADS) {
            showAd((viewHolder as AdRecyclerViewHolder).containerView, i)
        } else {
            // The flag is cleared before the listener is added, so only the first bound content
            // item is measured.
            if (repeatIntervalUpdate) {
                // If the one item per screen property is set to 'true'
                // we display the new ad every time the screen ends by changing the Interval to the screen size of an item.
                repeatIntervalUpdate = false
                viewHolder.itemView.viewTreeObserver
                    .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        // The listener removes itself so the measurement runs only once. Returning
                        // true lets the current frame draw.
                        override fun onPreDraw(): Boolean {
                            viewHolder.itemView.viewTreeObserver.removeOnPreDrawListener(this)
                            val span =
                                if (adLoader.isGridLayout) adLoader.gridLayoutSpan else 1
                            val itemHeight = viewHolder.itemView.height
                            val scrollViewHeight =
                                getScrollViewHeight(this@PhAdsAdapter.recyclerView)
                            // The interval is how many items fit in one visible screen. For
                            // example, a height of 1000, an item height of 300 and a span of 2
                            // give ceil(3.33) * 2 - 1 = 7.
                            var newInterval =
                                ceil((scrollViewHeight / itemHeight.toDouble()))
                                    .toInt() * span
                            newInterval -= 1
                            adLoader.updateRepeatInterval(newInterval)
                            // Posted because RecyclerView must not be notified during its own
                            // pre-draw or layout pass.
                            recyclerView.post { notifyDataSetChanged() }
                            return true
                        }
                    })
            }

            // Binds the item at its position in the original adapter.
            try {
                val uiReceiverViewType = adLoader.getOriginalPosition(i)
                // Shown again, as a holder hidden after a failed bind may be reused here.
                viewHolder.itemView.visibility = View.VISIBLE
                adapter.onBindViewHolder(viewHolder, uiReceiverViewType, list)
            } catch (e: Exception) {
                viewHolder.itemView.visibility = View.GONE
            }
        }
    }

    override fun getItemViewType(i: Int): Int {
        return if (adLoader.isAdPosition(i)) {
            ITEM_TYPE_ADS
        } else {
            adapter.getItemViewType(adLoader.getOriginalPosition(i))
        }
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
        // The wrapped adapter's setHasStableIds throws while observers are registered. So our
        // observer is removed around the call and then re-added.
        adapter.unregisterAdapterDataObserver(dataObserver)
        adapter.setHasStableIds(hasStableIds)
        adapter.registerAdapterDataObserver(dataObserver)
    }

    override fun getItemId(position: Int): Long {
        if (!adapter.hasStableIds()) {
            return RecyclerView.NO_ID
        }
        // Ad rows use their own position as the id. Ids are only reported when the wrapped adapter
        // has stable ids.
        return if (adLoader.isFilledPosition(position)) {
            getAdItemId(position).toLong()
        } else {
            adapter.getItemId(adLoader.getOriginalPosition(position))
        }
    }

    private fun getAdItemId(position: Int): Int {
        return position
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return if (holder is AdRecyclerViewHolder) {
            super.onFailedToRecycleView(holder)
        } else {
            adapter.onFailedToRecycleView(holder)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdRecyclerViewHolder) {
            super.onViewAttachedToWindow(holder)
        } else {
            adapter.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdRecyclerViewHolder) {
            super.onViewDetachedFromWindow(holder)
        } else {
            adapter.onViewDetachedFromWindow(holder)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is AdRecyclerViewHolder) {
            // Cancels an ad still loading for this holder and clears the previous ad, so a reused
            // container starts empty.
            (holder.containerView.tag as? Job)?.cancel()
            if (adLoader.isFilledPosition(holder.getAdapterPosition())) {
                holder.containerView.removeAllViews()
            }
            super.onViewRecycled(holder)
        } else {
            adapter.onViewRecycled(holder)
        }
    }

    /**
     * Displays ads and ensures that the position is correct
     *
     * @param containerView Container view into which the ad will be placed
     * @param position      Position of the view in the view of the user screen.
     */
    private fun showAd(containerView: ViewGroup, position: Int) {
        if (adLoader.isGridLayout && gridItemLayoutHeight != 0) {
            val layoutParams = containerView.layoutParams
            layoutParams.height = gridItemLayoutHeight
            containerView.layoutParams = layoutParams
        }

        val adPosition = if (adLoader.isFixedPositionAds) {
            0
        } else {
            // Maps a list position to an ad slot, so position 10 with an interval of 5 uses slot
            // 2. Fixed-position ads always use slot 0.
            position / adLoader.repeatInterval
        }

        // The ad is fetched off the main thread. The view is only attached on Main, because views
        // may only be touched there. The job is kept on the container, so recycling the holder
        // cancels it.
        containerView.tag = CoroutineScope(Dispatchers.IO).launch {
            try {
                val adView = adLoader.getAdView(adPosition)
                withContext(Dispatchers.Main) {
                    attachAdView(containerView, adView)
                }
            } catch (e: Exception) {
                // A cancelled job (its holder was recycled) is no failure to record.
                if (e is CancellationException) throw e
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }

    private fun attachAdView(containerView: ViewGroup?, adView: View?) {
        containerView?.let {
            adView?.let {
                // A View can have only one parent, so addView would throw if the ad were still
                // attached to its previous container.
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                // The width is fixed to the container's and the height is left free, so the ad can
                // take its natural height.
                adView.measure(
                    View.MeasureSpec.makeMeasureSpec(containerView.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                adView.layout(0, 0, containerView.measuredWidth, containerView.measuredHeight)
                containerView.addView(adView)
            }
        }
    }

    /**
     * Get suitable scrollViewHeight
     *
     * @param recyclerView
     */
    @VisibleForTesting
    fun getScrollViewHeight(recyclerView: RecyclerView): Int {
        val scrollView: FrameLayout? = getScrollViewInHierarchy(recyclerView)

        return if (scrollView != null) {
            scrollView.height
        } else {
            recyclerView.height
        }
    }

    private fun getScrollViewInHierarchy(view: View): FrameLayout? {
        val parentView = view.parent

        // Both ScrollView and NestedScrollView extend FrameLayout, which makes this cast valid.
        if (parentView is ScrollView || parentView is NestedScrollView) {
            return parentView as FrameLayout
        } else {
            if (parentView == view.rootView) {
                return null
            }
            return getScrollViewInHierarchy(parentView as View)
        }
    }

    class AdRecyclerViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val containerView: ViewGroup

        init {
            // An inflated view not attached to a parent is its own root. So this is the inflated
            // ad layout itself.
            this.containerView = view.rootView as ViewGroup
        }
    }

    inner class AdapterDataObserver : RecyclerView.AdapterDataObserver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onChanged() {
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            try {
                notifyItemRangeChanged(adLoader.getPhAdsPosition(positionStart), itemCount)
            } catch (ignored: Exception) {
                notifyDataSetChanged()
                Timber.e(ignored)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            try {
                notifyItemRangeInserted(
                    adLoader.getPhAdsPosition(positionStart),
                    itemCount
                )
            } catch (ignored: Exception) {
                notifyDataSetChanged()
                Timber.e(ignored)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            try {
                // A removal that reaches the end of the wrapped list triggers a full refresh.
                if ((positionStart + itemCount) >= adapter.itemCount) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeRemoved(adLoader.getPhAdsPosition(positionStart), itemCount)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        /**
         * Must not equal any view type returned by the wrapped adapter.
         */
        private const val ITEM_TYPE_ADS = 777
    }
}
