/*
 * Turns taps and long presses on RecyclerView items into onItemClick and onItemLongClick calls
 * with the touched ViewHolder. Each event reaching onInterceptTouchEvent is fed to a
 * GestureDetectorCompat. That method always returns false, so the list and its children still
 * handle every event as usual. The inner GestureListener finds the child under the touch point,
 * and a touch on empty space produces no callback.
 */
package com.obvadex.renrenplay.android.find.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener{
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public RecyclerItemTouchListener(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        // The detector uses the list's context, and the stored RecyclerView is the one searched
        // for the touched child.
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e){
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e){
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept){

    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    private class GestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public void onLongPress(MotionEvent e){
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if(childView != null){
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemLongClick(vh);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e){
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if(childView != null){
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemClick(vh);
            }
            // Returning true only marks the tap as handled by the detector; the touch is not taken
            // from the list, because interception is never claimed.
            return true;
        }
    }
}
