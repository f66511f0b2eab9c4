/*
 * Turns message text into styled text for display: emoji codes become image spans from EmojiCache,
 * @name(id) markup is shortened to the name under a clickable span, and HTML links become
 * clickable. buildRichText runs the emoji pass first and the mention pass second on one
 * SpannableStringBuilder; emoji spans are set on unchanged text, and the builder moves them as
 * mention markup is shortened. Clicks reach the caller through RichTextListener.
 */
package d.n.emotion.render;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvadex.renren.android.lib.base.utils.L;
import com.tencentsdk.qcloud.tim.uikit.utils.MentionSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本处理：表情、@人、链接
 */
public class RichTextHelper {

    private static RichTextHelper instance;
    /**
     * Lazy match of letters in either case, digits and CJK characters inside square brackets, so
     * [smile] matches as one code.
     */
    public static final String emojiRegex        = "\\[[a-zA-Z0-9\u4e00-\u9fa5]+?\\]";
    /**
     * The trailing space is required, so a mention at the very end of the text with no space after
     * it stays plain markup.
     */
    public static final String mentionRegex      = "@{1}([^@]+?)\\(\\d+?\\) ";  //@名字(userid)空格
    public static final String atMentionRegex    = "@[^\\s]+\\s?"; //@人

    //具体到项目中的业务转换
    public static final Pattern emojiPattern   = Pattern.compile(emojiRegex);
    static final Pattern        mentionPattern = Pattern.compile(mentionRegex);

    //@人 及链接的点击响应
    public interface RichTextListener {
        /**
         * 点击了@的用户
         */
        void onMentionClick(String userId);

        /**
         * 点击了链接
         */
        void onUrlClick(String url);
    }

    private RichTextHelper() {
    }

    public static synchronized RichTextHelper getInstance() {
        if (instance == null) {
            instance = new RichTextHelper();
        }
        return instance;
    }

    /**
     * 转换链接.
     */
    private void applyUrlSpan(SpannableStringBuilder builder, URLSpan span, RichTextListener listener) {
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        L.e("clickUrls.start=" + start + ",end=" + end);
        // Adds a ClickableSpan with the same range and flags as the URLSpan, which is left in
        // place; on click the link is resolved and passed to the listener.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = span.getURL();
                if (!TextUtils.isEmpty(url)) {
                    // A link that starts with # becomes absolute: the first # is replaced by the
                    // server base from the renrenplay.server system property plus a slash, so
                    // #topic/5 becomes base/topic/5.
                    if (!url.startsWith("http") && url.startsWith("#")) {
                        url = url.replaceFirst("#", System.getProperty("renrenplay.server", "http://www.social.example") + "/");
                    }
                    if (listener != null) {
                        listener.onUrlClick(url);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#9E5D00"));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan, start, end, flags);
    }

    //转换@人的样式
    public SpannableStringBuilder applyMentionSpans(final Context context, final int type, final SpannableStringBuilder builder, int res, final RichTextListener listener) {
        String text = builder.toString();
        if (TextUtils.isEmpty(text)) return builder;

        Matcher matcher = mentionPattern.matcher(text);
        // text is a fixed snapshot while builder shrinks as markup is replaced; text.length() -
        // oldLen is the total shrink so far, used to map match offsets into builder.
        int oldLen = text.length(); //基准值 动态变化的。
        while (matcher.find()) {
            String markupString = matcher.group();//@名字(userid)空格
            int markLen = markupString.length();
            int matcherStart = matcher.start();
            int matcherEnd = matcher.end();
            final int userIdLen = markupString.lastIndexOf(")") - markupString.lastIndexOf("(") - 1;
            L.e("userIdLength=" + userIdLen);
            // For @Tom(123) plus a space, length 10: userIdLen = 8 - 4 - 1 = 3, the name ends at
            // 10 - 3 - 3 = 4 giving @Tom, and the id spans 5 to 8 giving 123; type 1 adds a
            // full-width colon.
            final String name = markupString.substring(markupString.indexOf("@"), markLen - userIdLen - 3) + (type == 1 ? "：" : ""); //@名字：
            final String userId = markupString.substring(markLen - userIdLen - 2, markLen - 2).trim();
            // res is a color resource id, resolved here for the span.
            MentionSpan at = new MentionSpan(name, userId,
                    ContextCompat.getColor(context, res), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    L.e("span onclick=" + userId + ",name=" + name);
                    if (listener != null) {
                        L.e("span onclick=" + userId + ",name=" + name);
                        listener.onMentionClick(userId);
                    }
                }
            });

            // 前面的替换已改变长度，需要修正位置
            int start = matcherStart - (text.length() - oldLen);
            int end = matcherEnd - (text.length() - oldLen);
            L.e("span start=" + start + ",end=" + end);
            // The span is attached to the markup range first, and then that range is replaced by
            // the display name.
            builder.setSpan(at, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //替换为显示的名字
            builder.replace(start, end, name);
            //更新值
            oldLen -= (markupString.length() - name.length());
        }

        return builder;
    }

    //表情
    public SpannableStringBuilder applyEmojiSpans(SpannableStringBuilder builder) {
        String text = builder.toString();
        if (TextUtils.isEmpty(text)) return builder;

        Matcher matcher = emojiPattern.matcher(text);
        while (matcher.find()) {
            String markupString = matcher.group();
            // Codes with no cached bitmap stay as text; this pass replaces no text, so match
            // offsets equal builder offsets.
            if (!EmojiCache.bitmaps.containsKey(markupString)) continue;
            try {
                ImageSpan imageSpan = EmojiCache.createImageSpan(markupString);
                if (imageSpan != null)
                    builder.setSpan(imageSpan, matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // 忽略单个表情的错误
            }
        }
        return builder;
    }

    // Html
    public CharSequence fromHtml(String text, RichTextListener listener) {
        Spanned spanned;
        // API 24 and above need an explicit mode; legacy mode keeps the behaviour of the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(text);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        URLSpan[] clickableSpans = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : clickableSpans) {
            applyUrlSpan(builder, span, listener);
        }
        return builder;
    }

    //文本的解析：表情和@人
    public SpannableStringBuilder buildRichText(final Context context, final CharSequence charSequence, final int type, int colorMention, final RichTextListener listener) {
        // Empty input gives null rather than an empty builder; otherwise one space is appended
        // after both passes.
        if (TextUtils.isEmpty(charSequence)) return null;
        SpannableStringBuilder builder = new SpannableStringBuilder(charSequence);
        if (!TextUtils.isEmpty(charSequence)) {
            applyEmojiSpans(builder);
            applyMentionSpans(context, type, builder, colorMention, listener);
            return builder.append(" ");
        }
        return builder;
    }
}
