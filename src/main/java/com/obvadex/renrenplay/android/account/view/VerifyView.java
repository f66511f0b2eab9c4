package com.obvadex.renrenplay.android.account.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

/**
 * View for verification flows: messages, a countdown in seconds, and completion.
 */
public interface VerifyView extends IBaseView {
    void showSuccessMessage(String message);
    void showErrorMessage(String message);
    void showWarning(String message);
    void showCountdown(int remainingSeconds);
    void onTaskFinished();
}
