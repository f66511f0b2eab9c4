/*
 * Lists the images chosen for sending. Each cell shows either a loaded picture with a delete
 * button or, for a marker entry, an add-image tile. The list of strings is held by reference and
 * swapped by setImages, which redraws everything. Delete taps report the cell's bind-time position
 * to an ItemDeleteListener, which handles any removal.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import java.util.List;

public class SendImageAdapter extends RecyclerView.Adapter<SendImageAdapter.ImageViewHolder> {

    private List<String> images;
    private final Context context;
    private final LayoutInflater inflater;
    private ItemDeleteListener clickListener;

    public SendImageAdapter(Context context, List<String> image) {
        images = image;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        String imageUrl = images.get(position);
        // Any entry containing this text is treated as the add tile rather than an image URL, so
        // it gets no picture and no delete button.
        if (imageUrl.contains("icon_send_add_imag")) {
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.addLayout.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImageDefault(holder.image, imageUrl);
            holder.deleteView.setVisibility(View.VISIBLE);
        }

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // position is the value passed at bind time. It stays correct only as long as
                    // the list is rebound after changes, as setImages does.
                    clickListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflater.inflate(R.layout.item_send_image, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty grid rather than an exception.
        return null == images ? 0 : images.size();
    }


    public void setClickListener(ItemDeleteListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * Caches the picture, delete button and add tile from item_send_image so binding avoids
     * repeated view lookups.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteView;
        RelativeLayout addLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            deleteView = itemView.findViewById(R.id.iv_del_pic);
            addLayout = itemView.findViewById(R.id.rl_add_image);
        }
    }

    public interface ItemDeleteListener {
        void onDelete(int position);
    }

}
