/*
 * Filters repeated clicks by time: a click counts as rapid when it comes within an interval of the
 * last accepted click, either app-wide or per string key. Only accepted clicks update the stored
 * time, so a stream of rapid clicks keeps being rejected until the interval has passed since the
 * last accepted one. All methods are static and synchronized on the class.
 */
package com.obvadex.renrenplay.android.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 频繁点击过滤器
 *
 */
public class ClickThrottle {

    private static final long DEFAULT_INTERVAL = 500l;
    /**
     * Time of the last accepted global click. It starts at 0, so the first call is never rapid.
     */
    private static long lastTime = 0;
    private static Map<String, Long> lastTimeByKey = new HashMap<>();

    /**
     * 全局连击判断
     * 默认间隔500毫秒
     * @return
     */
    public synchronized static boolean isGlobalRapidClick() {
        return isGlobalRapidClickWithin(DEFAULT_INTERVAL);
    }

    /**
     * 自定义连击判断
     * @param interval 间隔时间
     * @return
     */
    public synchronized static boolean isGlobalRapidClickWithin(long interval) {
        long currentTime = System.currentTimeMillis();//获取当前系统时间
        // Example: with a click accepted at 10,000 ms, a click at 10,400 ms is rapid under the 500
        // ms default and leaves lastTime at 10,000. A click at 10,600 ms is accepted and stores
        // 10,600. Exactly 500 ms later still counts as rapid.
        boolean isRapid = ((currentTime - lastTime) <= interval);
        if (!isRapid) {
            lastTime = currentTime;
        }
        return isRapid;
    }

    /**
     * 某个key的连击判断
     * 默认间隔500毫秒
     * @param key
     * @return
     */
    public synchronized static boolean isKeyRapidClick(String key) {
        return isKeyRapidClickWithin(key, DEFAULT_INTERVAL);
    }

    /**
     * 某个key的连击判断
     * @param key
     * @param interval
     * @return
     */
    public synchronized static boolean isKeyRapidClickWithin(String key, long interval) {
        long currentTime = System.currentTimeMillis();//获取当前系统时间
        // A null or empty key is never throttled and never stored.
        if (!TextUtils.isEmpty(key) && lastTimeByKey.containsKey(key)) {
            Long lastTime = lastTimeByKey.get(key);
            if (lastTime == null) {
                //上次的时间都没存，当前可以点击
                lastTimeByKey.put(key, currentTime);
                return false;
            }
            // As in the global check, a click exactly interval ms later is still rapid.
            if ((currentTime - lastTime) > interval) {
                //已超过连击时间
                lastTimeByKey.put(key, currentTime);
                return false;
            }
            //连击中
            return true;
        } else {
            //第一次点击
            if (!TextUtils.isEmpty(key)) {
                lastTimeByKey.put(key, currentTime);
            }
        }
        return false;
    }
}
