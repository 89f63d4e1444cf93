/*
 * Wraps lambdas in DefaultLifecycleObserver objects and registers each one on the Lifecycle at
 * once. The repeating helpers return their observer so the caller can remove it later. The Once
 * helpers return nothing and remove their observer after the first matching event. All are marked
 * @MainThread, which matches the main-thread rule for adding observers.
 */
package com.telriro.premiumhelper.util

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Each lambda defaults to a no-op, so callers name only the events they need. A newly added
 * observer is brought up to the current state, so adding it to a resumed owner calls onCreate,
 * onStart and onResume at once.
 */
@MainThread
fun Lifecycle.addObserver(
    onCreate: (LifecycleOwner) -> Unit = {},
    onDestroy: (LifecycleOwner) -> Unit = {},
    onStart: (LifecycleOwner) -> Unit = {},
    onStop: (LifecycleOwner) -> Unit = {},
    onResume: (LifecycleOwner) -> Unit = {},
    onPause: (LifecycleOwner) -> Unit = {}
): DefaultLifecycleObserver {
    return object :
        DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            onCreate.invoke(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            onDestroy.invoke(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            onPause.invoke(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            onResume.invoke(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            onStart.invoke(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            onStop.invoke(owner)
        }
    }.also(::addObserver)
}

@MainThread
fun Lifecycle.doOnCreate(action: (LifecycleOwner) -> Unit): DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            action(owner)
        }
    }.also(::addObserver)
}

@MainThread
fun Lifecycle.doOnDestroy(action: (LifecycleOwner) -> Unit): DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            action(owner)
        }
    }.also(::addObserver)
}

@MainThread
fun Lifecycle.doOnPause(action: (LifecycleOwner) -> Unit): DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            action(owner)
        }
    }.also(::addObserver)
}

/**
 * Runs the action on the first pause only, then unregisters itself. The lateinit variable lets the
 * callback refer to its own observer.
 */
@MainThread
fun Lifecycle.doOnPauseOnce(action: (LifecycleOwner) -> Unit) {
    lateinit var observer: DefaultLifecycleObserver
    observer = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            action(owner)
            // Removal comes after the action, so if the action throws, the observer stays
            // registered.
            removeObserver(observer)
        }
    }
    addObserver(observer)
}

/**
 * Runs on every resume until the caller removes the returned observer. An owner that is already
 * resumed gets the call right away.
 */
@MainThread
fun Lifecycle.doOnResume(action: (LifecycleOwner) -> Unit): DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            action(owner)
        }
    }.also(::addObserver)
}

/**
 * If the lifecycle is already resumed, the replay on registration fires the action and removes the
 * observer within this call.
 */
@MainThread
fun Lifecycle.doOnResumeOnce(action: (LifecycleOwner) -> Unit) {
    lateinit var observer: DefaultLifecycleObserver
    observer = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            action(owner)
            removeObserver(observer)
        }
    }
    addObserver(observer)
}

@MainThread
fun Lifecycle.doOnStart(action: (LifecycleOwner) -> Unit): DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            action(owner)
        }
    }.also(::addObserver)
}

@MainThread
fun Lifecycle.doOnStartOnce(action: (LifecycleOwner) -> Unit) {
    lateinit var observer: DefaultLifecycleObserver
    observer = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            action(owner)
            removeObserver(observer)
        }
    }
    addObserver(observer)
}

@MainThread
fun Lifecycle.doOnStop(action: (LifecycleOwner) -> Unit): DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            action(owner)
        }
    }.also(::addObserver)
}

/**
 * Nothing is returned, so the action cannot be cancelled before the first stop.
 */
@MainThread
fun Lifecycle.doOnStopOnce(action: (LifecycleOwner) -> Unit) {
    lateinit var observer: DefaultLifecycleObserver
    observer = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            action(owner)
            removeObserver(observer)
        }
    }
    addObserver(observer)
}
