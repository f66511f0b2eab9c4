/*
 * Shows a cancelable dialog with one full-width outlined button per game name, stacked vertically.
 * A tap reports which button was pressed through an OnItemViewClickListener and then closes the
 * dialog. The constructor turns the GameBean list into names and builds the buttons straight into
 * the bound container, so the base constructor must already have bound it.
 */
package com.obvadex.renrenplay.android.home.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;

import java.util.List;

public class GameMathDialog extends BaseDialog {

    @BindView(R.id.ll_gamematch_menus)
    LinearLayout ll_gamematch_menus;

    /**
     * Read at click time, so it can be set after the buttons are built.
     */
    private OnItemViewClickListener itemClickListener;

    public GameMathDialog(@NonNull Context context, List<GameBean> games) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A null or empty list adds no buttons.
        if (!ListUtils.isEmpty(games)){
            // Names keep their list positions. A null GameBean leaves its slot null but still gets
            // a button, so the index reported on click matches the games list.
            String[] gameNames = new String[games.size()];
            for (int i = 0;i < games.size();i++){
                GameBean gameType = games.get(i);
                if (gameType != null){
                    gameNames[i] = gameType.name;
                }
            }
            addMenuButtons(gameNames);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_game_match;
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

    private void addMenuButtons(final String[] menuItems){
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0;menuItems!=null&&i < menuItems.length;i++){
            final TextView tv = new TextView(getContext());
            tv.setBackgroundResource(R.drawable.shape_stoke_32_e6a302);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // 70dp of horizontal padding and 20dp of vertical padding inside each outlined button.
            tv.setPadding(DimensionUtils.instance().dip2px(getContext(),70), DimensionUtils.instance().dip2px(getContext(),20), DimensionUtils.instance().dip2px(getContext(),70), DimensionUtils.instance().dip2px(getContext(),20));
            tv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            tv.setText(menuItems[i]);
            // each button gets its own params so the first one keeps no top margin
            LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(lp);
            if (i !=0) {
                itemLp.topMargin = DimensionUtils.instance().dip2px(getContext(),12);
            }
            ll_gamematch_menus.addView(tv,itemLp);
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // Passes the button's name and its position in the original list.
                        itemClickListener.onItemViewClick(view,menuItems[index],index);
                    }
                    // Closes after every tap, with or without a listener.
                    dismiss();
                }
            });
        }
    }

    public void setItemClickListener(OnItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
