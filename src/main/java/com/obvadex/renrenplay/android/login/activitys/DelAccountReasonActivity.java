/*
 * Second step of account deletion. It lists deletion reasons, lets the user check at most one,
 * accepts free text, and on confirm asks for a code in a dialog before calling the delete API.
 * showReportReasons fills the adapter and installs the single-choice click logic. That logic and
 * submitDeletion share selectedReason and selectedReasonId. On success it shows a toast, updates
 * any active voice room UI and exits through the session manager.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.view.ReportReasonView;
import com.obvadex.renrenplay.android.account.UserApi;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.profile.presenter.ReportReasonPresenter;
import com.obvadex.renrenplay.android.login.views.DelAccountCodeDialog;
import com.obvadex.renrenplay.android.mine.beans.ReportReasonBean;
import com.obvadex.renrenplay.android.adapter3.ReportReasonAdapter;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;

import java.util.List;

public class DelAccountReasonActivity extends BaseActivity<ReportReasonPresenter> implements ReportReasonView {

    @BindView(R.id.tl_title)
    TitleLayout tl_title;

    @BindView(R.id.rv_del_reason)
    RecyclerView rv_del_reason;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.et_input_reason)
    EditText et_input_reason;

    private ReportReasonAdapter reasonAdapter;

    /**
     * The reason currently checked in the list, or null when none is.
     */
    private ReportReasonBean selectedReason;

    private String inputText;

    /**
     * -1 means no reason; this is the id sent to the API when nothing is checked at confirm.
     */
    private int selectedReasonId = -1;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DelAccountReasonActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected ReportReasonPresenter getPresenter() {
        return new ReportReasonPresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_del_account_reason;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getPresenter() != null) {
            getPresenter().loadReportReasons();
        }
        initViews();
    }

    private void initViews() {
        tl_title.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public void onSave() {

            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDeletion();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rv_del_reason.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new ReportReasonAdapter();
        rv_del_reason.setAdapter(reasonAdapter);
    }

    @Override
    public void showReportReasons(List<ReportReasonBean> data) {
        // setNewInstance replaces the adapter's data with the given list. The listener set here
        // replaces any earlier one each time reasons arrive.
        reasonAdapter.setNewInstance(data);
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (adapter == null) {
                    return;
                }
                // Walks every item so that at most one stays checked: the tapped item toggles and
                // every other item is cleared. For example, with item 0 checked, tapping item 2
                // checks 2, clears 0 and makes item 2 the selection. Tapping item 2 again clears
                // it and resets the selection to null and -1.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        if (!reasonAdapter.getData().get(i).isChecked) {
                            reasonAdapter.getData().get(i).isChecked = true;
                            selectedReason = reasonAdapter.getData().get(position);
                        } else {
                            reasonAdapter.getData().get(i).isChecked = false;
                            selectedReason = null;
                            selectedReasonId = -1;
                        }
                    } else {
                        reasonAdapter.getData().get(i).isChecked = false;
                    }
                }
                // Every row is redrawn because any row's checked state may have changed.
                reasonAdapter.notifyDataSetChanged();
            }
        });
    }

    private void submitDeletion() {
        // The id is copied only when a reason exists. Otherwise it is -1, as before a reason is
        // chosen or after the chosen one is unchecked.
        if (selectedReason != null) {
            selectedReasonId = selectedReason.id;
        }
        DelAccountCodeDialog dialog = new DelAccountCodeDialog(this);
        dialog.setOnCodeConfirmListener(new DelAccountCodeDialog.OnCodeConfirmListener() {
            @Override
            public void onCodeConfirm(String code) {
                // Sends the code from the dialog, the reason id (-1 when none) and the trimmed
                // free text, which may be empty.
                UserApi.deleteAccount(code, selectedReasonId, et_input_reason.getText().toString().trim(), new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        ToastUtils.showLongToast("注销成功");
                        // Takes the topmost tracked activity, which need not be this one. It is
                        // used both for the voice room check and as the argument to exitApp.
                        Activity activity = ActivityStack.getInstance().getCurrentActivity();
                        // With a voice room active, the room's owner views are reset if it is on
                        // top. Otherwise the floating view, when present, gets state 1 and is
                        // redrawn.
                        if (PlayApplication.getInVoiceRoom()) {
                            if (activity instanceof VoiceRoomMainActivity) {
                                VoiceRoomMainActivity voiceRoomMainActivity = (VoiceRoomMainActivity) activity;
                                voiceRoomMainActivity.resetOwnerViews();
                            } else {
                                if (FloatViewManager.getInstance() != null) {
                                    if (FloatViewManager.getInstance().getFloatView() != null) {
                                        FloatViewManager.getInstance().getFloatView().state = 1;
                                        FloatViewManager.getInstance().getFloatView().refresh();
                                    }
                                }
                            }
                        }
                        // This screen is finished before exitApp runs. The cast requires the top
                        // activity to be a BaseActivity.
                        finish();
                        UserSessionManager.getInstance().exitApp((BaseActivity) activity);
                    }

                    @Override
                    public void onFail(int errorCode, String errorString, String extra) {
                        // On failure only the server's error text is shown, and the screen stays
                        // open so the user can confirm again.
                        ToastUtils.showLongToast(errorString);
                    }
                });
            }
        });
        // Nothing is sent to the server until the dialog reports a code.
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showRootLayoutStatus(int i) {

    }

}
