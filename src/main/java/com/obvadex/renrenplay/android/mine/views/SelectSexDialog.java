/*
 * Lets the user choose between two sex values and confirm the choice. Tapping an option sets
 * selectedSex to 1 or 2 and marks the matching view as selected. Submit reports selectedSex to the
 * listener only when it differs from the value given to the constructor, then dismisses the dialog
 * either way.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;

/**
 * 选择性别
 */
public class SelectSexDialog extends BaseDialog {
    @BindView(R.id.tv_selectsex_woman)
    TextView tv_selectsex_woman;
    @BindView(R.id.tv_selectsex_man)
    TextView tv_selectsex_man;
    private SexSelectListener listener;
    /**
     * Never changed after construction, so submit can tell whether the choice moved.
     */
    private int initialSex;
    private int selectedSex;

    public SelectSexDialog(@NonNull Context context, int sex) {
        super(context);
        this.initialSex = sex;
        this.selectedSex = sex;
        updateSelection(sex);
    }

    public void setListener(SexSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 1 selects the man view and 2 the woman view, and each clears the other. Any other value
     * leaves both views as they were.
     */
    private void updateSelection(int sex) {
        if (sex == 1) {
            tv_selectsex_man.setSelected(true);
            tv_selectsex_woman.setSelected(false);
        } else if (sex == 2) {
            tv_selectsex_woman.setSelected(true);
            tv_selectsex_man.setSelected(false);
        }


    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_select_sex;
    }

    @Override
    protected void initData() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView(View rootView) {


    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_selectsex_man, R.id.tv_selectsex_woman, R.id.tv_selectsex_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_selectsex_man:
                selectedSex = 1;
                updateSelection(selectedSex);
                break;
            case R.id.tv_selectsex_woman:
                selectedSex = 2;
                updateSelection(selectedSex);
                break;
            case R.id.tv_selectsex_submit:
                // Only the final choice is compared with the starting one. For example, starting
                // at 1, tapping woman and then man submits nothing, because the value is back at
                // 1.
                if (initialSex != selectedSex) {
                    if (listener != null) {
                        listener.onSexSelected(selectedSex);
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface SexSelectListener {
        void onSexSelected(int sex);
    }
}
