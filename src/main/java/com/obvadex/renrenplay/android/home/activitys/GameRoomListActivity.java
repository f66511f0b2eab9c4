/*
 * Shows the list of game rooms and lets the user open, search for or create a room. initData runs
 * initViews, which sets up the list and starts the first load, and then setListeners, which needs
 * the adapter that initViews creates. Work is done by the presenter, which reports back through
 * the GameRoomView callbacks. showGameRoomList fills the list, while onRoomDetailLoaded and
 * onRoomFoundByCode work out the game link, group and names and ask the presenter to enter the
 * room. enterGameRoomSuccess and showRoomCreated then open the game page. gameList arrives through
 * a sticky EventBus event and is only passed on to the create-room dialog.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.game.presenter.GameRoomPresenter;
import com.obvadex.renrenplay.android.game.view.GameRoomView;
import com.obvadex.renrenplay.android.adapter.GameRoomAdapter;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GameRoomBean;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏房间列表
 */
public class GameRoomListActivity extends BaseActivity<GameRoomPresenter> implements GameRoomView {

    /**
     * Pull-to-refresh list whose position 0 is the refresh header, so adapter data index is always
     * the list position minus one.
     */
    @BindView(R.id.rv_gameroom)
    CommonRecycleView xrv_gameroom;

    /**
     * Created in initViews; setListeners dereferences it, so setListeners must not run before
     * initViews.
     */
    GameRoomAdapter adapter;

    /**
     * Written only by receiveGameList; stays null until that event is delivered and is handed
     * unchanged to the create-room dialog.
     */
    private List<GameBean> gameList;


