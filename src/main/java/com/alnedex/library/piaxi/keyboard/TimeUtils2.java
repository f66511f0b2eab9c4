/*
 * Converts times to and from minute-second text: formatDuration turns milliseconds into "MM:SS",
 * and parseChronometerSeconds reads a chronometer's displayed text back into seconds.
 */
package com.alnedex.library.piaxi.keyboard;

import android.widget.Chronometer;

public class TimeUtils2 {

    /**
     * 将时间转化为分秒
     */
    public static String formatDuration(long duration) {
        long minute = duration / (60 * 1000);
        String minuteString = minute + "";
        // sec holds the leftover milliseconds; padding it to five digits and keeping the first two
        // yields whole seconds. For example, 125000 gives minute 2 and 5000, padded to "05000", so
        // the result is "02:05".
        long sec = (duration % (60 * 1000));
        String secString = sec + "";
        if (minuteString.length() < 2) {
            minuteString = "0" + minute + "";
        }
        if (secString.length() == 4) {
            secString = "0" + sec + "";
        } else if (secString.length() == 3) {
            secString = "00" + sec + "";
        } else if (secString.length() == 2) {
            secString = "000" + sec + "";
        } else if (secString.length() == 1) {
            secString = "0000" + sec + "";
        }
        return minuteString + ":" + secString.trim().substring(0, 2);
    }

    /**
     * 根据chronometer的值计算秒数
     */
    public static int parseChronometerSeconds(Chronometer chronometer) {
        String chronometerText = chronometer.getText().toString();
        String[] times;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Length 7 is read as "H:MM:SS" and length 5 as "MM:SS", so "1:02:03" gives 3723; any
        // other length returns 0.
        if (chronometerText.length() == 7) {
            times = chronometerText.split(":");
            hour = Integer.parseInt(times[0]) * 3600;
            minute = Integer.parseInt(times[1]) * 60;
            second = Integer.parseInt(times[2]);
        } else if (chronometerText.length() == 5) {
            times = chronometerText.split(":");
            minute = Integer.parseInt(times[0]) * 60;
            second = Integer.parseInt(times[1]);
        }
        return hour + minute + second;
    }
}
