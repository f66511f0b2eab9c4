/*
 * Links a letter index bar with a friend list so that each one follows the other. setFriends
 * rebuilds the letters and the first position of each letter. Tapping a letter scrolls the list to
 * that group, and scrolling the list highlights the letter of its top row. Call bind before
 * setFriends, because building the letters writes to the index bar. Adapter positions are one past
 * friend indexes, and both the tap path and the scroll path assume this.
 */
package com.obvadex.renrenplay.android.views;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.chat.adapter.FriendStickyAdapter;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendIndexScrollListener extends RecyclerView.OnScrollListener
    implements FastIndexBar.OnLetterChangeListener {
    FastIndexBar indexBar;
    RecyclerView recyclerView;
    private List<FriendListBean> friends;
    //用于存放字母和集合中位置的下标
    Map<String, Integer> letterPositions = new HashMap<>();
    List<String> letters = new ArrayList<>();
    long lastScrollTime;

    /**
     * Letters keep the order in which they first appear, and each maps to the first friend index
     * that carries it. For alphas A, A, B this gives [A, B] with A→0 and B→2. A null or empty list
     * returns early and leaves the previous letters in place.
     */
    private void updateLetters() {
        if (friends == null || friends.size() == 0) {
            return;
        }
        if (!ListUtils.isEmpty(letters)) {
            letters.clear();
        }
        if (letterPositions.size() > 0) {
            letterPositions.clear();
        }
        for (int i = 0; i < friends.size() ; i++) {
            FriendListBean bean = friends.get(i);
            if (!letters.contains(bean.alpha+"")) {
                letters.add(bean.alpha+"");
            }
            if (!letterPositions.containsKey(bean.alpha+"")){
                letterPositions.put(bean.alpha+"",i);
            }
        }
        indexBar.setData(letters);
        indexBar.setCurrentText(friends.get(0).alpha+"");
    }

    private void scrollToIndex(int finalPosition) {
        // A target above the first visible row uses scrollToPosition, and one below the last is
        // placed with a zero offset. A visible target is scrolled by its top offset so it lands at the top.
        int firstPos = ( (LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastPos = ( (LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (finalPosition <= firstPos) {
            recyclerView.scrollToPosition(finalPosition);
        } else if (finalPosition <= lastPos) {
            // Child views are indexed from the first visible row. With rows 5 to 9 visible, target
            // 8 is child 3.
            int top = recyclerView.getChildAt(finalPosition - firstPos).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(finalPosition, 0);
        }
    }
    public void bind(FastIndexBar indexBar, RecyclerView recyclerView) {
        this.indexBar = indexBar;
        this.recyclerView = recyclerView;
        indexBar.setOnLetterChangeListener(this);
        recyclerView.addOnScrollListener(this);
    }

    public void setFriends(List<FriendListBean> friends) {
        this.friends = friends;
        updateLetters();
    }

    @Override
    public void onLetterChanged(String letter, boolean topChange) {
        lastScrollTime = System.currentTimeMillis();
        // The letter must be one built by updateLetters, since an unknown letter has no Integer to
        // unbox. The stored friend index plus one gives the adapter row.
        int position = letterPositions.get(letter);
            scrollToIndex(position + 1);
            scrollToIndex(position + 1);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (ListUtils.isEmpty(friends)) return;
        //滚动时会调用该方法，所以在这里更新指示器的选中状态
        // 获取顶部第一条数据
        int topPositon = ( (LinearLayoutManager)this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        FriendStickyAdapter adapter = (FriendStickyAdapter) this.recyclerView.getAdapter();
        // Row p shows friend p-1, so a first visible row of 3 selects the letter of friend 2. Row
        // 0 and out-of-range rows fall back to friend 0.
        if (topPositon >0 &&  topPositon < adapter.getDatas().size()) {
            indexBar.setCurrentText(adapter.getDatas().get(topPositon-1).alpha+"");
        } else {
            indexBar.setCurrentText(adapter.getDatas().get(0).alpha+"");
        }
    }
}
