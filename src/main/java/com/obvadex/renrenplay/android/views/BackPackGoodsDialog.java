/*
 * Builds a dialog in code, under the shareBottomDialog style, showing an item's icon and name and
 * one button whose action depends on is_used. A tap calls ForumApi.removeMallItem or useMallItem
 * with goods.id. On success the listener gets both onGoodsChanged calls, then onGoodsUnselected or
 * onGoodsSelected, and the dialog closes. On failure a toast shows the message and the dialog
 * stays open. GoodsDialogListener has only default methods, so callers override just what they
 * need.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.beans.GoodsBeans;
import com.obvadex.renrenplay.android.network.api.ForumApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ToastUtils;

/**
 * 背包物品：图和名字，“使用”或“卸下”
 */
public class BackPackGoodsDialog extends Dialog {

    public BackPackGoodsDialog(Activity activity, final GoodsBeans goods, final GoodsDialogListener listener) {
        super(activity, R.style.shareBottomDialog);
        // Sizes are in dp multiplied by density, e.g. 80 dp at density 3 gives 240 px.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * density);
        layout.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(activity);
        layout.addView(icon, new LinearLayout.LayoutParams((int) (80 * density), (int) (80 * density)));
        TextView name = new TextView(activity);
        name.setTextColor(Color.parseColor("#333333"));
        name.setGravity(Gravity.CENTER);
        layout.addView(name);
        // Any non-zero is_used counts as in use; the flag is fixed here, so the label and the
        // action stay the same while the dialog is open.
        final boolean inUse = goods.is_used != 0;
        TextView button = new TextView(activity);
        button.setText(inUse ? "卸下" : "使用");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor("#FF7A45"));
        button.setGravity(Gravity.CENTER);
        layout.addView(button, new LinearLayout.LayoutParams((int) (120 * density), (int) (40 * density)));
        // With no good, the icon and name stay empty, but the button still acts on goods.id.
        if (goods.good != null) {
            ImageLoaderUtil.loadImageDefault(icon, goods.good.icon);
            name.setText(goods.good.name);
        }
        button.setOnClickListener(v -> {
            // A callback is built for each tap, so repeated taps send repeated requests.
            ApiClient.ResultCallback callback = new ApiClient.ResultCallback() {
                @Override
                public void onSuccess(Object data, String body) {
                    if (listener != null) {
                        listener.onGoodsChanged();
                        listener.onGoodsChanged(goods.good_category_id);
                        if (inUse) {
                            listener.onGoodsUnselected();
                        } else {
                            // The request used goods.id, but the selection is reported with
                            // goods.good_id.
                            listener.onGoodsSelected(goods.good_id);
                        }
                    }
                    // The dialog is dismissed on success even when no listener was given.
                    dismiss();
                }

                @Override
                public void onFail(int code, String msg, String body) {
                    ToastUtils.showShortToast(msg);
                }
            };
            if (inUse) {
                ForumApi.removeMallItem(goods.id, callback);
            } else {
                ForumApi.useMallItem(goods.id, callback);
            }
        });
        setContentView(layout);
        // A touch outside the dialog closes it without any request.
        setCanceledOnTouchOutside(true);
    }

    public interface GoodsDialogListener {
        default void onGoodsChanged() {
        }

        default void onGoodsChanged(int goodsType) {
        }

        default void onGoodsSelected(int goodId) {
        }

        default void onGoodsUnselected() {
        }
    }
}
