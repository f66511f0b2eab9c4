/*
 * Handles a menu choice on one DynamicBean row of DynamicAdapter. Type 0 asks for confirmation in
 * a CustomTipsDialog, and its submit goes to DeleteConfirmListener. That listener deletes the item
 * when the menu text equals R.string.del and otherwise reports and removes it. Type 1 opens the
 * report screen when the text equals R.string.report. Menu entries are told apart only by
 * comparing their display text with string resources.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;

/**
 * 公共举报点击监听
 */
class ReportMenuListener implements OnItemViewClickListener {

    private DynamicAdapter adapter;
    /**
     * Row index handed on to deleteDynamic or reportAndRemove.
     */
    private int position;
    private DynamicBean dynamicBean;

    ReportMenuListener(DynamicAdapter adapter, int position, DynamicBean dynamicBean) {
        this.adapter = adapter;
        this.position = position;
        this.dynamicBean = dynamicBean;
    }

    @Override
    public void onItemViewClick(View view, String menu, int type) {
        // Any type other than 0 or 1 is ignored.
        switch (type) {
            case 0:
                CustomTipsDialog customTipsDialog = new CustomTipsDialog(adapter.activity);
                customTipsDialog.setSubmitListener(new DeleteConfirmListener(this, menu, customTipsDialog));
                // A type 0 menu matching neither del nor shield leaves the tip empty. The dialog
                // still opens, and confirming it takes the report-and-remove branch.
                String tip = "";
                if (TextUtils.equals(adapter.activity.getResources().getString(R.string.del), menu)) {
                    tip = "确定删除这条动态吗？";
                } else if (TextUtils.equals(adapter.activity.getResources().getString(R.string.shield), menu)) {
                    tip = "确定屏蔽Ta的动态吗？";
                }
                customTipsDialog.showTips("", tip, true, "确定");
                customTipsDialog.show();
                break;
            case 1:
                if (TextUtils.equals(adapter.activity.getResources().getString(R.string.report), menu)) {
                    adapter.openReport(adapter.activity, dynamicBean);
                }
                break;
        }
    }

    /**
     * 删除或屏蔽的确认回调
     */
    class DeleteConfirmListener implements CustomTipsDialog.OnSubmitListener {

        final ReportMenuListener reportListener;
        final String itemText;
        final CustomTipsDialog dialog;

        DeleteConfirmListener(ReportMenuListener reportListener, String itemText, CustomTipsDialog dialog) {
            this.reportListener = reportListener;
            this.itemText = itemText;
            this.dialog = dialog;
        }

        @Override
        public void onSubmitClick() {
            // Only an exact del match deletes. Every other text, including shield, calls
            // reportAndRemove with the item's creator and the value 1.
            if (TextUtils.equals(reportListener.adapter.activity.getResources().getString(R.string.del), itemText)) {
                reportListener.adapter.deleteDynamic(reportListener.position, reportListener.dynamicBean.id);
            } else {
                reportListener.adapter.reportAndRemove(reportListener.position, reportListener.dynamicBean.id,
                        reportListener.dynamicBean.create_user_id, 1);
            }
            // The dialog is dismissed after the adapter call returns.
            dialog.dismiss();
        }
    }
}
