/*
 * Receives the wrapped result of a voice upload on success, or a status code and message on
 * failure.
 */
package com.alnedex.library.piaxi.callback;

import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.script.VoiceUploadBean;

import org.jetbrains.annotations.NotNull;

public interface VoiceUploadCallback {
    void onVoiceUploaded(@NotNull BasicBean<VoiceUploadBean> bean);
    void onFail(int statusCode, @NotNull String msg);
}
