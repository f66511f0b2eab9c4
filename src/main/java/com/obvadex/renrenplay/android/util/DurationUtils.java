/*
 * Converts between date strings, second-based timestamps and readable durations. toTimestamp and
 * currentTimestamp produce Unix seconds as strings, formatTimestamp turns seconds back into a
 * formatted date, and formatDuration and formatMinutesSeconds render a count of seconds.
 */
package com.obvadex.renrenplay.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 跟时间戳相关的处理
 */
public class DurationUtils {

    public static String toTimestamp(String strTime, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = null;
            date = sdf.parse(strTime);
            // Dividing by 1000 drops the milliseconds; any parse failure is caught and returns an
            // empty string.
            long time = date.getTime() / 1000; //换算为秒级
            return String.valueOf(time);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 秒数转换成时长
     */
    public static String formatDuration(int time){
        // Larger units show every smaller unit except seconds: 3725 gives 1小时2分钟 and 90061 gives
        // 1天1小时1分钟. Negative input takes the first branch, so -5 gives -5秒.
        if(time < 60)
            return time + "秒";
        else if(time < 60 * 60)
            return time/60 + "分钟";
        else if(time < 60*60*24)
            return time/3600 + "小时" + time % 3600/60 + "分钟";
        else
            return time / (60 * 60 * 24) + "天" + time % (60 * 60 * 24) / 3600
                    + "小时" + time % 3600 / 60 + "分钟";
    }

    // 获取当前时间戳
    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis()/1000);
    }

    public static String formatTimestamp(long timestamp, String format) {
        if (timestamp <= 0) {
            return "";
        }
        String timeStr = String.valueOf(timestamp);
        if (timeStr == null || timeStr.isEmpty() || timeStr.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Input is in seconds, and appending 000 to its digits multiplies it by 1000 to get
        // milliseconds, so 1 becomes 1000 ms.
        return sdf.format(new Date(Long.valueOf(timeStr+"000"))); // 时间戳转换成时间
    }

    /**
     * Renders seconds as mm:ss with two-digit padding: 65 gives 01:05. Minutes beyond 99 are not
     * capped, so 6005 gives 100:05.
     */
    public static String formatMinutesSeconds(long time) {
        int second = (int) time % 60;
        int minutes = (int) (time - second) / 60;
        if (minutes >= 10){
            if (second >= 10){
                return minutes + ":" + second;
            }else {
                return minutes + ":0" + second;
            }
        }else {
            if (second >= 10){
                return "0" + minutes + ":" + second;
            }else {
                return "0" + minutes + ":0" + second;
            }
        }
    }
}
