/*
 * Fills ChatSearchActivity's view fields from the layout and sends clicks on the search button and
 * the clear-input icon to the activity's onViewCLicked, and unbind undoes both. The one-argument
 * constructor starts the lookup at the window's decor view, so the activity's content view must
 * already be set. unbind may run only once per binding, because a second call finds target null
 * and throws.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class ChatSearchActivity_ViewBinding implements Unbinder {
  private ChatSearchActivity target;

  /**
   * Holds the clickable view so unbind can still remove its listener after the target reference
   * has been cleared.
   */
  private View viewSearchImage;

  private View viewClearInput;

  @UiThread
  public ChatSearchActivity_ViewBinding(ChatSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSearchActivity_ViewBinding(final ChatSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", TitleLayout.class);
    target.et_search_input = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'et_search_input'", EditText.class);
    // findRequiredView fails when the layout lacks this id. The description string only feeds that
    // error message, naming the field and handler that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_search_image, "field 'tv_search_image' and method 'onViewCLicked'");
    target.tv_search_image = Utils.castView(view, R.id.tv_search_image, "field 'tv_search_image'", TextView.class);
    viewSearchImage = view;
    // A debouncing listener drops further clicks until the main thread's next pass, so a quick
    // double tap reaches onViewCLicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'iv_clear_input' and method 'onViewCLicked'");
    target.iv_clear_input = Utils.castView(view, R.id.iv_clear_input, "field 'iv_clear_input'", ImageView.class);
    viewClearInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    target.recyclerView_result = Utils.findRequiredViewAsType(source, R.id.recyclerView_result, "field 'recyclerView_result'", CommonRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_title = null;
    target.et_search_input = null;
    target.tv_search_image = null;
    target.iv_clear_input = null;
    target.recyclerView_result = null;

    // Listeners are removed before the holders are cleared, so the views stop referencing
    // anonymous listeners that capture the activity.
    viewSearchImage.setOnClickListener(null);
    viewSearchImage = null;
    viewClearInput.setOnClickListener(null);
    viewClearInput = null;
  }
}
