/*
 * Small time helpers: one reads a Chronometer's displayed text back as seconds, and one formats a
 * millisecond timestamp as a date-and-minute string.
 */
package com.alnedex.library.piaxi.keyboard;

import android.annotation.SuppressLint;
import android.widget.Chronometer;

import java.text.SimpleDateFormat;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {

    public static int getChronometerSeconds(Chronometer chronometer) {
        String time = chronometer.getText().toString();

        // The format is chosen by text length only. "1:02:03" gives 3723 and "02:03" gives 123,
        // while any other length, such as "10:02:03", returns 0.
        int seconds = 0;
        // 时:分:秒
        if (time.length() == 7) {
            String[] timeList = time.split(":");
            seconds = Integer.parseInt(timeList[0]) * 3600 + Integer.parseInt(timeList[1]) * 60 + Integer.parseInt(timeList[2]);
            // 分:秒
        } else if (time.length() == 5) {
            String[] timeList = time.split(":");
            seconds = Integer.parseInt(timeList[0]) * 60 + Integer.parseInt(timeList[1]);
        }
        return seconds;
    }

    /**
     * 时间戳转日期
     * @param time      时间戳
     */
    public static String formatDate(long time) {
        // A new formatter is made per call and uses the default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
       return format.format(time);
    }
}
