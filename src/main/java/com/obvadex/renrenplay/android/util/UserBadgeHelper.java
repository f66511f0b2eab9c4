/*
 * Fills profile badge views: the level text, a sex-coloured age pill, and a charm score with icon
 * and colour. formatNumber shortens large counts with 万 or 亿. A single eager instance is shared
 * and keeps no state; setCharmInfo uses formatNumber for its text and ImageLoaderUtil for its
 * icon.
 */
package com.obvadex.renrenplay.android.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

/**
 * 用户等级、性别年龄、魅力值的标签，和数字的简写
 */
public class UserBadgeHelper {

    private static final UserBadgeHelper INSTANCE = new UserBadgeHelper();

    public static UserBadgeHelper getInstance() {
        return INSTANCE;
    }

    public void setLevelBadge(TextView textView, int level) {
        textView.setText("Lv." + level);
    }

    /**
     * sex 1 男（蓝）, 2 女（粉）; the text is the age, hidden when there is neither.
     */
    public void setSexBadge(Context context, TextView textView, int age, int sex) {
        textView.setText(age > 0 ? String.valueOf(age) : "");
        // Clears the compound drawables on all four sides, so the badge is only text on the
        // coloured background.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        GradientDrawable background = new GradientDrawable();
        // Sets an 8 dp radius in pixels, e.g. 24 px at density 3.
        background.setCornerRadius(context.getResources().getDisplayMetrics().density * 8);
        // Any sex other than 2, including 0, gets the blue background.
        background.setColor(sex == 2 ? Color.parseColor("#FF6FA5") : Color.parseColor("#4DA3FF"));
        textView.setBackground(background);
        // With age 0 and sex 0 the badge is gone; with sex 1 and age 0 it shows as an empty blue
        // pill.
        textView.setVisibility(age > 0 || sex == 1 || sex == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * The score in short form; the icon and the text colour come from the charm level.
     */
    public void setCharmInfo(ImageView iconView, TextView textView, long score, ProfileBean.CharmBean charm) {
        // The text is set before the null check, so the score shows even without charm data.
        textView.setText(formatNumber(score));
        if (charm == null) {
            return;
        }
        if (!TextUtils.isEmpty(charm.icon)) {
            ImageLoaderUtil.loadImageDefault(iconView, charm.icon);
        }
        try {
            if (!TextUtils.isEmpty(charm.font)) {
                // parseColor throws IllegalArgumentException on a malformed string; catching it
                // keeps the previous colour.
                textView.setTextColor(Color.parseColor(charm.font));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 12345 → "1.2万", 123456789 → "1.2亿"; below 10000 as it is.
     */
    public String formatNumber(long number) {
        if (number >= 100000000L) {
            return trim(number / 100000000d) + "亿";
        }
        if (number >= 10000L) {
            return trim(number / 10000d) + "万";
        }
        return String.valueOf(number);
    }

    private static String trim(double value) {
        // Floor truncates rather than rounds: 19999 → 1.9999 → "1.9万", while 20000 → "2.0" → "2万".
        String text = String.format(java.util.Locale.US, "%.1f", Math.floor(value * 10) / 10);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }
}
