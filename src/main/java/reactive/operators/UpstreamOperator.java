/*
 * Base for operators that wrap one upstream Observable<T> and emit U.
 */
package reactive.operators;

import reactive.Observable;

public abstract class UpstreamOperator<T, U> extends Observable<U> {

    public final Observable<T> source;

    public UpstreamOperator(Observable<T> source) {
        this.source = source;
    }
}
