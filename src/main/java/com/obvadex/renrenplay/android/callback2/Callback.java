/*
 * Declares a no-argument action that callers run through execute.
 */
package com.obvadex.renrenplay.android.callback2;

public interface Callback {
    void execute();
}
