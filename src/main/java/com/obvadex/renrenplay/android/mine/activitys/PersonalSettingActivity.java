/*
 * Screen of per-user block and privacy switches plus report and delete-friend actions, driven by a
 * BlockSettingsPresenter that answers through the ItemStateView callbacks. initData reads the user
 * id, name and friend flag from the launch extras, hides the delete entry for non-friends and asks
 * the presenter for the current states, which arrive in showStats. Each switch maps to a numeric
 * type from 1 to 4, used both when a toggle goes to the presenter and when setBlockState updates
 * one switch. The dataLoaded flag keeps switch events from reaching the presenter until showStats
 * has filled in the initial states. A completed delete arrives through showEmptyState, which sets
 * RESULT_USER_DELETED for the activity that launched this screen via start.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.presenter.BlockSettingsPresenter;
import com.obvadex.renrenplay.android.report.views.ItemStateView;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.SwitchButton;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class PersonalSettingActivity extends BaseActivity<BlockSettingsPresenter> implements ItemStateView {
    /**
     * Request code that start passes to startActivityForResult, so the launching activity can
     * recognise this screen's result; RESULT_USER_DELETED is the result code set after a
     * successful delete.
     */
    public static final int REQUEST_PERSONAL_SETTING = 0x2CE;
    public static final int RESULT_USER_DELETED = 0x2CF;

    @BindView(R.id.sb_personalsetting_bandynamic)
    SwitchButton sb_personalsetting_bandynamic;
    @BindView(R.id.sb_personalsetting_baninvite)
    SwitchButton sb_personalsetting_baninvite;
    @BindView(R.id.sb_personalsetting_invisible)
    SwitchButton sb_personalsetting_invisible;
    @BindView(R.id.sb_personalsetting_black)
    SwitchButton sb_personalsetting_black;
    @BindView(R.id.tv_personal_delete)
    TextView tv_personal_delete;

    /**
     * Target user read from the launch extras; it keeps its default of 0 when initData receives a
     * null bundle.
     */
    private long userId;
    private String userName;
    // 标记是否加载了数据
    private boolean dataLoaded = false;

    @Override
    public int getContentLayout() {
        return R.layout.act_personal_setting;
    }

    @Override
    public void initData(Bundle bundle) {
        initTitleBar();
        // The bundle carries the extras written by start; with no bundle the name stays null and
        // the delete entry keeps its layout visibility.
        if (bundle != null) {
            userId = bundle.getLong("user_id");
            userName = bundle.getString("user_name");
            boolean isFriend = bundle.getBoolean("is_friend");
            tv_personal_delete.setVisibility(isFriend ? View.VISIBLE : View.GONE);
        }

        // The loaded states come back through showStats, which is the only place dataLoaded
        // becomes true.
        if (getPresenter() != null) {
            getPresenter().loadUserStatus(userId);
        }
    }

    private void initTitleBar() {
        TitleLayout titleLayout = findViewById(R.id.titleview_personalsetting);
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onSave() {
            }
        });
    }

    /**
     * The extra keys written here must match the ones initData reads, or the screen opens with
     * default values.
     */
    public static void start(Activity activity, long userId, boolean isFriend, String userName) {
        Intent intent = new Intent(activity, PersonalSettingActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("is_friend", isFriend);
        intent.putExtra("user_name", userName);
        activity.startActivityForResult(intent, REQUEST_PERSONAL_SETTING);
    }

    @OnCheckedChanged({R.id.sb_personalsetting_black, R.id.sb_personalsetting_invisible,
            R.id.sb_personalsetting_baninvite, R.id.sb_personalsetting_bandynamic})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores events until showStats has run, so change events raised while the loaded states
        // are applied are not sent back to the presenter as if the user had toggled them.
        if (!dataLoaded) return;
        // Type codes are the same 1 to 4 mapping that setBlockState uses; for example the
        // black-list switch gives 4. An unknown id leaves 0 and nothing is sent.
        int type = 0;
        switch (buttonView.getId()) {
            case R.id.sb_personalsetting_bandynamic:
                type = 1;
                break;
            case R.id.sb_personalsetting_baninvite:
                type = 2;
                break;
            case R.id.sb_personalsetting_invisible:
                type = 3;
                break;
            case R.id.sb_personalsetting_black:
                type = 4;
                break;
        }

        if (getPresenter() != null && type != 0) {
            // The presenter receives the inverse of the switch position: UserApi.setBlockUser
            // unblocks on true, so a switch turned on (blocked) sends false.
            getPresenter().setBlockUser(userId, type, !isChecked);
        }
    }

    @OnClick({R.id.tv_personal_delete, R.id.tv_personalsetting_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Report needs no presenter and goes straight to ReportActivity with this user's id.
            case R.id.tv_personalsetting_report:
                ReportActivity.start(this, userId, 1);
                break;
            case R.id.tv_personal_delete:
                // Deleting only opens the presenter's delete dialog; a completed delete comes back
                // through showEmptyState.
                if (getPresenter() != null) {
                    getPresenter().showDeleteFriendDialog(this, userId, userName);
                }
                break;
        }
    }

    /**
     * These two ItemStateView callbacks are no-ops here, so presenter calls to them change nothing
     * on this screen.
     */
    @Override
    public void showRootLayoutStatus(int i) {

    }

    @Override
    public void setFollowState(int followState, boolean enable) {

    }

    @Override
    protected BlockSettingsPresenter createPresenter() {
        // The activity fills two argument slots; as it implements ItemStateView it can also serve
        // as the presenter's view callback.
        return new BlockSettingsPresenter(this, this, initTag());
    }

    @Override
    public void showStats(int isBandynamic, int isShardingBlack, int isByinvite, int isShowToVisitor) {
        // A value of 1 turns a switch on and any other value turns it off; the argument order
        // differs from the order of these calls, so isByinvite feeds the ban-invite switch and
        // isShowToVisitor the invisible one.
        sb_personalsetting_baninvite.setChecked(isByinvite == 1);
        sb_personalsetting_invisible.setChecked(isShowToVisitor == 1);
        sb_personalsetting_black.setChecked(isShardingBlack == 1);
        sb_personalsetting_bandynamic.setChecked(isBandynamic == 1);
        // Set only after all four setChecked calls, so any change events they raise are dropped by
        // onCheckedChanged; moving it above them would send the loaded states straight back to the
        // presenter.
        dataLoaded = true;
        // postInvalidate requests a redraw on a later frame of the UI thread and can be called
        // from any thread.
        sb_personalsetting_baninvite.postInvalidate();
        sb_personalsetting_invisible.postInvalidate();
        sb_personalsetting_black.postInvalidate();
        sb_personalsetting_bandynamic.postInvalidate();
    }

    @Override
    public void showEmptyState() {
        // Work is posted to the main handler, so the view, dialog and setResult calls run on the
        // UI thread whichever thread called this method.
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The null check covers the case where unbind has already cleared the field before
                // the posted task runs.
                if (tv_personal_delete != null) {
                    tv_personal_delete.setVisibility(View.GONE);
                }
                if (getPresenter() != null) {
                    getPresenter().dismissTipsDialog();
                }

                // Refreshes the shared friend cache after the delete.
                FriendCache.getInstance().fetchFriendList(null, PersonalSettingActivity.this);
                ToastUtils.showShortToast("删除成功");
                // Only sets the result; the screen stays open and the caller receives
                // RESULT_USER_DELETED once it finishes.
                setResult(RESULT_USER_DELETED);
            }
        });
    }

    @Override
    public void setBlockState(int type, boolean enable) {
        // Types 1 to 4 pick the same switches as in onCheckedChanged; any other type leaves
        // targetSwitch null and nothing changes. For example setBlockState(3, true) turns the
        // invisible switch on.
        SwitchButton targetSwitch = null;
        switch (type) {
            case 1:
                targetSwitch = sb_personalsetting_bandynamic;
                break;
            case 2:
                targetSwitch = sb_personalsetting_baninvite;
                break;
            case 3:
                targetSwitch = sb_personalsetting_invisible;
                break;
            case 4:
                targetSwitch = sb_personalsetting_black;
                break;
        }
        if (targetSwitch != null) {
            targetSwitch.setChecked(enable);
            targetSwitch.postInvalidate();
        }
    }


}
