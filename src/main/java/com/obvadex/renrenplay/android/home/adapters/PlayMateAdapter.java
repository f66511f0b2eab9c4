/*
 * Binds player rows in one of two modes chosen at construction. In room mode a row shows the game
 * the player is in and forwards taps on that text to the PlayMateClickListener. Otherwise it shows
 * an online dot, an online or offline text from status, and a formatted distance. Both modes then
 * show the signature, a sex icon and the avatar, and the class also joins the library's load-more
 * module.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.PlayMateBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.List;

public class PlayMateAdapter extends BaseQuickAdapter<PlayMateBean, BaseViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Fixed for the adapter's lifetime, this decides which of the two row layouts convert fills.
     */
    private boolean inRoomMode = false;

    public PlayMateAdapter(boolean inRoomMode, @Nullable List<PlayMateBean> data) {
        super(R.layout.item_gameplaying, data);
        this.inRoomMode = inRoomMode;
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final PlayMateBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_gameplaying_name, item.nick_name);
        if (inRoomMode) {
            helper.setVisible(R.id.tv_gameplaying_distance, false);
            // The playing text is made visible first, then hidden again below when there is no
            // room name to show.
            helper.setVisible(R.id.tv_gameplaying_playing, true);
            CreateGameRoomBean roomInfo = item.roomInfo;
            if (roomInfo != null && !TextUtils.isEmpty(item.roomInfo.full_name)) {
                helper.setGone(R.id.tv_gameplaying_playing, false);
                helper.setText(R.id.tv_gameplaying_playing, "在玩" + item.roomInfo.full_name);
            } else {
                helper.setGone(R.id.tv_gameplaying_playing, true);
            }
            // The click handler is set even when the text is gone, and it can only be tapped while
            // visible.
            helper.getView(R.id.tv_gameplaying_playing).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPlayMateClick(item);
                    }
                }
            });
        } else {
            TextView textView = helper.getView(R.id.tv_gameplaying_online);
            // Status 1 counts as online. Every other status value, not just 0, gets the offline
            // dot and text.
            Drawable drawable = item.status == 1 ? getContext().getResources().getDrawable(R.drawable.shape_oval_7_02d200) :
                    getContext().getResources().getDrawable(R.drawable.shape_oval_7_a6a6a6);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setCompoundDrawablePadding(4);
            helper.setText(R.id.tv_gameplaying_online, item.status == 1 ? "在线" : "离线");
            // An empty distance hides the distance view; the online view stays.
            if (TextUtils.isEmpty(item.distance)) {
                helper.setGone(R.id.tv_gameplaying_distance, true);
            } else {
                helper.setGone(R.id.tv_gameplaying_distance, false);
                // Stays empty if parsing fails, so the distance view is then shown with no text.
                String distance = "";
                try {
                    double ds = Double.parseDouble(item.distance);
                    // Distances get one decimal place, so 12.36 becomes 12.4km. Anything that
                    // rounds to 0.0, such as 0.04, is shown as 0.1km, so a nearby player never
                    // reads as zero.
                    DecimalFormat df = new DecimalFormat("##0.0");
                    distance = df.format(ds);
                    if (TextUtils.equals("0.0", distance)) {
                        distance = "0.1" + "km";
                    } else {
                        distance += "km";
                    }
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
                helper.setText(R.id.tv_gameplaying_distance, distance);
            }
        }
        helper.setGone(R.id.tv_gameplaying_sign, TextUtils.isEmpty(item.autograph));
        helper.setText(R.id.tv_gameplaying_sign, item.autograph);
        // Sex 0 hides the icon, 1 shows the man icon, and any other nonzero value shows the woman
        // icon.
        if (item.sex == 0) {
            helper.setVisible(R.id.iv_gameplaying_sex, false);
        } else {
            helper.setVisible(R.id.iv_gameplaying_sex, true);
            helper.setImageResource(R.id.iv_gameplaying_sex,
                    item.sex == 1 ? R.drawable.sex_man : R.drawable.sex_woman);
        }
        ImageView ivUserHead = helper.getView(R.id.civ_gameplaying_head);
        ImageLoaderUtil.loadImageWithPlaceholder(ivUserHead, item.avatar, R.drawable.default_head);
    }

    public interface PlayMateClickListener {
        void onPlayMateClick(PlayMateBean playMateBean);
    }

    private PlayMateClickListener listener;

    public void setListener(PlayMateClickListener listener) {
        this.listener = listener;
    }
}
