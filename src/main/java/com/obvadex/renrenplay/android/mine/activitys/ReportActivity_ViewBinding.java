/*
 * Binds ReportActivity's views and click handlers with ButterKnife's helpers and releases them
 * again in unbind. The constructor looks up each view by id in the source view, fails if a
 * required view is missing or of the wrong type, and stores it into the activity's fields. The
 * three image frames are also kept here, so unbind can detach the click and long-click listeners
 * it attached. unbind may run only once; a second call throws.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.tencentsdk.emotion.views.ParsingTextView;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value marks the binding as released.
   */
  private ReportActivity target;

  /**
   * Kept apart from the activity's fields because unbind clears those fields before detaching
   * these listeners.
   */
  private View flImg1View;

  private View flImg2View;

  private View flImg3View;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Binding against the decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type. The quoted text names the
    // field in that error.
    target.titleview_report = Utils.findRequiredViewAsType(source, R.id.titleview_report, "field 'titleview_report'", TitleLayout.class);
    target.rv_report_reasons = Utils.findRequiredViewAsType(source, R.id.rv_report_reasons, "field 'rv_report_reasons'", RecyclerView.class);
    target.tv_report_imgcount = Utils.findRequiredViewAsType(source, R.id.tv_report_imgcount, "field 'tv_report_imgcount'", TextView.class);
    target.iv_report_img1 = Utils.findRequiredViewAsType(source, R.id.iv_report_img1, "field 'iv_report_img1'", ImageView.class);
    target.iv_report_img2 = Utils.findRequiredViewAsType(source, R.id.iv_report_img2, "field 'iv_report_img2'", ImageView.class);
    target.iv_report_img3 = Utils.findRequiredViewAsType(source, R.id.iv_report_img3, "field 'iv_report_img3'", ImageView.class);
    View view;
    // Each frame is bound to a field and to both handlers, and the description lists all three for
    // the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.fl_report_img1, "field 'fl_report_img1', method 'onViewClicked', and method 'onLongClicked'");
    target.fl_report_img1 = Utils.castView(view, R.id.fl_report_img1, "field 'fl_report_img1'", FrameLayout.class);
    flImg1View = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on a slot
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClicked(p0);
        // Returning true consumes the long press, so no normal click is also delivered when the
        // finger lifts.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_report_img2, "field 'fl_report_img2', method 'onViewClicked', and method 'onLongClicked'");
    target.fl_report_img2 = Utils.castView(view, R.id.fl_report_img2, "field 'fl_report_img2'", FrameLayout.class);
    flImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClicked(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_report_img3, "field 'fl_report_img3', method 'onViewClicked', and method 'onLongClicked'");
    target.fl_report_img3 = Utils.castView(view, R.id.fl_report_img3, "field 'fl_report_img3'", FrameLayout.class);
    flImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClicked(p0);
        return true;
      }
    });
    // The remaining views have no handlers and are only stored.
    target.tv_report_dynamic_name = Utils.findRequiredViewAsType(source, R.id.tv_report_dynamic_name, "field 'tv_report_dynamic_name'", ParsingTextView.class);
    target.tv_report_dynamic_content = Utils.findRequiredViewAsType(source, R.id.tv_report_dynamic_content, "field 'tv_report_dynamic_content'", ParsingTextView.class);
    target.ll_report_room = Utils.findRequiredViewAsType(source, R.id.ll_report_room, "field 'll_report_room'", LinearLayout.class);
    target.tv_report_roomid = Utils.findRequiredViewAsType(source, R.id.tv_report_roomid, "field 'tv_report_roomid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor.
    target.titleview_report = null;
    target.rv_report_reasons = null;
    target.tv_report_imgcount = null;
    target.iv_report_img1 = null;
    target.iv_report_img2 = null;
    target.iv_report_img3 = null;
    target.fl_report_img1 = null;
    target.fl_report_img2 = null;
    target.fl_report_img3 = null;
    target.tv_report_dynamic_name = null;
    target.tv_report_dynamic_content = null;
    target.ll_report_room = null;
    target.tv_report_roomid = null;

    // Detaches both listeners from each frame, since each listener holds a reference to the
    // activity.
    flImg1View.setOnClickListener(null);
    flImg1View.setOnLongClickListener(null);
    flImg1View = null;
    flImg2View.setOnClickListener(null);
    flImg2View.setOnLongClickListener(null);
    flImg2View = null;
    flImg3View.setOnClickListener(null);
    flImg3View.setOnLongClickListener(null);
    flImg3View = null;
  }
}
