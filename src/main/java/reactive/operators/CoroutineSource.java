/*
 * Turns a Flow taken from the host object into an Observable by collecting it in a launched
 * coroutine that feeds a CoroutineEmitter. The emitter keeps the disposable wrapping the coroutine
 * job in its own atomic reference slot. A failure while setting up is reported through the emitter
 * unless the emitter is already disposed.
 */
package reactive.operators;

import app.ui.listeners.PermissionResultLogger;
import com.applovin.impl.sdk.ad.h_2;

import app.net.NetUtils;

import bridge.CollectIntoEmitter;
import bridge.JobCancellable;

import contexts.DefaultContext;

import coroutines.Builders;
import coroutines.CoroutineStart;
import coroutines.Dispatchers;
import coroutines.LaunchScope;
import coroutines.PermissionJob;

import disposables.Disposable;

import helpers.CancellableDisposable;
import helpers.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import flow.Flow;

import plugins.ErrorHooks;

import reactive.Observable;
import reactive.Observer;

public final class CoroutineSource<T> extends Observable<T> {

    public final h_2 host;

    public CoroutineSource(h_2 host) {
        this.host = host;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        CoroutineEmitter<T> emitter = new CoroutineEmitter<T>(observer);
        // The observer receives the emitter before the coroutine launches, so it can dispose
        // before any item arrives.
        observer.onSubscribe(emitter);
        try {
            Flow flow = (Flow) host.b;
            // Collect the flow in a coroutine and cancel it when the emitter is disposed
            PermissionJob job = Builders.launch(LaunchScope.INSTANCE, Dispatchers.dispatcher.plus(DefaultContext.INSTANCE),
                    CoroutineStart.ATOMIC, new CollectIntoEmitter(flow, emitter, null));
            JobCancellable cancellable = new JobCancellable(job);
            DisposableHelper.set(emitter, new CancellableDisposable(cancellable));
        } catch (Throwable e) {
            NetUtils.rethrowIfFatal(e);
            // tryOnError returns false once the emitter is disposed; the error then goes to
            // ErrorHooks rather than being lost.
            if (!emitter.tryOnError(e)) {
                ErrorHooks.onError(e);
            }
        }
    }

    public static final class CoroutineEmitter<T> extends AtomicReference<Disposable> implements Disposable {
        public final Object observer;

        public CoroutineEmitter(Observer<? super T> observer) {
            this.observer = observer;
        }

        /**
         * The emitter is disposed in a finally block, so it ends up disposed even if onError
         * throws.
         */
        public final boolean tryOnError(Throwable error) {
            if (DisposableHelper.isDisposed(get())) {
                return false;
            }
            try {
                ((Observer) this.observer).onError(error);
            } finally {
                DisposableHelper.dispose(this);
            }
            return true;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final String toString() {
            return PermissionResultLogger.concat(CoroutineEmitter.class.getSimpleName(), "{", super.toString(), "}");
        }
    }
}
