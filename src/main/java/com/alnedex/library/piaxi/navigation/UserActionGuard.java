/*
 * Checks a user id before passing it on. An id that is empty, "0" or the text "null" shows a long
 * toast and goes no further. Any other id goes to the single process-wide ViewPidListener, if one
 * is set.
 */
package com.alnedex.library.piaxi.navigation;

import android.content.Context;
import android.text.TextUtils;

import com.alnedex.library.piaxi.keyboard.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserActionGuard {

    public static final UserActionGuard INSTANCE = new UserActionGuard();
    /**
     * Static, and replaced by each setViewPidListener call. While it is null, ids that pass the
     * check are dropped without any message.
     */
    private static ViewPidListener viewPidListener;

    private UserActionGuard() { }

    public final void setViewPidListener(@NotNull ViewPidListener startActCallBack) {
        Intrinsics.checkParameterIsNotNull(startActCallBack, "startActCallBack");
        viewPidListener = startActCallBack;
    }

    public final void checkViewPid(@NotNull Context context, @NotNull String viewPid) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewPid, "viewPid");
        if (TextUtils.isEmpty(viewPid) || Intrinsics.areEqual(viewPid, "0") || Intrinsics.areEqual(viewPid, "null")) {
            ToastUtils.showLongToast(context, "该用户已注销");
            return;
        }
        ViewPidListener listener = viewPidListener;
        if (listener != null) {
            listener.onViewPid(viewPid);
        }
    }

    public interface ViewPidListener {
        void onViewPid(@NotNull String pid);
    }
}
