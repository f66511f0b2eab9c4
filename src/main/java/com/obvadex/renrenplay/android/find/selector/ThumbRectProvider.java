/*
 * Relays requests between the picker and one registered activity callback. getRect asks the
 * callback for a thumbnail's screen rectangle by position, and notifyScroll tells it to scroll to
 * a position.
 */
package com.obvadex.renrenplay.android.find.selector;

import android.graphics.Rect;

/**
 * 说明：图片选择器根据坐标显示图片时与activity交互的工具类，负责通知变化
 * 使用方法：使用RectCallback回调activity对应的方法，使用后需要清除回调
 */

public class ThumbRectProvider {

    private ThumbRectProvider() {
    }

    static ThumbRectProvider instance = new ThumbRectProvider();

    public static ThumbRectProvider getInstance() {
        return instance;
    }

    public interface RectCallback{
        Rect getRect(int position);
        void onScroll(int position);
    }

    RectCallback callback;

    public void setCallback(RectCallback callback) {
        this.callback = callback;
    }

    /**
     * Throws IllegalArgumentException when no callback is set, whereas notifyScroll silently does
     * nothing in that case.
     */
    public Rect getRect(int position){
        if(callback==null){
            throw new IllegalArgumentException("please regist observer");
        }else{
            return callback.getRect(position);
        }
    }

    public void notifyScroll(int position){
        if(callback!=null){
            callback.onScroll(position);
        }
    }

    public void clearCallback(){
        this.callback=null;
    }
}
