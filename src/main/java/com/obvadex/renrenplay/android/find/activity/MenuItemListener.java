/*
 * Handles a tap in the detail screen's more-menu by its position. Position 0 opens a confirm
 * dialog whose text depends on whether the item is delete or shield, and DeleteConfirmListener
 * carries out the confirmed choice. Position 1 opens the report flow when its name is the report
 * string.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.text.TextUtils;
import android.view.View;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;

class MenuItemListener implements OnItemViewClickListener {
    CustomTipsDialog confirmDialog;

    final DynamicDetailActivity detailActivity;

    MenuItemListener(DynamicDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onItemViewClick(View view, String itemName, int position) {
        switch (position) {
            case 0:

                // The dialog and the item name it confirms are fixed at the first tap.
                // showMoreMenu attaches a new listener each time the menu opens, so this cache
                // lasts one menu session.
                if (confirmDialog == null) {
                    confirmDialog = new CustomTipsDialog(detailActivity);
                    confirmDialog.setSubmitListener(new DeleteConfirmListener(this, itemName));
                }

                // Any other item name at position 0 leaves the tip text empty.
                String tips = "";
                if (TextUtils.equals(detailActivity.getResources().getString(R.string.del),
                        itemName)) {
                    tips = "确定删除这条动态吗？";
                } else if (TextUtils.equals(detailActivity.getResources().getString(R.string.shield),
                        itemName)) {
                    tips = "确定屏蔽Ta的动态吗？";
                }
                confirmDialog.showTips("", tips, true, "确定");
                confirmDialog.show();
                break;
            case 1:
                if (TextUtils.equals(detailActivity.getResources().getString(R.string.report),
                        itemName)) {
                    if (detailActivity.getPresenter() != null) {
                        detailActivity.getPresenter().openReport(detailActivity, detailActivity.dynamicDetail);
                    }
                }
                break;
            default:
                break;
        }
    }
}
