package app.net

import android.view.View
import android.view.ViewGroup
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object NetUtils {

    @JvmField
    var version: Int = 1

    @JvmStatic
    fun convertDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        // Probes the factor for one source unit. TimeUnit.convert truncates, so a coarser target
        // gives 0: MILLISECONDS to SECONDS yields 0 and the else branch divides by 1000 instead;
        // SECONDS to MILLISECONDS yields 1000 and multiplies.
        val rate = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
        return if (rate > 0) {
            value * rate
        }
        else {
            val inverseRate = sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
            value / inverseRate
        }
    }

    @JvmStatic
    fun convertLongDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow instead of wrapping.
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }

    @JvmStatic
    fun findChildViewById(id: Int, view: View?): View? {
        if (view !is ViewGroup) {
            return null
        }

        val childCount = view.childCount
        for (i in 0 until childCount) {
            val targetView = view.getChildAt(i)
            val returnedView = targetView.findViewById<View>(id)
            if (returnedView != null)
                return returnedView
        }
        return null
    }

    @JvmStatic
    fun rethrowIfFatal(e: Throwable) {
        when (e) {
            is VirtualMachineError -> throw e
            is ThreadDeath -> throw e
            is LinkageError -> throw e
        }
    }

}
