/*
 * Simple dialog built from the dlg_bindphone layout; the caller sets its title text and OK-button
 * action through two setters.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;

public class BindPhoneDialog extends BaseDialog {
    @BindView(R.id.tv_bindphone_title)
    TextView tv_bindphone_title;
    @BindView(R.id.tv_bindphone_ok)
    TextView tv_bindphone_ok;

    public BindPhoneDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Replaces any earlier listener on the OK view, since a View keeps only one click listener.
     * The dialog does not dismiss itself here.
     */
    public void setOkClickListener(View.OnClickListener onClickListener){
        tv_bindphone_ok.setOnClickListener(onClickListener);
    }

    public  void setTitleText(String titleText){
        tv_bindphone_title.setText(titleText);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_bindphone;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

}
