/*
 * Binds ChatFragment's title bar, more icon and list from the inflated layout, and wires the more
 * and my-friend icons to the fragment's viewClick through debounced click listeners. The
 * constructor fails through Utils.findRequiredView when a required view is absent. unbind reverses
 * the binding by nulling the fragment's fields and removing both listeners. It may run only once:
 * a second call throws IllegalStateException.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.SlideRecyclerView;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View viewChatMore;

  private View viewChatMyFriend;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.rl_chat_title = Utils.findRequiredViewAsType(source, R.id.rl_chat_title, "field 'rl_chat_title'", RelativeLayout.class);
    // The more icon is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_chat_more, "field 'iv_chat_more' and method 'viewClick'");
    target.iv_chat_more = Utils.castView(view, R.id.iv_chat_more, "field 'iv_chat_more'", ImageView.class);
    viewChatMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.srv_chat = Utils.findRequiredViewAsType(source, R.id.srv_chat, "field 'srv_chat'", SlideRecyclerView.class);
    // The my-friend icon has no field on the fragment. It is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_chat_myfriend, "method 'viewClick'");
    viewChatMyFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_chat_title = null;
    target.iv_chat_more = null;
    target.srv_chat = null;

    viewChatMore.setOnClickListener(null);
    viewChatMore = null;
    viewChatMyFriend.setOnClickListener(null);
    viewChatMyFriend = null;
  }
}
