/*
 * Drives the "mine" tab: it shows the signed-in user's avatar, name, ids, real-name badge and head
 * frame from UserSessionManager, a visitor count badge, and two horizontal rows of dynamics and
 * sounds, and it opens other screens when items are clicked. initData lays out the header, builds
 * both adapters, fills in the profile and asks MainPagePresenter for dynamics and sounds, and
 * onResume asks for the visit count. The presenter answers through the UserCenterView callbacks
 * showVisitCount, showDynamics and showUserCenterList. refreshUserInfo stores headurl, nickName
 * and mUserId, and onViewClicked later builds web URLs from them, so the refresh has to run before
 * those clicks. When ChatStateHolder.youthModeOn is set, the sound section is hidden and sounds
 * are not requested.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvadex.imsdk.util.ClipboardUtils;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.fragments.BaseFragment;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.main.presenter.MainPagePresenter;
import com.obvadex.renrenplay.android.presenter.view.UserCenterView;
import com.obvadex.renrenplay.android.mine.activitys.BackPackActivity;
import com.obvadex.renrenplay.android.mine.activitys.DynamicActivity;
import com.obvadex.renrenplay.android.mine.activitys.EditProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.MallHomeActivity;
import com.obvadex.renrenplay.android.mine.activitys.MineSettingActivity;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;
import com.obvadex.renrenplay.android.mine.activitys.VisitorListActivity;
import com.obvadex.renrenplay.android.adapter3.DynamicAdapter;
import com.obvadex.renrenplay.android.adapter3.SoundAdapter;
import com.obvadex.renrenplay.android.qrcode.activity.QrCodeActivity;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.MyEditText;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.alnedex.android.api.bean.usercenter.UserCenterNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 *     个人中心容器页
 * </p>
 */

public class MineFragment extends BaseFragment<MainPagePresenter> implements UserCenterView {

