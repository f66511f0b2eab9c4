/*
 * Binds LocalMedia entries into a four-column picker grid, and each cell gets an image, a video
 * duration label and a selection badge. convert sizes each cell from its position and numbers
 * selected items by their place in the caller-owned selectedMedia list. Taps on the image or the
 * selection area go to a SelectClickListener with the item's position and the tapped view. This
 * adapter never changes isChecked or selectedMedia itself. With showCamera true, position 0 acts
 * as the camera entry.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.selector.MediaType;
import com.obvadex.renrenplay.android.find.beans.LocalMedia;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    //过滤类型
    public MediaType filter = MediaType.ALL;
    public int maxCount = 9;
    //已经选中的图片列表
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    SelectClickListener listener;
    Activity activity;
    private boolean showCamera;


    public ImageSelectAdapter(Activity activity, @NonNull List<LocalMedia> data, boolean showCamera) {
        super(R.layout.adapter_image_selecter, data);
        this.activity = activity;
        this.showCamera = showCamera;
    }


    /**
     * format video duration
     *
     * @param duration duration in milliseconds
     * @return minutes and seconds such as 0:05, empty for 0
     */
    private String formatDuration(long duration) {
        if (duration == 0) {
            return "";
        }
        // Works in whole seconds. For example, 5000 ms gives "0:05", 75000 ms gives "1:15", and
        // anything under 1000 ms gives "0:00". Minutes are not wrapped into hours, so 3725000 ms
        // gives "62:05".
        duration /= 1000;
        String minute = duration / 60 + "";
        String second = (duration % 60 < 10 ? "0" : "") + duration % 60;
        String result;
        if (duration < 60) {
            if (duration < 10) {
                result = "0:0" + duration;
            } else {
                result = "0:" + duration;
            }
        } else {
            result = minute + ":" + second;
        }
        return result;
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia item) {
        int position = holder.getAdapterPosition();
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.instance().dip2px(activity, 93));

        int bottomSize = DimensionUtils.instance().dip2px(activity, 1);
        // The last cell's bottom margin is set to the item view's current height, which is 0
        // before that view has been laid out.
        if (position == getData().size() - 1) {
            bottomSize = holder.getView(R.id.lyItem).getHeight();
        }

        //判断左右
        if (position % 4 == 0 || position % 4 == 1 || position % 4 == 2) {
            layoutParams.setMargins(0, 0, DimensionUtils.instance().dip2px(activity, 1), bottomSize);
        } else {
            layoutParams.setMargins(0, 0, 0, bottomSize);
        }
        holder.getView(R.id.lyItem).setLayoutParams(layoutParams);


        ImageView image = holder.getView(R.id.image);
        // An edited copy takes priority over the original path. If both are empty, the camera
        // drawable is shown.
        String path = item.editPath;
        if (TextUtils.isEmpty(path)) {
            path = item.path;
        }
        if (!TextUtils.isEmpty(path)) {
            ImageLoaderUtil.loadImageOrUri(image, path, R.drawable.emoji_default);

        } else {
            image.setImageResource(R.drawable.camera);
        }


        // 选择
        RelativeLayout lySelect = holder.getView(R.id.lySelect);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(getItemPosition(item), image);
                }
            }
        });
        lySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(getItemPosition(item), lySelect);
                }
            }
        });

        //视频时长
        holder.setText(R.id.txLong, formatDuration(item.duration));

        //是否已经选中
        holder.getView(R.id.checkBox).setVisibility(View.VISIBLE);

        // The badge is hidden for the camera cell at position 0 and for any item with a positive
        // duration.
        if ((showCamera && holder.getAdapterPosition() == 0) || item.duration > 0) {
            holder.getView(R.id.checkBox).setVisibility(View.GONE);
        }

        //已经选中
        holder.setText(R.id.checkBox, "");
        String number = "";
        // Checked items get the selected background and their 1-based order in selectedMedia as
        // the badge text. Unchecked items show an empty badge.
        if (item.isChecked) {
            holder.getView(R.id.checkBox).setBackground(activity.getResources().getDrawable(R.drawable.image_select_bg));
            number = getSelectedNumber(item);
        } else {
            holder.getView(R.id.checkBox).setBackground(activity.getResources().getDrawable(R.drawable.image_unselect));
        }

        holder.setText(R.id.checkBox, number);

        holder.setGone(R.id.hideVideo, true);
        // The video overlay shows only for mimeType 2, and hideVideo is always gone.
        holder.setGone(R.id.lyVideo, item.mimeType != 2);
    }

    public String getSelectedNumber(LocalMedia item) {
        String number = "";
        if (selectedMedia != null) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                // Matches by path and stops at the first hit, so an item whose path is third in
                // the list shows "3". A null path on the given item, or no match, gives an empty
                // string.
                if (!TextUtils.isEmpty(selectedMedia.get(i).path) && selectedMedia.get(i).path.equals(item.path)) {
                    number = (i + 1) + "";
                    break;
                }
            }
        }
        return number;
    }


    public void setListener(SelectClickListener listener) {
        this.listener = listener;
    }


    public void setSelectedMedia(List<LocalMedia> selectedMedia) {
        // Keeps the caller's list by reference and does not rebind, so badge numbers update only
        // when rows are redrawn.
        this.selectedMedia = selectedMedia;
    }

    public interface SelectClickListener {
        void onSelect(int position, View view);
    }

}
