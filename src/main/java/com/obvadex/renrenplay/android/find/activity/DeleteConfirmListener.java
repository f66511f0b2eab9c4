/*
 * Runs the action confirmed in the detail screen's more-menu. It does so only once the detail has
 * loaded. The item's text picks between deleting and shielding, and both calls use the loaded
 * dynamic's ids.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;

/**
 * Confirm action for the more-menu. The delete item calls deleteDynamic with the dynamic id; any
 * other item calls shieldUser for the author.
 */
class DeleteConfirmListener implements CustomTipsDialog.OnSubmitListener {
    final MenuItemListener menuListener;
    final String itemName;

    DeleteConfirmListener(MenuItemListener menuListener, String itemName) {
        this.menuListener = menuListener;
        this.itemName = itemName;
    }

    @Override
    public void onSubmitClick() {
        // Without a loaded detail nothing is sent and the dialog stays open, because the dismiss
        // call sits inside this check.
        if (menuListener.detailActivity.dynamicDetail != null) {
            if (TextUtils.equals(menuListener.detailActivity.getResources().getString(R.string.del),
                    itemName)) {
                menuListener.detailActivity.getPresenter().deleteDynamic(menuListener.detailActivity.dynamicDetail.id);
            } else {
                menuListener.detailActivity.getPresenter().shieldUser(menuListener.detailActivity.dynamicDetail.id,
                        menuListener.detailActivity.dynamicDetail.create_user_id,1);
            }
            menuListener.confirmDialog.dismiss();
        }

    }
}