    @BindView(R.id.tv_mine_visitor_unread)
    TextView tv_mine_visitor_unread;
    @BindView(R.id.iv_mine_visitor_more)
    ImageView iv_mine_visitor_more;
    @BindView(R.id.iv_mine_qrcode)
    ImageView iv_mine_qrcode;
    @BindView(R.id.tv_mine_authed)
    TextView tv_mine_authed;
    @BindView(R.id.iv_mine_bg)
    ImageView iv_mine_bg;
    @BindView(R.id.civ_mine_head)
    CircleImageView civ_mine_head;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_mine_id)
    TextView tv_mine_id;
    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.et_mine_test)
    MyEditText et_mine_test;
    @BindView(R.id.rv_mine_dynamic)
    RecyclerView rv_mine_dynamic;
    @BindView(R.id.rv_mine_sound)
    RecyclerView rv_mine_sound;
    @BindView(R.id.iv_mine_headframe)
    ImageView iv_mine_headframe;
    @BindView(R.id.rl_mine_sound)
    RelativeLayout rl_mine_sound;


    /**
     * Created in initRecyclerViews; showDynamics ignores results while this is still null.
     */
    private DynamicAdapter dynamicAdapter;

    private SoundAdapter soundAdapter;

    /**
     * headurl, nickName and mUserId hold the values from the last refreshUserInfo call, not live
     * session data, and are reused in the web URLs in onViewClicked.
     */
    private String headurl;

    private String nickName;

    /**
     * This is getUserId, which is separate from getPlayerId; the player id is the one shown after
     * 爱玩号 and copied to the clipboard.
     */
    private long mUserId;

    /**
     * The arguments Bundle is empty; the fragment reads all of its data from the session and the
     * presenter instead.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            // Asked for on every resume, so the badge refreshes after coming back from another
            // screen; showVisitCount receives the result.
            getPresenter().loadVisitCount();
        }
    }

    @Override
    protected MainPagePresenter createPresenter() {
        // Passing this as the view makes the presenter's results arrive in the show* callbacks
        // below.
        return new MainPagePresenter(getActivity(), this, initTag());
    }

    /**
     * <p>
     * 适配头部
     * </p>
     */
    private void applyHeaderLayout() {
        int statusHeight = ScreenUtils.getStatusBarHeight();
        // The status bar height is added so the header clears it; for example, with a 72px status
        // bar and dip2px(124) giving 372px at density 3, the minimum height is 444px.
        iv_mine_bg.setMinimumHeight(DimensionUtils.instance().dip2px(getActivity(), 124) + statusHeight);

        RelativeLayout.LayoutParams civ_headParams = (RelativeLayout.LayoutParams) civ_mine_head.getLayoutParams();
        // Left margin 22dp and top margin 36dp plus the status bar height; the QR icon below is
        // offset by the status bar height alone.
        civ_headParams.setMargins(DimensionUtils.instance().dip2px(getActivity(), 22), DimensionUtils.instance().dip2px(getActivity(), 36)+statusHeight, 0, 0);

        RelativeLayout.LayoutParams iv_qrcodeParams = (RelativeLayout.LayoutParams) iv_mine_qrcode.getLayoutParams();
        iv_qrcodeParams.setMargins(0, statusHeight, 0, 0);

        // 青少年模式下隐藏声音入口
        if (ChatStateHolder.youthModeOn) {
            rl_mine_sound.setVisibility(View.GONE);
        } else {
            rl_mine_sound.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The header and adapters are set up before the profile fill and the two loads, so the
        // adapters exist by the time presenter results come back.
        showLayoutStatus(1);
        applyHeaderLayout();
        initRecyclerViews();
        refreshUserInfo();
        loadUserDynamics();
        loadUserSounds();
    }

    private void initRecyclerViews() {
        //dynamic
        LinearLayoutManager dynamicManager = new LinearLayoutManager(getActivity());
        dynamicManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_mine_dynamic.setLayoutManager(dynamicManager);
        dynamicAdapter = new DynamicAdapter();
        rv_mine_dynamic.setAdapter(dynamicAdapter);
        dynamicAdapter.setListener(new DynamicAdapter.DynamicClickListener() {
            @Override
            public void onItemClick(int position, DynamicBean bean) {
                DynamicDetailActivity.start(getActivity(), bean.id);
            }
        });

        //sound
        LinearLayoutManager soundManager = new LinearLayoutManager(getActivity());
        soundManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_mine_sound.setLayoutManager(soundManager);
        soundAdapter = new SoundAdapter();
        rv_mine_sound.setAdapter(soundAdapter);
        soundAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (getPresenter() != null) {
                    // Position i indexes the adapter's data, which showUserCenterList stored
                    // reversed, so the type comes from the item the user actually sees at that
                    // spot.
                    getPresenter().leaveRoomForGame(getActivity(), UserSessionManager.getInstance().getPlayerId(), soundAdapter.getData().get(i).getType());
                }
            }
        });
    }

    public void loadUserDynamics() {
        if (getPresenter() != null) {
            getPresenter().loadDynamics();
        }
    }

    public void loadUserSounds() {
        // In youth mode no request is made, so the sound row keeps whatever state it already had.
        if (!ChatStateHolder.youthModeOn) {
            if (getPresenter() != null) {
                getPresenter().loadUserCenterList(UserSessionManager.getInstance().getPlayerId());
            }
        }
    }


    /**
     * 刷新资料
     */
    public void refreshUserInfo() {
        //加载用户信息
        headurl = UserSessionManager.getInstance().getAvatar();
        ImageLoaderUtil.loadImageDefault(civ_mine_head, headurl);
        //昵称,ID
        nickName = UserSessionManager.getInstance().getUserName();
        // If the views are not bound it returns after the avatar load; the name, ids, badge and
        // frame are then skipped, and mUserId keeps its previous value, 0 before the first full
        // refresh.
        if (tv_mine_id == null) return;
        tv_mine_name.setText(nickName);
        mUserId = UserSessionManager.getInstance().getUserId();
        tv_mine_id.setText("爱玩号:" + UserSessionManager.getInstance().getPlayerId());
        if (tv_mine_authed != null) {
            if (UserSessionManager.getInstance().isRealNameAuth()) {
                tv_mine_authed.setVisibility(View.VISIBLE);
            } else {
                tv_mine_authed.setVisibility(View.GONE);
            }
        }
        String headFrame = UserSessionManager.getInstance().getHeadFrame();
        if (!TextUtils.isEmpty(headFrame)) {
            ImageLoaderUtil.loadImageDefault(iv_mine_headframe, headFrame);
            // With a frame the border is set to 0 so the frame takes its place; with no frame the
            // border is left as it was, whereas refreshHeadFrame resets it to 3.
            civ_mine_head.setBorderWidth(0);
        }

    }

    public void refreshHeadFrame() {
        if (civ_mine_head != null) {
            //加载用户信息
            String headFrame = UserSessionManager.getInstance().getHeadFrame();
            // Unlike refreshUserInfo, this loads the frame image even when the frame string is
            // empty, then picks the border width 0 or 3 from whether it is empty.
            ImageLoaderUtil.loadImageDefault(iv_mine_headframe, headFrame);
            if (!TextUtils.isEmpty(headFrame)) {
                civ_mine_head.setBorderWidth(0);
            } else {
                civ_mine_head.setBorderWidth(3);
            }
        }
    }

    /**
     * Every listed id is routed to this one method, and the switch on view.getId() picks the
     * action.
     */
    @OnClick({R.id.rl_mine_dynamic, R.id.tv_mine_name, R.id.rl_mine_sound, R.id.rl_mine_visitor, R.id.rl_mine_auth, R.id.rl_mine_gift, R
            .id.rl_mine_bag, R.id.rl_mine_mall, R.id.rl_mine_good, R.id.rl_mine_setting, R.id.iv_mine_edit, R.id.rl_mine_feedback, R.id
            .rl_mine_record, R.id.tv_mine_profile, R.id.tv_mine_id, R.id.iv_mine_qrcode, R.id.civ_mine_head, R.id.tv_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_qrcode:
                ((BaseActivity) getActivity()).intent2Activity(QrCodeActivity.class);
                break;
            case R.id.tv_mine_name:
            case R.id.iv_mine_edit:
            case R.id.civ_mine_head:
                EditProfileActivity.start(getActivity());
                break;
            case R.id.rl_mine_sound:
                if (getPresenter() != null) {
                    // The whole sound row passes 0 as the type, while a single item in the list
                    // passes that item's getType.
                    getPresenter().leaveRoomForGame(getActivity(), UserSessionManager.getInstance().getPlayerId(), 0);
                }
                break;
            case R.id.tv_mine_profile:
                //个人中心
                ProfileActivity.show(getActivity(),mUserId);
                break;
            case R.id.tv_mine_id:
                // The player id is copied, not mUserId, which matches the 爱玩号 text shown in
                // tv_mine_id.
                String userId = UserSessionManager.getInstance().getPlayerId();
                ClipboardUtils.getInstance().copyTextToClipboard(getActivity(), userId);
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.rl_mine_visitor:
                ((BaseActivity) getActivity()).intent2Activity(VisitorListActivity.class);
                break;
            case R.id.rl_mine_auth:
                //实名认证
                RealnameAuthActivity.launch(getActivity());
                break;
            case R.id.rl_mine_gift:
                // Avatar and nickname are Uri.encode'd because they can hold reserved characters,
                // while uid is a plain number, giving for example
                // ...appages/guard?uid=123&isme=true&avatar=<encoded>&nick_name=<encoded>.
                PublicWebActivity.startWebActivityWithType(getActivity(), ApiUrls.getWebHost() + "appages/guard?uid=" + mUserId +
                        "&isme=true&avatar=" + Uri.encode(headurl) + "&nick_name=" + Uri.encode(nickName), "我的守护", 2);
                break;
            case R.id.rl_mine_bag:
                BackPackActivity.startForResult(getActivity());
                break;
            case R.id.rl_mine_mall:
                MallHomeActivity.start(getActivity());
                break;
            case R.id.rl_mine_good:
                if (getPresenter() != null) {
                    getPresenter().openMarket(getActivity());
                }
                break;
            case R.id.rl_mine_setting:
                MineSettingActivity.start((BaseActivity) getActivity());
                break;
            case R.id.rl_mine_feedback:
                //问题反馈
                PublicWebActivity.startWebActivityWithType(getActivity(), ApiUrls.getWebHost() + "appages/feedback", "问题反馈", 0);
                break;
            case R.id.rl_mine_record://查看战绩
                // The level comes from the cached last user and falls back to 0 when there is
                // none.
                UserBean lastUser = UserCache.getInstance().getLastUser();
                PublicWebActivity.startWebActivityWithType(getActivity(), ApiUrls.getWebHost() + "appages/record?" + "uid=" +
                        mUserId + "&avatar=" + Uri.encode(headurl) + "&nick_name=" + Uri.encode(nickName) + "&level=" + (lastUser != null ? lastUser
                        .experience_level : 0), "我的战绩", 2);
                break;
            case R.id.rl_mine_dynamic:
                //我的动态
                DynamicActivity.start(getActivity(), mUserId, "");
                break;
            case R.id.tv_test:
                //自测代码
                PublicWebActivity.startWebActivityWithType(getActivity(), et_mine_test.getText().toString(), "", 0);
                break;
            default:
        }
    }

    @Override
    public void showRootLayoutStatus(int statusMode) {
    }

    @Override
    public void showVisitCount(int visitCount) {
        // The presenter can answer after the views are unbound, so a null view ends the update.
        if (tv_mine_visitor_unread == null) return;
        if (iv_mine_visitor_more == null) return;
        if (visitCount > 0) {
            tv_mine_visitor_unread.setVisibility(View.VISIBLE);
            iv_mine_visitor_more.setVisibility(View.GONE);
            // A count below 10 is padded with spaces, so 7 becomes " 7 " while 12 stays "12",
            // keeping the badge roughly the same width.
            if (visitCount < 10) {
                tv_mine_visitor_unread.setText(" " + visitCount + " ");
            } else {
                tv_mine_visitor_unread.setText(String.valueOf(visitCount));
            }
        } else {
            tv_mine_visitor_unread.setVisibility(View.GONE);
            iv_mine_visitor_more.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDynamics(List<DynamicBean> list) {
        if (dynamicAdapter != null) {
            // The update is posted to the main handler so that views are touched on the main
            // thread whatever thread the presenter used; the view and adapter are checked again
            // inside because the runnable runs later.
            PlayApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (rv_mine_dynamic != null) {
                        // The row is hidden when ListUtils.isEmpty reports the list empty, but the
                        // list is still handed to the adapter, so old items are replaced.
                        if (ListUtils.isEmpty(list)) {
                            rv_mine_dynamic.setVisibility(View.GONE);
                        } else {
                            rv_mine_dynamic.setVisibility(View.VISIBLE);
                        }
                    }
                    if (dynamicAdapter != null) {
                        dynamicAdapter.setNewInstance(list);
                    }
                }
            });
        }

    }

    @Override
    public void showUserCenterList(List<UserCenterNew> list) {
        if (!ListUtils.isEmpty(list)) {
            if (rv_mine_sound != null) {
                rv_mine_sound.setVisibility(View.VISIBLE);
            }
            // The caller's list is reversed in place before display, so [A, B, C] shows as C, B,
            // A; unlike showDynamics, this runs directly on the calling thread.
            Collections.reverse(list);
            if (soundAdapter != null) {
                soundAdapter.setNewInstance(list);
            }
        } else {
            if (rv_mine_sound != null) {
                rv_mine_sound.setVisibility(View.GONE);
            }
            if (soundAdapter != null) {
                // A fresh empty list is given to the adapter instead of the incoming one, which
                // may be empty or null.
                soundAdapter.setNewInstance(new ArrayList<>());
            }
        }
    }

}
