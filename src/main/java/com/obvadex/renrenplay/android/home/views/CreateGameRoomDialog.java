/*
 * Lets the user pick a game from a two-column grid and then one of its sub-types from a row of
 * radio buttons. When the create button is tapped, it reports the chosen sub-type through
 * RoomCreateListener. The constructor sizes the window and fills the grid with the first game
 * preselected. Each game selection rebuilds the radio group through showSubTypes, which also
 * resets selectedGame. selectedGame is the state shared between the radio group's listener and
 * onViewClicked, and it holds a sub-type, not the top-level game.
 */
package com.obvadex.renrenplay.android.home.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.adapters.CreateGameRoomAdapter;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.FlowRadioGroup;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CreateGameRoomDialog extends BaseDialog {

    @BindView(R.id.rv_create_gameroom)
    RecyclerView rv_create_gameroom;

    @BindView(R.id.frg_creategameroom_roomtype)
    FlowRadioGroup frg_creategameroom_roomtype;

    private RoomCreateListener roomCreateListener;

    /**
     * Holds the sub-type GameBean taken from the checked radio button's tag. It is null while
     * nothing is checked, including after a game with no sub-types is shown.
     */
    private GameBean selectedGame;

    /**
     * games must hold at least one item, because setupGameList reads index 0; a null or empty list
     * throws.
     */
    public CreateGameRoomDialog(@NonNull Context context,List<GameBean> games) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Width is 90% of the screen width: a 1080 px screen gives 972 px. Height wraps the
            // content.
            params.width = (int)(AppUtils.instance().getScreenWidth(getContext()) * 0.9);
            params.dimAmount = 0.3f;
            window.setAttributes(params);
        }
        setupGameList(games);
    }

    private void setupGameList(final List<GameBean> games){
        final CreateGameRoomAdapter adapter = new CreateGameRoomAdapter();
        rv_create_gameroom.setAdapter(adapter);
        /**
         * 默认选择第一个游戏
         */
        games.get(0).isSelected = true;
        // The first item's flag is set before the list reaches the adapter, so the grid draws it
        // as selected from the start.
        adapter.setNewInstance(games);
        showSubTypes(games.get(0));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int i) {
                if (adapter != null) {
                    // Exactly one item keeps isSelected true. Tapping position 2 of four games
                    // sets false, false, true, false, and then the whole grid is redrawn.
                    for (int j = 0; j < adapter.getData().size(); j++) {
                        adapter.getData().get(j).isSelected = j == i;
                    }
                    adapter.notifyDataSetChanged();
                }
                // render room subTypes
                showSubTypes(adapter.getItem(i));
            }
        });
    }

    private void showSubTypes(GameBean game) {
        if (game == null) {
            return;
        }
        // The old buttons are removed and the selection cleared first, so no sub-type of the
        // previous game can stay selected. If the new game has no sub-types, selectedGame stays
        // null.
        frg_creategameroom_roomtype.removeAllViews();
        selectedGame = null;
        frg_creategameroom_roomtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                // This is the dialog's own view lookup. The button's tag, set in the loop below,
                // carries the sub-type GameBean.
                RadioButton radioButton = findViewById(radioId);
                // selectedGame is set here when the checked button changes: attached before
                // the buttons, so the default first sub-type is selected too.
                selectedGame = (GameBean) radioButton.getTag();
            }
        });
        if (!ListUtils.isEmpty(game.subordinate)) {
            int index = 0;
            for (GameBean subGame : game.subordinate) {
                // Each button gets fresh params with 8dp left and top margins and no right or
                // bottom margin.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                int margin = DimensionUtils.instance().dip2px(getContext(),8);
                params.setMargins(margin, margin, 0, 0);
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(subGame.name);
                radioButton.setIncludeFontPadding(false);
                radioButton.setTextColor(Color.WHITE);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // With the radio indicator removed, only the selector background shows whether a
                // button is checked.
                radioButton.setButtonDrawable(null);
                radioButton.setBackground(getContext().getResources().getDrawable(R.drawable.selector_creategameroom_roomtype));
                int paddingH = DimensionUtils.instance().dip2px(getContext(), 14);
                int paddingV = DimensionUtils.instance().dip2px(getContext(), 5);
                radioButton.setPadding(paddingH, paddingV, paddingH, paddingV);
                radioButton.setLayoutParams(params);
                // The checked-change listener reads this tag back into selectedGame.
                radioButton.setTag(subGame);
                frg_creategameroom_roomtype.addView(radioButton);
                // 默认选中第一个
                if (index == 0) {
                    radioButton.setChecked(true);
                }
                index++;
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_create_gameroom;
    }

    @Override
    protected void initView(View view) {
        // Lays the game grid out in two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        rv_create_gameroom.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    public void setRoomCreateListener(RoomCreateListener listener){
        // Only one listener is kept, and a later call replaces it.
        roomCreateListener = listener;
    }

    @OnClick({
            R.id.rv_create_gameroom_create
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rv_create_gameroom_create) {
            // The dialog stays open after reporting, since nothing here dismisses it. With no
            // sub-type selected, a short toast is shown instead and no listener is called.
            if (selectedGame != null){
                if (roomCreateListener != null){
                    roomCreateListener.onRoomCreate(selectedGame);
                }
            }else {
                ToastUtils.showShortToast("请选择一个游戏类型");
            }
        }
    }

    /**
     * Receives the selected sub-type GameBean, not the top-level game.
     */
    public interface RoomCreateListener{
        void onRoomCreate(GameBean createGame);
    }
}
