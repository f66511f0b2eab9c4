/*
 * ItemTouchHelper callback that lets the images of a SendImageAdapter grid be reordered by
 * dragging. onMove moves the dragged entry through the caller's string list, and through the
 * optional LocalMedia list in step, then notifies the adapter. clearView refreshes the whole
 * adapter shortly after release and resets the drag state. A DragListener, when set, is told to
 * show the delete area during a drag and to hide it and finish afterwards; without one, dragged
 * items are not drawn moving. setImageFull decides whether long-press dragging is on.
 * getMovementFlags, which ItemTouchHelper calls before a drag, sets the directions and captures
 * the RecyclerView used later.
 */
package com.obvadex.renrenplay.android.find.widget;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.beans.LocalMedia;
import com.obvadex.renrenplay.android.adapter2.SendImageAdapter;

import java.util.Collections;
import java.util.List;

public class PhotoDragCallback extends ItemTouchHelper.Callback{
    /**
     * Set only for grid layouts in getMovementFlags; for any other layout both stay 0, so no
     * movement is allowed.
     */
    private int dragFlags;
    private int swipeFlags;
    private SendImageAdapter adapter;
    /**
     * The caller's own list, which onMove reorders in place.
     */
    private List<String> dataList;
    /**
     * When non-empty, it must line up position for position with dataList, since each swap is
     * copied into it.
     */
    private List<LocalMedia> mediaList;
    private DragListener dragListener;
    private RecyclerView recyclerView;
    /**
     * Set whenever ItemTouchHelper asks for an animation duration, and cleared by resetDragState.
     */
    private boolean longPressActive;
    /**
     * Set by setImageFull; it turns long-press dragging on and decides whether the last position
     * may take part in a move.
     */
    private boolean dragEnabled;

    public PhotoDragCallback(SendImageAdapter adapter, List<String> data){
        this.adapter = adapter;
        this.dataList = data;
    }

    /**
     * Tells the listener to turn dragging off and hide the delete area, then clears the long-press
     * flag.
     */
    private void resetDragState(){
        if(dragListener != null){
            dragListener.setDragEnabled(false);
            dragListener.setItemDeleteVisible(false);
        }
        longPressActive = false;
    }

    /**
     * Swaps the dragged item step by step in the data and media lists.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target){
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if(!dragEnabled){
            // The last item is neither moved nor replaced
            if(toPosition == dataList.size() - 1 || dataList.size() - 1 == fromPosition){
                // The move is refused by returning before any swap or adapter notification.
                return true;
            }
        }

        // Adjacent swaps walk the item to its target while each item in between shifts one place:
        // moving 0 to 2 swaps (0,1) then (1,2), so [A,B,C] becomes [B,C,A].
        if(fromPosition < toPosition){
            for(int i = fromPosition; i < toPosition; i++){
                Collections.swap(dataList, i, i + 1);
                if(!ListUtils.isEmpty(mediaList)){
                    Collections.swap(mediaList, i, i + 1);
                }
            }
        }else{
            // The mirror case walks downward: moving 2 to 0 swaps (2,1) then (1,0), turning
            // [A,B,C] into [C,A,B].
            for(int i = fromPosition; i > toPosition; i--){
                Collections.swap(dataList, i, i - 1);
                if(!ListUtils.isEmpty(mediaList)){
                    Collections.swap(mediaList, i, i - 1);
                }
            }
        }
        // Only this one move is reported here; clearView later refreshes every item.
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState){
        // Scales the picked item to 110% about its centre; the 1 ms duration with fillAfter makes
        // the scale apply at once and stay.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1F, 1f, 1.1F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        if(ItemTouchHelper.ACTION_STATE_DRAG == actionState && dragListener != null){
            animation.setDuration(1);
            animation.setFillAfter(true);
            animation.setRepeatCount(0);
            viewHolder.itemView.startAnimation(animation);
            dragListener.setItemDeleteVisible(true);
            // recyclerView is known only after getMovementFlags has run; while dragging, the
            // delete icon of every attached child is hidden.
            if(recyclerView != null){
                for(int i = 0; i < recyclerView.getLayoutManager().getChildCount(); i++){
                    recyclerView.getLayoutManager().getChildAt(i).findViewById(R.id.iv_del_pic).setVisibility(View.GONE);
                }
            }
        }else{
            animation.cancel();
        }
        // The superclass call runs for every action state, dragging or not.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int actionState){

    }

    public void setDragListener(DragListener dragListener){
        this.dragListener = dragListener;
    }

    public void setImageFull(boolean dragEnabled){
        this.dragEnabled = dragEnabled;
    }

    public void setMediaList(List<LocalMedia> list){
        mediaList = list;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder selected){
        super.clearView(recyclerView, selected);
        // The full refresh is posted on the current thread's Looper and runs 100 ms after release,
        // rebinding every item.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                adapter.notifyDataSetChanged();
            }
        }, 100);
        // Drag mode ends and the host hears that the drag finished before the delayed refresh
        // runs.
        resetDragState();
        if(dragListener != null) dragListener.onDragCompleted();
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy){
        longPressActive = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder){
        this.recyclerView = recyclerView;
        // Grid: drag in all four directions, no swipe
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled(){
        return dragEnabled;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive){
        // Without a listener the superclass drawing is skipped, so the dragged view does not
        // follow the finger.
        if(dragListener == null) return;
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }


    /**
     * Hooks this callback drives: setItemDeleteVisible(true) when a drag starts,
     * setDragEnabled(false) and setItemDeleteVisible(false) on reset, and onDragCompleted after
     * release.
     */
    public interface DragListener{
        void onDragStart();

        void setDragEnabled(boolean enabled);

        void setItemDeleteVisible(boolean visible);

        void onDragCompleted();
    }
}
