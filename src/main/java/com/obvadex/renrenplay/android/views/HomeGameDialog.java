/*
 * Shows a game's groups of sub-games in a vertical list, with a rounded header image for the
 * chosen sub-game, and offers two buttons that hand that choice to an outside listener. The
 * constructor marks the remembered selection, loads its header image, wires an adapter whose item
 * clicks update selectedGame and the header, then shows itself. The buttons pass selectedGame to
 * the listener set through setOnActionListener and close the dialog. imageUrl holds the last
 * loaded URL, so the header reloads only when the URL changes. The constructor uses the bound
 * views right after super(), so it relies on BaseDialog binding them there.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.home.adapters.GameTypeGroupAdapter;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

/**
 * @Description : 房间选择弹窗(二级弹窗)
 */
public class HomeGameDialog extends BaseDialog {
    @BindView(R.id.rv_game_typelist)
    RecyclerView rv_game_typelist;
    @BindView(R.id.iv_game_head)
    ImageView ivGameHead;
    private GameActionListener listener;
    private GameBean selectedGame;

    private GameTypeGroupAdapter adapter;
    private int cornerRadius;
    private String imageUrl;

    public HomeGameDialog(@NonNull Context context, GameBean gameBean) {
        super(context);
        // With no bean or no groups the constructor returns early: no list is built, show() is
        // never called and selectedGame stays null, so both buttons would only dismiss.
        if (gameBean == null || ListUtils.isEmpty(gameBean.group)) {
            return;
        }
        // index[0] picks the group and index[1] the game inside it; both are used without a bounds
        // check.
        int[] index = UserSessionManager.getInstance().getGameIndex(gameBean.id);
        gameBean.group.get(index[0]).game.get(index[1]).isSelected = true;
        selectedGame = gameBean.group.get(index[0]).game.get(index[1]);
        // 9 dp is converted to pixels once and reused for every header load.
        cornerRadius = DimensionUtils.instance().dip2px(context, 9);
        // imageUrl is still null here, so any non-empty URL of the selected game loads.
        updateHeadImage(selectedGame);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_game_typelist.setLayoutManager(linearLayoutManager);
        // This callback only changes the dialog's own selection and header; the outer listener
        // hears nothing until a button is pressed.
        adapter = new GameTypeGroupAdapter(gameBean.id, new GameActionListener() {
            @Override
            public void onItemClick(GameBean gameBean) {
                selectedGame = gameBean;
                updateHeadImage(selectedGame);
            }

            @Override
            public void onCreateRoom(GameBean gameBean) {

            }
        });
        rv_game_typelist.setAdapter(adapter);
        adapter.setNewInstance(gameBean.group);

        // Each level is checked because any group, game or img entry may be null. If the selected
        // game gave no image, the first game's background fills imageUrl.
        if (TextUtils.isEmpty(imageUrl) && gameBean.group.get(0) != null && !ListUtils.isEmpty(gameBean.group.get(0).game) && gameBean.group.get(0).game.get(0) != null
                && gameBean.group.get(0).game.get(0).img != null) {
            imageUrl = gameBean.group.get(0).game.get(0).img.second_dialog_background_image;
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtil.loadRoundedImageWithCorners(ivGameHead, imageUrl, cornerRadius, false, false, true
                    , true, 0);
        }
        // show() runs last, after the list and header are ready.
        show();
    }

    /**
     * Returns without loading when the game or its img is null, when its URL equals the one
     * already loaded, or when its URL is empty, which keeps the previous picture. Example: with
     * "a" loaded, picking a game with "a" does nothing, and picking one with an empty URL still
     * shows "a".
     */
    private void updateHeadImage(GameBean selectedGame) {
        if (selectedGame == null || selectedGame.img == null
                || TextUtils.equals(imageUrl, selectedGame.img.second_dialog_background_image)) {
            return;
        }
        if (TextUtils.isEmpty(selectedGame.img.second_dialog_background_image)) {
            return;
        }
        imageUrl = selectedGame.img.second_dialog_background_image;
        ImageLoaderUtil.loadRoundedImageWithCorners(ivGameHead, imageUrl, cornerRadius, false, false, true
                , true, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The dialog closes on back press or a touch outside it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_home_game;
    }

    /**
     * 创建房间 and 已有房间
     * @param view
     */
    @OnClick({R.id.tv_create_room, R.id.tv_add_room})
    public void onViewClicked(View view) {
        // Create room sends onCreateRoom and the other button sends onItemClick; both then
        // dismiss. An unknown id returns early and leaves the dialog open.
        switch (view.getId()) {
            case R.id.tv_create_room:
                if (listener != null && selectedGame != null) {
                    listener.onCreateRoom(selectedGame);
                }
                break;
            case R.id.tv_add_room:
                if (listener != null && selectedGame != null) {
                    listener.onItemClick(selectedGame);
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    /**
     * Must be called after construction, since the constructor shows the dialog; a null listener
     * makes the buttons only dismiss.
     */
    public void setOnActionListener(GameActionListener listener) {
        this.listener = listener;
    }

    /**
     * 二级房间点击
     */
    public interface GameActionListener {
        void onItemClick(GameBean gameBean);

        void onCreateRoom(GameBean gameBean);
    }
}
