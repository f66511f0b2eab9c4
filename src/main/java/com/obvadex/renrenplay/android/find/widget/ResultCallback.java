/*
 * Generic callback that delivers one result of type T.
 */
package com.obvadex.renrenplay.android.find.widget;

public interface ResultCallback<T>{
    void onResult(T item);
}
