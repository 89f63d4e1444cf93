/*
 * Builds ValueAnimators that drive a view property from their animated values. It also provides
 * helpers that cancel an animator either directly or when a given lifecycle event happens.
 */
package com.telriro.premiumhelper.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

fun View.alphaAnimator(vararg values: Float) = ValueAnimator.ofFloat(*values)
    .apply { addUpdateListener { alpha = it.animatedValue as Float } }

fun View.translationXAnimator(vararg values: Float) = ValueAnimator.ofFloat(*values).apply {
    addUpdateListener { translationX = it.animatedValue as Float }
}

/**
 * Listeners are removed before cancelling, so end and cancel callbacks never fire.
 */
fun Animator.cancelWithoutNotification() {
    removeAllListeners()
    if (isRunning) {
        cancel()
    }
}

fun Animator.cancelWhenEvent(
    lifecycle: Lifecycle,
    event: Lifecycle.Event,
    withoutNotification: Boolean = false
) {
    fun Animator.cancelAnimation() =
        if (withoutNotification) cancelWithoutNotification() else cancel()

    // Only pause, stop and destroy register a cancel. Any other event leaves the animator
    // untouched.
    when (event) {
        Lifecycle.Event.ON_PAUSE -> lifecycle.doOnPause { this.cancelAnimation() }
        Lifecycle.Event.ON_STOP -> lifecycle.doOnStop { this.cancelAnimation() }
        Lifecycle.Event.ON_DESTROY -> lifecycle.doOnDestroy { this.cancelAnimation() }
        else -> Unit
    }
}

/**
 * Changes no view, so only its duration matters, for example as a pause within an animation
 * sequence.
 */
fun delayAnimator(duration: Long): ValueAnimator = ValueAnimator.ofFloat(1F).setDuration(duration)

fun View.translationYAnimator(vararg values: Float) =
    ValueAnimator.ofFloat(*values).apply {
        addUpdateListener { translationY = it.animatedValue as Float }
    }

fun View.scaleAnimator(vararg values: Float) = ValueAnimator.ofFloat(*values)
    .apply {
        addUpdateListener { animator ->
            val animatedValue = animator.animatedValue as Float
            scaleX = animatedValue
            scaleY = animatedValue
        }
    }