    /**
     * 设置触发事件
     */
    private void setListeners() {
        //设置标题栏监听
        TitleLayout titleLayout = findViewById(R.id.title_gameroom);
        // The title bar's save action does nothing on this screen; cancel closes the activity.
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {

            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        // 刷新时，刷新数据
        xrv_gameroom.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadRooms();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // 点击进入某一个房间
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // A room is opened only when checkPhoneBound returns true.
                boolean phoneBound = EditInfoActivity.checkPhoneBound(GameRoomListActivity.this);
                if (phoneBound) {
                    // Requires a presenter, an adapter and a non-empty list; otherwise the click
                    // is ignored.
                    if (getPresenter() != null && adapter != null && !ListUtils.isEmpty(adapter.getData())) {
                        // 第0项为刷新头部
                        if (position > 0 && adapter.getData().size() > position - 1) {
                            GameRoomBean gameRoomBean = adapter.getData().get(position - 1);
                            if (gameRoomBean != null && getPresenter() != null) {
                                // 进入游戏房间
                                getPresenter().loadRoomDetail(gameRoomBean.room_id);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 初使化view
     */
    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GameRoomListActivity.this);
        xrv_gameroom.setLayoutManager(linearLayoutManager);
        adapter = new GameRoomAdapter(this);
        xrv_gameroom.setAdapter(adapter);
        // Rooms are loaded as one full list, so only refresh is enabled and paging is off.
        xrv_gameroom.setPullRefreshEnabled(true);
        xrv_gameroom.setLoadingMoreEnabled(false);
        xrv_gameroom.removeAllHeaderView();
        //默认加载房间
        loadRooms();
    }

    //加载列表
    private void loadRooms() {
        // With no presenter this does nothing, and no result reaches showGameRoomList.
        if (getPresenter() != null) {
            // 加载房间列表
            getPresenter().loadRoomList();
        }
    }

    /**
     * 起始函数
     *
     * @param activity 上下文对象
     */
    public static void start(BaseActivity activity) {
        // Opens this screen from any BaseActivity through the base class's intent2Activity.
        activity.intent2Activity(GameRoomListActivity.class);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_game_room_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置状态
        showLayoutStatus(1);
        // Order matters: initViews creates the adapter that setListeners attaches its item click
        // listener to.
        initViews();
        setListeners();
    }

    @Override
    protected GameRoomPresenter createPresenter() {
        // The presenter gets this activity both as context and as the GameRoomView that receives
        // its callbacks.
        return new GameRoomPresenter(this, this, initTag());
    }

    @Override
    public void showGameRoomList(List<GameRoomBean> gameRoomBeans) {
        if(adapter != null){
            // setNewInstance replaces the adapter's whole data set with the new list.
            // refreshComplete then ends the pull indicator; both are null-checked so a missing
            // adapter or list view is skipped.
            adapter.setNewInstance(gameRoomBeans);
        }
        if (xrv_gameroom != null) {
            xrv_gameroom.refreshComplete();
        }
    }

    @OnClick({R.id.tv_gameroom_searchroom, R.id.tv_gameroom_createroom})
    public void onViewClicked(View view) {
        // Bound to the search and create buttons; each action goes through the presenter and is
        // skipped when it is null.
        switch (view.getId()) {
            case R.id.tv_gameroom_searchroom:
                // 查找房间
                if (getPresenter() != null) {
                    getPresenter().showSearchRoomDialog(GameRoomListActivity.this);
                }
                break;
            case R.id.tv_gameroom_createroom:
                // 创建房间
                if (getPresenter() != null) {
                    // While in a voice room, creating a game room first needs confirmation.
                    // Confirming closes the floating voice view before the create dialog opens,
                    // and dismissing the dialog changes nothing.
                    if (PlayApplication.getInVoiceRoom()) {
                        CustomTipsDialog dialog = new CustomTipsDialog(this);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.showTips("", "确定退出语音房，创建游戏房吗？", true, "确定");
                        dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                            @Override
                            public void onSubmitClick() {
                                dialog.dismiss();
                                //设置语音房间变为关闭或者退出状态
                                FloatViewManager.getInstance().getFloatView().closeType = 1;
                                FloatViewManager.getInstance().getFloatView().close();
                                // gameList may still be null here if the sticky game-list event
                                // has not arrived.
                                getPresenter().showCreateRoomDialog(GameRoomListActivity.this, gameList);
                            }
                        });
                        dialog.show();
                    } else {
                        getPresenter().showCreateRoomDialog(GameRoomListActivity.this, gameList);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoomDetailLoaded(CreateGameRoomBean createGameRoomBean) {
        // gameHref comes from label_type.href if that is non-empty. Otherwise it comes from
        // room_type.href, replaced by the first subordinate's href when one exists. Example:
        // label_type null, room_type href "a" with one subordinate href "b" gives gameHref "b",
        // and gameName comes from room_type.name. When label_type.href is used, gameName stays "".
        int type = createGameRoomBean.type;
        String roomName = createGameRoomBean.name;
        // groupId stays 0 when there is no group or the first group has no pivot.
        long groupId = 0;
        if (!ListUtils.isEmpty(createGameRoomBean.group) && createGameRoomBean.group.get(0).pivot != null) {
            groupId = createGameRoomBean.group.get(0).pivot.group_id;
        }
        String gameHref = "";
        String gameName = "";
        if (createGameRoomBean.label_type != null) {
            gameHref = createGameRoomBean.label_type.href;
        }
        if (TextUtils.isEmpty(gameHref) && createGameRoomBean.room_type != null) {
            gameHref = createGameRoomBean.room_type.href;
            if (!ListUtils.isEmpty(createGameRoomBean.room_type.subordinate)) {
                gameHref = createGameRoomBean.room_type.subordinate.get(0).href;
            }
            gameName = createGameRoomBean.room_type.name;
        }
        // Local audio and the voice station are stopped before any confirmation, so they stay
        // stopped even if the user does not confirm.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop(true);
        }

        if (VoiceStationPlayer.getInstance().isPrepared()) {
            VoiceStationPlayer.getInstance().stopPlayback(false);
        }
        // The listener below can only capture effectively-final locals; gameHref, gameName and
        // groupId are reassigned above, hence the final copies.
        CreateGameRoomBean bean = createGameRoomBean;
        if (PlayApplication.getInVoiceRoom()) {
            CustomTipsDialog dialog = new CustomTipsDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // A room host is warned that the broadcast will end; other users are asked to confirm
            // leaving the room.
            String exitContent = PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入游戏吗？";
            dialog.showTips("", exitContent, true, "确定");
            String finalGameHref = gameHref;
            String finalGameName = gameName;
            long finalGroupId = groupId;
            dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    dialog.dismiss();
                    //设置语音房间变为关闭或者退出状态
                    FloatViewManager.getInstance().getFloatView().closeType = 5;
                    FloatViewManager.getInstance().getFloatView().close();
                    // The presenter reports success through enterGameRoomSuccess.
                    getPresenter().enterRoom(bean.id, finalGameHref, finalGroupId, finalGameName, roomName, type);
                }
            });
            dialog.show();
        } else {
            // Outside a voice room, the floating drag view is closed only when the drag player is showing.
            if(PlayApplication.isDragPlayerShowing()){
                FloatViewManager.getInstance().closeDragView(true);
            }
            getPresenter().enterRoom(createGameRoomBean.id, gameHref, groupId, gameName, roomName, type);
        }

    }

    /**
     * 成功进入房间之后
     */
    @Override
    public void enterGameRoomSuccess(long roomId, String gameType, long groupId, String roomName, String childType, int type) {
        // Builds the game page address from the game link and the room id, e.g. gameType "game/x"
        // and roomId 42 give "game/x?room_id=42".
        String url = gameType + "?room_id=" + roomId;
        PublicWebActivity.startGameRoom(GameRoomListActivity.this, url, type, roomId, groupId, roomName, childType);
    }

    @Override
    public void showRoomCreated(CreateGameRoomBean createGameRoomBean, String gameType, String roomName, String childType, int type) {
        // Same group rule as onRoomDetailLoaded: use the first group's pivot id, or 0 when there is
        // none.
        long groupId = 0;
        if (!ListUtils.isEmpty(createGameRoomBean.group) && createGameRoomBean.group.get(0).pivot != null) {
            groupId = createGameRoomBean.group.get(0).pivot.group_id;
        }
        // Same address shape as enterGameRoomSuccess, using the new room's id; groupId follows the
        // rule above.
        String url = gameType + "?room_id=" + createGameRoomBean.id;
        PublicWebActivity.startGameRoom(GameRoomListActivity.this, url, type, createGameRoomBean.id, groupId, roomName, childType);
    }

    /**
     * Delivered on the main thread, so gameList is only written there. Sticky: the home tab posts
     * its game list when it loads, before this screen registers in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveGameList(List<GameBean> gameBeansList) {
        // Each delivery replaces the previous list; the last list posted wins.
        gameList = gameBeansList;
    }

    /**
     * 更新房间
     */
    @Override
    public void onRoomFoundByCode(CreateGameRoomBean createGameRoomBean) {
        // With no presenter the whole method does nothing, including stopping playback.
        if (getPresenter() != null) {
            // Unlike onRoomDetailLoaded, the room name here comes from the first subordinate's name,
            // not from createGameRoomBean.name. It stays "" when room_type is used without
            // subordinates or when label_type.href is set.
            int type = createGameRoomBean.type;
            long groupId = 0;
            if (!ListUtils.isEmpty(createGameRoomBean.group) && createGameRoomBean.group.get(0).pivot != null) {
                groupId = createGameRoomBean.group.get(0).pivot.group_id;
            }
            String gameHref = "";
            String gameName = "";
            String roomName = "";
            if (createGameRoomBean.label_type != null) {
                gameHref = createGameRoomBean.label_type.href;
            }
            if (TextUtils.isEmpty(gameHref) && createGameRoomBean.room_type != null) {
                gameHref = createGameRoomBean.room_type.href;
                gameName = createGameRoomBean.room_type.name;
                // Example: a room_type named "G" with a first subordinate named "S" and href "h"
                // gives gameName "G", roomName "S" and gameHref "h".
                if (!ListUtils.isEmpty(createGameRoomBean.room_type.subordinate)) {
                    roomName = createGameRoomBean.room_type.subordinate.get(0).name;
                    gameHref = createGameRoomBean.room_type.subordinate.get(0).href;
                }
            }
            // Playback is stopped before the confirmation, as on the room-detail path.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stop(true);
            }

            if (VoiceStationPlayer.getInstance().isPrepared()) {
                VoiceStationPlayer.getInstance().stopPlayback(false);
            }
            CreateGameRoomBean bean = createGameRoomBean;
            if (PlayApplication.getInVoiceRoom()) {
                CustomTipsDialog dialog = new CustomTipsDialog(this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                String exitContent = PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入游戏吗？";
                dialog.showTips("", exitContent, true, "确定");
                String finalGameHref = gameHref;
                String finalGameName = gameName;
                // roomName is reassigned above, so it needs its own final copy too, unlike on the
                // room-detail path.
                String finalRoomName = roomName;
                long finalGroupId = groupId;
                dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                    @Override
                    public void onSubmitClick() {
                        dialog.dismiss();
                        //设置语音房间变为关闭或者退出状态
                        FloatViewManager.getInstance().getFloatView().closeType = 5;
                        FloatViewManager.getInstance().getFloatView().close();
                        getPresenter().enterRoom(bean.id, finalGameHref, finalGroupId, finalGameName, finalRoomName, type);
                    }
                });
                dialog.show();
            } else {
                // Same drag-view rule as on the room-detail path when not in a voice room.
                if(PlayApplication.isDragPlayerShowing()){
                    FloatViewManager.getInstance().closeDragView(true);
                }
                getPresenter().enterRoom(createGameRoomBean.id, gameHref, groupId, gameName, roomName, type);
            }
        }
    }



    @Override
    public void initToobarData() {
        // Sets up the status bar for this activity through StatusBarUtils.
        StatusBarUtils.instance().initState(GameRoomListActivity.this, true);
    }

    @Override
    public boolean isOpenEventBus() {
        // Opts this screen into EventBus; the @Subscribe method receiveGameList depends on it.
        return true;
    }

    @Override
    public void showRootLayoutStatus(int type) {

    }
}
