/*
 * Fills each system notification row from a SystemNotifyBean: icon, title, HTML content rendered
 * through RichTextHelper, and an optional time. Links in the content send their url to
 * UrlJumpManager.handlePushJump, and the movement method set on the text view lets those spans
 * receive taps. Two private helpers give a separate HTML path: parseHtml builds spanned text and
 * hands each URL span to applyClickableSpan. That method overlays a click handler routed through
 * UrlJumpManager.handleUri with the stored activity.
 */
package com.obvadex.renrenplay.android.chat.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.SystemNotifyBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ResourceUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import d.n.emotion.render.RichTextHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class SystemNotifyAdapter extends BaseQuickAdapter<SystemNotifyBean, BaseViewHolder> {

    /**
     * Held for the click handler and the colour lookup in applyClickableSpan, both of which take
     * this Activity as their context.
     */
    private Activity activity;

    public SystemNotifyAdapter(Activity context, @Nullable List<SystemNotifyBean> data) {
        super(R.layout.item_system_notify, data);
        this.activity = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SystemNotifyBean item) {
        ImageLoaderUtil.loadImageDefault((ImageView) helper.getView(R.id.civ_sysnotify_head), item.icon);

        TextView tv_sysnotify_content = helper.getView(R.id.tv_sysnotify_content);
        String content = item.content;
        L.e(content);
        tv_sysnotify_content.setText(RichTextHelper.getInstance().fromHtml(content, new RichTextHelper.RichTextListener() {
            @Override
            public void onMentionClick(String id) {

            }

            @Override
            public void onUrlClick(String url) {
                UrlJumpManager.getInstance().handlePushJump(url, "");
            }
        }));
        // Without LinkMovementMethod a TextView does not pass touches to clickable spans, so links
        // would not react.
        tv_sysnotify_content.setMovementMethod(LinkMovementMethod.getInstance());

        helper.setText(R.id.tv_sysnotify_title, item.name);
        // The time view is gone when isShowTime is false, but its text is still set, so a reused
        // row that shows it has the right value.
        helper.setGone(R.id.tv_sysnotify_time, !item.isShowTime);
        helper.setText(R.id.tv_sysnotify_time, item.show_time());
    }

    private CharSequence parseHtml(String html) {
        Spanned spanned;
        // From API 24 the flagged overload is used with legacy mode; older versions only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);

        // 处理链接的点击事件和下划线
        URLSpan[] urls = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urls) {
            applyClickableSpan(spannableStringBuilder, urlSpan);
        }
        return spannableStringBuilder;
    }

    /**
     * 对URL设置点击事件
     *
     * @param spannableStringBuilder 要处理的文本
     * @param urlSpan                处理链接
     */
    private void applyClickableSpan(SpannableStringBuilder spannableStringBuilder, final URLSpan urlSpan) {
        int start = spannableStringBuilder.getSpanStart(urlSpan);
        int end = spannableStringBuilder.getSpanEnd(urlSpan);
        int flags = spannableStringBuilder.getSpanFlags(urlSpan);
        L.e("clickUrls.start=" + start + ",end=" + end);
        // 设置点击事件监听
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = urlSpan.getURL();
                if (!TextUtils.isEmpty(url)) {
                    String replace = url;
                    // Only urls that begin with "#" are rewritten: the first "#" becomes the fixed
                    // site prefix, so "#a/1" turns into that prefix followed by "a/1". Other urls
                    // pass through unchanged, and an empty url is ignored above.
                    if (!url.startsWith("http") && url.startsWith("#")) {
                        replace = url.replaceFirst("#", "http://www.site.example/");
                    }
                    UrlJumpManager.getInstance().handleUri(activity, replace);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link text takes the c_9E5D00 colour resource and drops the default underline.
                ds.setColor(ResourceUtils.getColor(activity, R.color.c_9E5D00));
                ds.setUnderlineText(false);
            }
        }, start, end, flags);
    }

}
