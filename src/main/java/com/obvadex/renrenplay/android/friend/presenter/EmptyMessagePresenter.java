/*
 * Declares a presenter for a MessageBaseView that adds nothing to BasePresenter; it only forwards
 * the context, view and tag.
 */
package com.obvadex.renrenplay.android.friend.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.message.contract.MessageBaseView;

public class EmptyMessagePresenter extends BasePresenter<MessageBaseView> {

    public EmptyMessagePresenter(@NonNull Context context, MessageBaseView view, String tag) {
        super(context, view, tag);
    }
}
