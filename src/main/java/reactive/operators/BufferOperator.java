/*
 * Buffers upstream events in a queue that one worker drains. BufferSubscriber uses its inherited
 * counter as a work-in-progress count: each onNext, onComplete or onError bumps it, and only the
 * call that lifts it from zero schedules run, which drains until the count returns to zero. The
 * queue is either a private bounded ArrayQueue or the upstream's own queue when the upstream
 * agrees to fuse. A downstream that requests async fusion gets only wake-up signals and reads the
 * queue itself through poll, isEmpty and clear.
 */
package reactive.operators;

import app.net.NetUtils;

import disposables.Disposable;

import fuseable.QueueDisposable;
import fuseable.SimpleQueue;

import helpers.DisposableHelper;

import observers.BasicQueueDisposable;

import plugins.ErrorHooks;

import queues.ArrayQueue;

import reactive.Observable;
import reactive.Observer;
import reactive.Scheduler;

import schedulers.TargetScheduler;

// Delivers the upstream events on a worker of the given scheduler.
public final class BufferOperator<T> extends UpstreamOperator<T, T> {

    public final TargetScheduler source2;
    public final int bufferSize;

    public BufferOperator(Observable<T> source, TargetScheduler source2, int bufferSize) {
        super(source);
        this.source2 = source2;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // Each subscription gets its own worker, disposed when that subscriber terminates or is
        // disposed.
        TargetScheduler.TargetWorker worker = new TargetScheduler.TargetWorker(source2.target);
        Object subscriber = new BufferSubscriber<T>(observer, worker, bufferSize);
        source.subscribe((Observer<T>) subscriber);
    }

    public static final class BufferSubscriber<T> extends BasicQueueDisposable<T> implements Observer<T>, Runnable {

        public final Observer<? super T> downstream;

        public final Scheduler.Worker worker;

        public SimpleQueue<T> queue;

        public Disposable upstream;

        public Throwable error;

        public volatile boolean done;

        public volatile boolean cancelled;

        /**
         * 0 for the private queue, otherwise the fusion mode the upstream granted.
         */
        public int sourceMode;

        public boolean outputFused;

        public final int prefetch;

        public BufferSubscriber(Observer<? super T> downstream, Scheduler.Worker worker, int prefetch) {
            this.downstream = downstream;
            this.worker = worker;
            this.prefetch = prefetch;
        }

        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                if (disposable instanceof QueueDisposable) {
                    QueueDisposable<T> qd = (QueueDisposable<T>) disposable;
                    // 7 has bits 1 and 2 set, so the upstream may grant either mode; any other
                    // answer falls through to the private queue.
                    int m = qd.requestFusion(7);
                    // 1: synchronous fusion, the upstream queue is already complete
                    if (m == 1) {
                        this.sourceMode = m;
                        this.queue = qd;
                        // A synchronously fused queue already holds everything, so done is set and
                        // draining is scheduled at once without waiting for onNext.
                        this.done = true;
                        this.downstream.onSubscribe(this);
                        if (getAndIncrement() == 0) {
                            this.worker.schedule((Runnable)this);
                        }
                        return;
                    }
                    // 2: asynchronous fusion, the upstream fills its own queue
                    if (m == 2) {
                        this.sourceMode = m;
                        this.queue = qd;
                        this.downstream.onSubscribe(this);
                        return;
                    }
                }
                this.queue = new ArrayQueue<T>(this.prefetch);
                this.downstream.onSubscribe(this);
            }
        }

        public void onNext(T t) {
            if (done)
                return;
            // In async mode the item already sits in the upstream's queue and onNext is only a
            // wake-up, so nothing is offered here.
            if (sourceMode != 2) {
                queue.offer(t);
            }
            if (getAndIncrement() == 0) {
                worker.schedule((Runnable)this);
            }
        }

        /**
         * An error ends the stream at once and drops queued items, whereas completion waits until
         * the queue is empty; for example, with three items queued and an error set, none of them
         * reach the observer.
         */
        public boolean checkTerminated(boolean terminated, boolean empty, Observer<? super T> observer) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (terminated) {
                Throwable e = error;
                if (e != null) {
                    cancelled = true;
                    queue.clear();
                    observer.onError(e);
                    worker.dispose();
                    return true;
                } else if (empty) {
                    cancelled = true;
                    observer.onComplete();
                    worker.dispose();
                    return true;
                }
            }

            return false;
        }

        public void clear() {
            queue.clear();
        }

        /**
         * The queue is cleared here only when no drain is running; if run is active, the bumped
         * counter makes it loop again, see cancelled in checkTerminated and clear the queue
         * itself.
         */
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                upstream.dispose();
                worker.dispose();
                if (!outputFused && 0 == getAndIncrement()) {
                    queue.clear();
                }
            }
        }

        public boolean isEmpty() {
            return queue.isEmpty();
        }

        public void onComplete() {
            if (done) {
                return;
            }

            done = true;
            if (0 == getAndIncrement()) {
                worker.schedule(this);
            }
        }

        public void onError(Throwable t) {
            // A second terminal signal, or an error after completion, is not delivered downstream
            // and goes to ErrorHooks instead.
            if (done) {
                ErrorHooks.onError(t);
                return;
            }
            error = t;
            done = true;
            if (0 == getAndIncrement()) {
                worker.schedule(this);
            }
        }

        public T poll() throws Exception {
            return queue.poll();
        }

        public int requestFusion(int mode) {
            // Grants async fusion only when the requested mode holds it (2), else none (0). run()
            // then only signals, and the downstream polls.
            if ((mode & 2) == 0) {
                return 0;
            }
            outputFused = true;
            return 2;
        }

        public void run() {
            if (outputFused) {
                runBackwards();
            } else {
                runSync();
            }
        }

        // Fused output: only signals the downstream, which polls the queue itself
        void runBackwards() {
            // Starts at 1 for the scheduling that began this run; addAndGet(-missed) subtracts the
            // signals handled, so if two more arrived meanwhile the counter reads 3, drops to 2
            // and the loop repeats once more before reaching 0.
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    return;
                }

                boolean isDone = done;
                Throwable e = error;

                if (isDone && e != null) {
                    cancelled = true;
                    downstream.onError(error);
                    worker.dispose();
                    return;
                }

                // A null onNext tells the fused downstream to poll; it carries no item.
                downstream.onNext(null);

                if (isDone) {
                    cancelled = true;
                    e = error;
                    if (e != null) {
                        downstream.onError(e);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        void runSync() {
            int missed = 1;

            SimpleQueue<T> q = queue;
            Observer<? super T> observer = downstream;

            for (;;) {

                if (checkTerminated(done, q.isEmpty(), observer)) {
                    return;
                }

                for (;;) {

                    // done is read before polling so that done together with an empty poll proves
                    // nothing is left; reading it afterwards could miss an item offered just
                    // before completion.
                    boolean isDone = done;
                    T t;

                    try {
                        t = q.poll();
                    } catch (Throwable ex) {
                        // A failing poll is treated as a stream error: the upstream is cancelled,
                        // queued items are dropped and the worker is released.
                        NetUtils.rethrowIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        observer.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = t == null;

                    if (checkTerminated(isDone, empty, observer)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    observer.onNext(t);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
