package com.obvadex.renrenplay.android.find.widget;

/**
 * Callback with two actions, each carrying one string payload.
 */
public interface StringActionListener{
    void onPrimary(String data);
    void onSecondary(String data);
}
