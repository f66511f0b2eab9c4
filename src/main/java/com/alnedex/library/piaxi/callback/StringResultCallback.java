/*
 * Receives a wrapped string result on success, or a status code and message on failure.
 */
package com.alnedex.library.piaxi.callback;

import com.alnedex.android.api.basic_data.BasicBean;

import org.jetbrains.annotations.NotNull;

public interface StringResultCallback {
    void onStringResult(@NotNull BasicBean<String> result);
    void onFail(int statusCode, @NotNull String msg);
}
