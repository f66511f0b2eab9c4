package com.obvadex.renrenplay.android.find.widget;

/**
 * Result of an upload: onSuccess carries the returned data, onFail an error message.
 */
public interface StringActionListener{
    void onSuccess(String data);
    void onFail(String message);
}
