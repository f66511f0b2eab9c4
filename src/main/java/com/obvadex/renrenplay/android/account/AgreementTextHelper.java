/*
 * Turns a fixed Chinese sentence into TextView text in which the user-agreement and privacy-policy
 * phrases are colored, tappable links. Tapping a link opens PublicWebActivity on the matching
 * page, with a title. The two static methods build the same two-link layout for different
 * sentences: the login wording has no underline, and the hint wording is underlined and uses
 * another color. Each method builds a SpannableString and adds one ClickableSpan and one
 * ForegroundColorSpan over each link's character range. It then enables LinkMovementMethod and
 * sets the text.
 */
package com.obvadex.renrenplay.android.account;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

/**
 * 协议（隐私，用户协议）文本
 */
public class AgreementTextHelper {
    //隐私和用户协议封装
    public static void setUserAgreementText(final Activity activity, @NonNull TextView textView) {
        // The span offsets below are character indices into this exact string. 《用户协议》 covers 8 to
        // 14 and 《隐私政策》 covers 15 to 21, brackets included, so any change to the wording means
        // recounting them.
        String hitText = "登录即表示您同意《用户协议》和《隐私政策》";
        SpannableString spannableString = new SpannableString(hitText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PublicWebActivity.startWebActivityWithType(activity, "http://agreement.example/legal/eula.html", "用户协议",0);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super drops the default underline and link color, so
                // the ForegroundColorSpan added below is what colors the link.
                ds.setUnderlineText(false);
            }
        }, 8,14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PublicWebActivity.startWebActivityWithType(activity, "http://agreement.example/legal/privatepolicy.html", "隐私政策",0);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color spans use the same ranges as the click spans; the INCLUSIVE_EXCLUSIVE flag
        // only matters for edited text, and this string never changes.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4C2BBA")), 8,14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4C2BBA")), 15, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    //隐私和用户协议封装
    public static void setAgreementHintText(final Activity activity, @NonNull TextView textView) {
        // In this sentence 用户协议 covers characters 5 to 9 and 隐私协议 covers 10 to 14, with no
        // brackets inside the ranges.
        String hitText = "您可以阅读用户协议和隐私协议获取更多资讯。";
        SpannableString spannableString = new SpannableString(hitText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PublicWebActivity.startWebActivityWithType(activity, "http://agreement.example/legal/eula.html", "用户协议",0);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Unlike the login text, the default underline is kept here, and the color again
                // comes from the ForegroundColorSpan.
                ds.setUnderlineText(true);
            }
        }, 5,9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PublicWebActivity.startWebActivityWithType(activity, "http://agreement.example/legal/privatepolicy.html", "隐私政策",0);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB625")), 5,9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB625")), 10, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

}
