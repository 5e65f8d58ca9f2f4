/*
 * Runs the supplied function on the first get and caches its result; a non-null lazyFunc means the
 * value is not yet computed.
 */
package cn.talvatro.utility;

import android.support.annotation.NonNull;

public final class Lazy<T> {
    public Lazy(@NonNull LazyFunc<T> func) {
        lazyFunc = func;
    }

    public @NonNull T get() {
        if (lazyFunc != null) {
            return compute();
        } else {
            return value;
        }
    }

    public interface LazyFunc<T> {
        @NonNull T init();
    }

    private synchronized @NonNull T compute() {
        if (lazyFunc != null) {
            value = lazyFunc.init();
            // Cleared only after value is set, so if init throws, the next get tries again.
            lazyFunc = null;
        }

        return value;
    }

    private T value;
    private volatile LazyFunc<T> lazyFunc;
}
