/*
 * Builds a value on the first get and caches it under the instance lock. A null result is not
 * cached, so createValue runs again on the next call.
 */
package com.obvadex.renrenplay.android.util;

/**
 * 惰性创建任意（某段）值
 *
 */
public abstract class LazyValue<T> {
    private T value;

    protected abstract T createValue();

    public final T get() {
        synchronized (this) {
            if (this.value == null) {
                this.value = createValue();
            }
            return this.value;
        }
    }
}
