/*
 * Extends XRecyclerView with a common refresh header, a load-more footer and one real header,
 * headerContainer, which stacks caller header views above an empty-state area. init() builds the
 * header, the inner header views container and the empty container, then registers the header
 * through the overridden addHeaderView. The empty area holds one view at a time, tracked in
 * currentEmptyView. That view is either the built-in image-and-text placeholder or a caller's
 * view. The show and set methods swap it in, and visibility is toggled on emptyContainer.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.CommonLoadingFooter;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.CommonRefreshHeader;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;

public class CommonRecycleView extends XRecyclerView {

  private CommonLoadingFooter loadingFooter;
  private CommonRefreshHeader refreshHeader;
  private LinearLayout defaultEmptyView;
  /**
   * Holds exactly the current empty view and sits below headerViewsContainer inside
   * headerContainer, so the empty state scrolls as part of the header.
   */
  private FrameLayout emptyContainer;
  private ImageView emptyImage;
  private TextView emptyText;
  /**
   * The only view passed to super.addHeaderView; addHeaderView recognises it by identity.
   */
  private LinearLayout headerContainer;
  /**
   * Receives views from addHeaderView, which clears it first, so it holds at most one caller
   * header at a time.
   */
  private LinearLayout headerViewsContainer;
  /**
   * Lets the show and set methods tell whether a swap is needed; while the default placeholder is
   * installed, it is defaultEmptyView.
   */
  private View currentEmptyView;

  public CommonRecycleView(Context context) {
    super(context);
  }

  public CommonRecycleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CommonRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void initEmptyView() {
    emptyContainer = new FrameLayout(getContext());
    emptyContainer
        .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

    defaultEmptyView = new LinearLayout(getContext());
    defaultEmptyView.setOrientation(LinearLayout.VERTICAL);
    defaultEmptyView.setGravity(Gravity.CENTER);
    // Gives 12dp side padding, 50dp top and 100dp bottom, so the placeholder sits above centre in
    // its area.
    int padding = DimensionUtils.instance().dip2px(getContext(), 12.0F);
    int paddingTop = DimensionUtils.instance().dip2px(getContext(), 50.0F);
    int paddingBottom = DimensionUtils.instance().dip2px(getContext(), 100.0F);
    defaultEmptyView.setPadding(padding, paddingTop, padding, paddingBottom);

    emptyImage = new ImageView(getContext());
    emptyImage.setMinimumHeight(DimensionUtils.instance().dip2px(getContext(), 100.0F));
    emptyImage.setAdjustViewBounds(true);
    emptyImage.setImageResource(R.drawable.common_ic_wu_content);
    emptyImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    defaultEmptyView.addView(emptyImage);

    emptyText = new TextView(getContext());
    emptyText.setTextColor(ContextCompat.getColor(getContext(), R.color.c_666666));
    emptyText.setText("抱歉,暂时没有内容");
    emptyText.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    int margin = DimensionUtils.instance().dip2px(getContext(), 10.0F);
    emptyParams.topMargin = margin;
    emptyParams.leftMargin = margin;
    emptyParams.rightMargin = margin;
    emptyParams.bottomMargin = margin;
    defaultEmptyView.addView(emptyText, emptyParams);

    LinearLayout.LayoutParams defaultEmptyParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    defaultEmptyView.setLayoutParams(defaultEmptyParams);

    // The placeholder starts hidden and installed, so showCurrentEmptyView can reveal it without
    // calling showDefaultEmptyView first.
    defaultEmptyView.setVisibility(GONE);
    currentEmptyView = defaultEmptyView;

    emptyContainer.addView(defaultEmptyView);
  }

  /**
   * Only the internal header container is added as a real header; any other view
   * replaces the content of the inner header views container.
   */
  @Override
  public void addHeaderView(View header) {
    // Only the internal container is forwarded to XRecyclerView; a second caller header replaces
    // the first rather than stacking.
    if (header == headerContainer) {
      super.addHeaderView(headerContainer);
    } else {
      if (headerViewsContainer != null) {
        headerViewsContainer.removeAllViews();
      }
      headerViewsContainer.addView(header);
    }
  }

  /**
   * Removes caller headers but keeps headerContainer and the empty area registered.
   */
  public void clearHeaderViews() {
    if (headerViewsContainer != null) {
      headerViewsContainer.removeAllViews();
    }
  }

  public void hideEmptyContainer() {
    if (emptyContainer != null) {
      emptyContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Installs a caller's view as the empty view and makes both the view and the container visible.
   * A null view is ignored.
   */
  public void showCustomEmptyView(View view) {
    if (view != null) {
      // Clears the previous empty view only when switching views, so calling again with the same
      // view keeps it in place.
      if (currentEmptyView != view) {
        emptyContainer.removeAllViews();
      }
      if (view.getParent() == null) {
        emptyContainer.addView(view);
      } else {
        // A view already inside emptyContainer is left alone; a view held by another parent is
        // detached first, because a view can have only one parent.
        if (view.getParent() != emptyContainer) {
          ((ViewGroup)view.getParent()).removeView(view);
          emptyContainer.addView(view);
        }
      }
      currentEmptyView = view;
      view.setVisibility(View.VISIBLE);
      emptyContainer.setVisibility(View.VISIBLE);
    }
  }

  public int getDefaultImageRes() {
    return R.drawable.common_ic_wu_content;
  }

  public FrameLayout getEmptyLayout() {
    return emptyContainer;
  }

  /**
   * Passes res 0, so the image is hidden and only the text shows; an empty text hides both.
   */
  public TextView showEmptyText(String text) {
    showDefaultEmptyView(text, 0);
    return emptyText;
  }

  public void showCurrentEmptyView() {
    if (emptyContainer != null) {
      if (currentEmptyView != null) {
        currentEmptyView.setVisibility(View.VISIBLE);
      }
      emptyContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * initEmptyView must run before emptyContainer is added to headerContainer, and headerContainer
   * must be complete before addHeaderView registers it.
   */
  @Override
  public void init() {
    refreshHeader = new CommonRefreshHeader(getContext());
    setRefreshHeader(refreshHeader);
    loadingFooter = new CommonLoadingFooter(getContext());
    setLoadingMoreFooter(loadingFooter);

    headerContainer = new LinearLayout(getContext());
    headerContainer.setOrientation(LinearLayout.VERTICAL);
    headerContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    headerContainer.setGravity(Gravity.CENTER);

    headerViewsContainer = new LinearLayout(getContext());
    headerViewsContainer.setOrientation(LinearLayout.VERTICAL);
    headerViewsContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    headerViewsContainer.setGravity(Gravity.CENTER);

    initEmptyView();

    headerContainer.addView(headerViewsContainer);
    headerContainer.addView(emptyContainer);

    addHeaderView(headerContainer);
    loadMoreComplete();
  }

  public void showEmptyImage(int res) {
    showDefaultEmptyView(null, res);
  }

  /**
   * Reinstalls the placeholder if a custom view replaced it. A res above 0 shows that image and 0
   * hides it. Text that is null or empty hides the text line. For example, showEmptyImage(r)
   * passes null, which leaves only the image visible.
   */
  public void showDefaultEmptyView(String text, int res) {
    if (defaultEmptyView != null) {
      if (currentEmptyView != defaultEmptyView) {
        emptyContainer.removeAllViews();
        emptyContainer.addView(defaultEmptyView);
        currentEmptyView = defaultEmptyView;
      }
      defaultEmptyView.setVisibility(VISIBLE);
      if (res > 0) {
        emptyImage.setVisibility(VISIBLE);
        emptyImage.setImageResource(res);
      } else {
        emptyImage.setVisibility(GONE);
      }
      if (TextUtils.isEmpty(text)) {
        emptyText.setVisibility(GONE);
      } else {
        emptyText.setText(text);
        emptyText.setVisibility(VISIBLE);
      }
      emptyContainer.setVisibility(VISIBLE);
    }
  }

  @Override
  public void removeHeaderView(@NonNull View header) {
    if (headerViewsContainer != null) {
      headerViewsContainer.removeView(header);
    }
  }

  /**
   * Does the same swap as showCustomEmptyView but leaves emptyContainer hidden, so the view
   * appears only after showCurrentEmptyView.
   */
  public void setCustomEmptyView(View view) {
    if (view != null) {
      if (currentEmptyView != view) {
        emptyContainer.removeAllViews();
      }
      if (view.getParent() == null) {
        emptyContainer.addView(view);
      } else {
        if (view.getParent() != emptyContainer) {
          ((ViewGroup)view.getParent()).removeView(view);
          emptyContainer.addView(view);
        }
      }
      currentEmptyView = view;
      view.setVisibility(View.VISIBLE);
      emptyContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Routes the platform-style setEmptyView through the header-based empty area instead of a
   * separate view.
   */
  @Override
  public void setEmptyView(View view) {
    setCustomEmptyView(view);
  }
}
