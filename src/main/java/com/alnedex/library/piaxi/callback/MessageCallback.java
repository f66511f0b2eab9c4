/*
 * Delivers one page of loaded messages with a flag for a further page, or a failure's status and
 * message.
 */
package com.alnedex.library.piaxi.callback;

import com.alnedex.android.api.bean.message.NewMessageBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface MessageCallback {
    void onMessagesLoaded(int statusCode, @NotNull String msg, boolean hasNextPage, @NotNull List<NewMessageBean> messages);
    void onFail(int statusCode, @NotNull String msg);
}
