/*
 * Turns millisecond timestamps into display strings: fixed patterns, a smart date that shows clock
 * time, 昨天, a weekday or a date depending on age, and relative labels such as minutes or hours
 * ago. Day comparisons go through localDayNumber and dayNumberInZone, which shift a timestamp by
 * the zone offset and divide by millisPerDay to get a local day count. Two instants are on the
 * same day when their counts match. Each formatter builds its own SimpleDateFormat in the default
 * zone and locale instead of sharing one.
 */
package com.obvadex.renrenplay.android.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * M is unpadded and dd is padded, so a March 5 timestamp at 09:07 formats as 3-05 09:07.
     */
    public static String formatMonthDayTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("M-dd HH:mm");
        return sdf.format(new Date(timestamp));
    }

    public static String formatYearMonthDayTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd HH:mm");
        return sdf.format(new Date(timestamp));
    }

    public static String formatHourMinute(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    public static String formatMonthDay(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("M-dd");
        return sdf.format(new Date(timestamp));
    }

    public static String formatYearMonthDay(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd");
        return sdf.format(new Date(timestamp));
    }

    /**
     * The input is in milliseconds, and the checks run in this order: today shows HH:mm, yesterday
     * shows "昨天", and 2 to 7 days back shows the weekday. Anything else shows
     * M-dd if it falls in the current year, otherwise yyyy-M-dd HH:mm.
     */
    public static String formatSmartDate(long timestamp) {
        // Zero or negative input returns an empty string, so a missing timestamp shows nothing.
        if (timestamp <= 0) {
            return "";
        }
        String dateString;
        // 获取当前时间戳
        long current = System.currentTimeMillis();
        // Example with now Wednesday 10:00: a time from this morning gives its HH:mm, Tuesday
        // gives 昨天, and last Thursday, six local days back, gives 星期四. Eight or more days back
        // gives M-dd within this year, or yyyy-M-dd HH:mm otherwise. A future time later today
        // still shows HH:mm, and one on a later day falls through to the year check.
        if (isSameDayInZone(timestamp, current, TimeZone.getDefault())) {

            dateString = formatHourMinute(timestamp);
            return dateString;
        }
        if (isDayOffsetFromToday(timestamp,-1)) {
            dateString = "昨天";
            return dateString;
        }
        if(isWithinPastWeek(timestamp)){
            dateString = weekdayName(new Date(timestamp));
            return dateString;
        }
        // 判断时间是否是同一年度，否则加上年份
        if(isSameYear(new Date(current),new Date(timestamp))){
            dateString = formatMonthDay(timestamp);
        } else {
            dateString = formatYearMonthDayTime(timestamp);
        }
        return dateString;
    }

    public static String currentDayOfMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("d日");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String currentMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("M月");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String currentYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * month is 1-based; any other value, including 0 or 13, reaches default and returns 30.
     * February uses isLeapYear, so 2000 gives 29 and 1900 gives 28.
     */
    public static int daysInMonth(int year,int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                if (isLeapYear(year)) {
                    return 29;
                }
                return 28;
            default:
                return 30;
        }
    }

    /**
     * Parses strTime with the given pattern and passes the milliseconds on to formatTimeAgo. A
     * parse error, a null argument or a bad pattern is caught and yields an empty string.
     */
    public static String formatTimeStringAgo(String strTime, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = null;
            date = sdf.parse(strTime);
            long time = date.getTime();
            return formatTimeAgo(time);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Checks run from newest to oldest. A gap of up to 60 s gives 刚刚, and so does any future time,
     * because its gap is negative. A gap under one whole hour gives minutes (59 min 59 s gives
     * 59分钟前), and later the same local day gives whole hours (5 h 40 min gives 5小时前).
     */
    public static String formatTimeAgo(long time) {
        if (time <= 0) {
            return "";
        }
        String timeAgo;
        // 获取当前时间戳
        long current = System.currentTimeMillis();
        long sub = current - time;
        if (sub <= 60 * 1000) {
            timeAgo = "刚刚";
            return timeAgo;
        }
        // 判断是否超过一小时
        if (!isWithinHours(current, time, 1)) {
            // 统计分钟数
            int minute = (int)(sub/1000/60);
            timeAgo = minute + "分钟前";
            return timeAgo;
        }

        // 判断是不是同一天
        if (!isSameLocalDay(current, time)) {

            if (isDayOffsetFromToday(time,-1)) {
                // 昨天
                int hour = (int)(sub/1000/60/60);
                if (hour >= 24) {
                    timeAgo = "1天前";
                    return timeAgo;
                }
                timeAgo = hour + "小时前";
                return timeAgo;
            }
            if (isDayOffsetFromToday(time,-2)) {
                // 前天
                int hour = (int)(sub/1000/60/60);
                if (hour >= 48) {
                    timeAgo = "2天前";
                    return timeAgo;
                }
                timeAgo = "1天前";
                return timeAgo;
            }
            String dateString;
            // 判断时间是否是同一年度，否则加上年份
            if(isSameYear(new Date(current),new Date(time))){
                dateString = DateUtils.formatMonthDay(time);
            } else {
                dateString = DateUtils.formatYearMonthDay(time);
            }
            return dateString;
        }
        int hour = (int)(sub/1000/60/60);
        timeAgo = hour + "小时前";
        return timeAgo;
    }

    /**
     * Follows formatTimeAgo for the first hour and for the same day, but any earlier local day
     * shows just its HH:mm, with no date.
     */
    public static String formatShortTimeAgo(long time) {
        if (time <= 0) {
            return "";
        }
        String timeAgo;
        // 获取当前时间戳
        long current = System.currentTimeMillis();
        long sub = current - time;
        if (sub <= 60 * 1000) {
            timeAgo = "刚刚";
            return timeAgo;
        }
        // 判断是否超过一小时
        if (!isWithinHours(current, time, 1)) {
            // 统计分钟数
            int minute = (int)(sub/1000/60);
            timeAgo = minute + "分钟前";
            return timeAgo;
        }

        // 判断是不是同一天
        if (!isSameLocalDay(current, time)) {
            timeAgo = DateUtils.formatHourMinute(time);
            return timeAgo;
        }
        int hour = (int)(sub/1000/60/60);
        timeAgo = hour + "小时前";
        return timeAgo;
    }

    private static boolean isLeapYear(int year) {
        return (((year % 4) == 0) && (((year % 100) != 0) || ((year % 400) == 0)));
    }

    /**
     * Divides the signed gap by 3,600,000 before taking the absolute value, so partial hours are
     * dropped. With hours = 1, a 59-minute gap gives 0 and false, and a 61-minute gap gives 1 and
     * true. True means at least `hours` whole hours apart, in either direction.
     */
    public static boolean isWithinHours(long timestamp1, long timestamp2, int hours) {
        long i = Math.abs((timestamp1 - timestamp2) / (1000 * 60 * 60));
        return hours - 1 < i;
    }

    /**
     * 86,400,000 ms, which fits in an int.
     */
    public final static int millisPerDay = 24 * 60 * 60 * 1000;
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        long timeDiff = timestamp1 - timestamp2;
        return timeDiff < millisPerDay && timeDiff > -millisPerDay
                && dayNumberInZone(timestamp1,TimeZone.getDefault()) == dayNumberInZone(timestamp2,TimeZone.getDefault());
    }

    public static boolean isSameDayInZone(long timestamp1, long timestamp2, TimeZone timeZone) {
        long timeDiff = timestamp1 - timestamp2;
        return timeDiff < millisPerDay && timeDiff > -millisPerDay
                && dayNumberInZone(timestamp1,timeZone) == dayNumberInZone(timestamp2,timeZone);
    }

    /**
     * Gives the same answer as isSameDay, taking the day count from localDayNumber; both use the
     * default zone.
     */
    public static boolean isSameLocalDay(long timestamp1, long timestamp2) {
        long timeDiff = timestamp1 - timestamp2;
        return timeDiff < millisPerDay && timeDiff > -millisPerDay
                && localDayNumber(timestamp1) == localDayNumber(timestamp2);
    }

    /**
     * 判断时间是否是同一年度
     */
    private static boolean isSameYear(Date d1, Date d2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d2);
        int year1 = cal1.get(Calendar.YEAR );
        int year2 = cal2.get(Calendar.YEAR );
        return year1 == year2;
    }

    private static long dayNumberInZone(long timestamp,TimeZone tz) {
        // Adds the zone offset in effect at that instant, so daylight saving is applied, then
        // divides. At UTC+8, an instant 20 hours after the epoch lands on day 1, while one 15
        // hours after it is still day 0.
        return (timestamp + tz.getOffset(timestamp)) / millisPerDay;
    }

    /**
     * 判断时间是(多少天前(后) 0 is today, -1 is yesterday, 1 is tomorrow)
     */
    private static boolean isDayOffsetFromToday(long timestamp,int day) {
        // day is the signed difference in local days from today, -1 for yesterday and -2 for the
        // day before, whatever the clock time.
        return localDayNumber(timestamp) - localDayNumber(System.currentTimeMillis()) == day;
    }

    // 当地时区下的天数，用于判断是否是同一天
    private static long localDayNumber(long timestamp) {
        TimeZone tz = TimeZone.getDefault();
        return (timestamp + tz.getOffset(timestamp)) / millisPerDay;
    }

    /**
     * Only ranges 2 to 7 count, so yesterday and today are excluded.
     */
    private static boolean isWithinPastWeek(long timestamp) {
        // range counts local days back from today, and only 2 to 7 return true. With today as day
        // 100, days 93 to 98 qualify.
        long range = localDayNumber(System.currentTimeMillis()) - localDayNumber(timestamp);
        // 2到7天前，不含昨天
        if (range > 1 && range < 8) {
            return true;
        }
        return false;
    }

    public static String weekdayName(Date date) {
        String week = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday; any other value leaves
        // the empty string.
        int weekIndex = cal.get(Calendar.DAY_OF_WEEK);
        switch (weekIndex) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }
}
