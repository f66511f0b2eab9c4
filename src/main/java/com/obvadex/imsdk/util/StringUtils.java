/*
 * Android text helpers. Some build Spanned text through Html.fromHtml with one of two parts
 * enlarged or colored. Others turn null into an empty string or test for CJK ideographs, digits
 * only, or blanks. A lazily created singleton holds the precompiled ideograph pattern so it is
 * built once.
 */
package com.obvadex.imsdk.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static StringUtils sInstance;
    /**
     * Matches one character in U+4E00–U+9FA5; compiled in the constructor and reused by every
     * isContainChinese call.
     */
    private Pattern chinesePattern;

    private StringUtils() {
        chinesePattern = Pattern.compile("[\u4E00-\u9FA5]");
    }

    public static StringUtils instance() {
        if (sInstance == null) {
            synchronized (StringUtils.class) {
                if (sInstance == null) {
                    sInstance = new StringUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Empty leadingText or trailingText gives an empty Spanned. The inputs are parsed as HTML, so any tags
     * inside them take effect.
     */
    public Spanned formartBehindTextBig(String leadingText, String trailingText) {
        if (TextUtils.isEmpty(leadingText)) {
            return Html.fromHtml("");
        }
        if (TextUtils.isEmpty(trailingText)) {
            return Html.fromHtml("");
        }
        return Html.fromHtml(leadingText + "<big>" + trailingText + "</big>");
    }

    /**
     * A color of 0 is rejected because resource ids are never 0. The resolved ARGB int is inserted
     * in decimal, so opaque red 0xFFFF0000 becomes color='-65536'.
     */
    public Spanned formartBehindTextColor(Context context, String leadingText, String trailingText, @ColorRes int color) {
        if (TextUtils.isEmpty(leadingText)) {
            return Html.fromHtml("");
        }
        if (TextUtils.isEmpty(trailingText)) {
            return Html.fromHtml("");
        }
        if (color == 0) {
            return Html.fromHtml("");
        }
        return Html.fromHtml(leadingText + "<font color='" + context.getResources().getColor(color) + "'>" + trailingText + "</font>");
    }

    /**
     * null becomes an empty string. Every other input, whitespace included, is returned as is.
     */
    public String formartEmptyString(String string) {
        if (TextUtils.isEmpty(string)) {
            string = "";
        }
        return string;
    }

    public Spanned formartFrontTextBig(String leadingText, String trailingText) {
        if (TextUtils.isEmpty(leadingText)) {
            return Html.fromHtml("");
        }
        if (TextUtils.isEmpty(trailingText)) {
            return Html.fromHtml("");
        }
        return Html.fromHtml("<big>" + leadingText + "</big>" + trailingText);
    }

    /**
     * Runs the same checks as formartBehindTextColor, but the font tag wraps leadingText instead
     * of trailingText.
     */
    public Spanned formartFrontTextColor(Context context, String leadingText, String trailingText, @ColorRes int color) {
        if (TextUtils.isEmpty(leadingText)) {
            return Html.fromHtml("");
        }
        if (TextUtils.isEmpty(trailingText)) {
            return Html.fromHtml("");
        }
        if (color == 0) {
            return Html.fromHtml("");
        }
        return Html.fromHtml("<font color='" + context.getResources().getColor(color) + "'>" + leadingText + "</font>" + trailingText);
    }

    public boolean isContainChinese(String str) {
        // find succeeds on the first matching character anywhere in str. A null str throws
        // NullPointerException from Pattern.matcher.
        Matcher matcher = chinesePattern.matcher(str);
        return matcher.find();
    }


    /**
     * Only space, tab, CR and LF count as blank. A string holding a form feed returns false here
     * but true from isSpace.
     */
    public boolean isEmpty(String string) {
        if (string == null || "".equals(string)) {
            return true;
        }

        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否全为数字，空串与 null 为 false
     */
    public boolean isNumeric(String string) {
        // Only ASCII 0–9 match, so "-1", "+3" and "1.5" fail while "007" passes. Length is
        // unbounded, so a true result does not mean the value fits in an int.
        return !TextUtils.isEmpty(string) && string.matches("[0-9]+");
    }

    /**
     * Uses Character.isWhitespace, so null and "" give true, and tabs and form feeds count as
     * blank. A non-breaking space U+00A0 is not whitespace to that method, so it gives false.
     */
    public boolean isSpace(String s) {
        if (s == null) return true;
        int len = s.length();
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
