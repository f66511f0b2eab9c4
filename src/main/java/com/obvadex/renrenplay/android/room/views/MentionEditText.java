/*
 * An EditText for chat input that carries @mentions. insertMention writes a name at the cursor and
 * tags it with a color span and an AtTextSpan holding the user id. getATUserId, getATUserName and
 * getOriginContent read those spans back. Cursor rules work through onSelectionChanged and
 * onTouchEvent. Normally a collapsed cursor is pushed out of any @word or [emotion] token. When
 * cursorLocked is set, the cursor is instead held in front of lockedSuffix. onTextChanged removes
 * a whole mention when one character is deleted at the mention's end.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.UnSpanText;
import com.tencentsdk.qcloud.tim.uikit.utils.AtTextSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionEditText extends AppCompatEditText {

    /**
     * When true, the cursor may not pass in front of lockedSuffix, and the mention and emotion
     * checks are skipped in both selection and touch handling.
     */
    public boolean cursorLocked = false;
    public String lockedSuffix = "";

    public MentionEditText (Context context) {
        super(context);
    }

    public MentionEditText (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText (Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 创建文本并高亮
     *
     * @param unSpanText 需高亮文本
     */

    private void applySpan(Spannable spannable, UnSpanText unSpanText, String atUserId) {
        //计算颜色高亮文本
        AtTextSpan atSpan = new AtTextSpan(unSpanText.returnText, atUserId);

        int start = unSpanText.start;
        int end = unSpanText.end;

        //颜色
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_FFD13D)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Exclusive on both sides, so typing next to a mention never grows the id-carrying span.
        spannable.setSpan(atSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //保证光标不处于@和表情中间
    private void keepCursorOutsideMention() {
        String text = getText().toString();
        int cursorPosition = getSelectionStart();
        // Only a collapsed cursor is moved; a range selection is left as it is.
        if (cursorPosition != getSelectionEnd()) return;

        //检查是否在@文本内
        String mentionPattern = "@[^\\s]+\\s?";
        Matcher mentionMatcher = Pattern.compile(mentionPattern).matcher(text);
        // Example: in "hi @Tom x" the match "@Tom " covers 3..8, so a cursor at 5 jumps to 8. The
        // comparisons are strict, so positions 3 and 8 stay put. setSelection fires
        // onSelectionChanged again, and the cursor at end is no longer strictly inside, so that
        // second pass stops.
        while (mentionMatcher.find()) {
            int start = mentionMatcher.start();
            int end = mentionMatcher.end();
            if (cursorPosition > start && cursorPosition < end) {
                setSelection(end);
                // Returning here skips the emotion check once a mention has moved the cursor.
                return;
            }
        }
        //检查是否在表情中间
        String emotionPattern = "\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+?\\]";
        // Matches a bracketed run of letters, digits or CJK characters, such as "[smile]", and
        // moves a cursor from inside it to just after the closing bracket.
        Matcher emotionMatcher = Pattern.compile(emotionPattern).matcher(text);
        while (emotionMatcher.find()) {
            int start = emotionMatcher.start();
            int end = emotionMatcher.end();
            if (cursorPosition > start && cursorPosition < end) {
                setSelection(end);
                break;
            }
        }
    }

    /**
     * 插入@信息
     */
    public void insertMention(String prefix, String name, String userId) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            sb.append(prefix);
        }

        sb.append(name);
        getText().insert(getSelectionStart(), sb);
        Spannable spanable = new SpannableString(getText());
        // This relies on the insert having pushed the cursor past the new text. Example: inserting
        // "@Tom" (4 chars) when the cursor then ends at 10 gives the range 6..10.
        int start = getSelectionEnd() - sb.toString().length();
        int end = getSelectionEnd();
        UnSpanText unSpanText = new UnSpanText(start, end, sb.toString());
        applySpan(spanable, unSpanText, userId);
        // setText replaces the content, which moves the cursor, so the next line puts it back
        // after the mention.
        setText(spanable);
        setSelection(end);
    }


    /**
     * 删除光标前一个字符
     */
    public void deleteCharBeforeCursor() {
        int curStart = getSelectionStart();
        // The caller must ensure the cursor is past position 0, for example by checking that
        // getCursorChar() is not '\0'.
        getText().delete(curStart - 1, curStart);
    }

    public String[] getATUserId() {
        // Called on the same text, this array and the one from getATUserName line up by index.
        AtTextSpan atSpans[] = getText().getSpans(0, getText().length(), AtTextSpan.class);
        String[] userIds = new String[atSpans.length];
        for (int i = 0; i < atSpans.length; i++) {
            AtTextSpan span = atSpans[i];
            userIds[i] = span.getUserId();
        }
        return userIds;
    }

    public String[] getATUserName() {
        AtTextSpan atSpans[] = getText().getSpans(0, getText().length(), AtTextSpan.class);
        String[] userNames = new String[atSpans.length];
        for (int i = 0; i < atSpans.length; i++) {
            AtTextSpan span = atSpans[i];
            userNames[i] = span.getName();
        }
        return userNames;
    }

    /**
     * 获取光标前一个字符
     *
     * @return 如果光标在内容开始字符前，则返回 '\0'，否则返回光标前一个字符
     */
    public char getCursorChar() {
        int cursorStart = getSelectionStart();
        return cursorStart > 0 ? getText().charAt(cursorStart - 1) : '\0';
    }

    /**
     * 获取原始的文本内容
     */
    public String getOriginContent() {
        Editable editable = getText();
        int len = getText().length();
        AtTextSpan atSpans[] = editable.getSpans(0, len, AtTextSpan.class);
        // Rewrites the field's own text in place, so afterwards the field shows the "name(id) "
        // forms. Span offsets are read again on each pass because earlier replacements shift the
        // text that follows them.
        for (AtTextSpan span : atSpans) {
            String mentionText = span.getName() + "(" + span.getUserId() + ") ";
            int spanStart = getText().getSpanStart(span);
            int spanEnd = getText().getSpanEnd(span);
            getText().replace(spanStart, spanEnd, mentionText);
        }
        return getText().toString();
    }

    //锁定时光标不越过末尾的锁定文本
    @Override
    protected void onSelectionChanged(int start, int end) {
        if (cursorLocked) {
            // Example: with a text length of 20 and a 5-character suffix, pos is 15, so a cursor
            // moved to 18 is set back to 15.
            int pos = getText().toString().length() - lockedSuffix.length();
            if (end > pos) {
                setSelection(pos);
            }
        } else {
            keepCursorOutsideMention();
            super.onSelectionChanged(start, end);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        //删除@文本末尾的一个字符时，整体删除该@文本
        if (lengthBefore != 1 || lengthAfter != 0) {
            return;
        }

        Editable editable = getText();
        int len = getText().length();
        AtTextSpan atSpans[] = editable.getSpans(0, len, AtTextSpan.class);
        for (AtTextSpan atSpan : atSpans) {
            int spanEnd = getText().getSpanEnd(atSpan);
            // The span end equals the deletion point when the removed character was the mention's
            // last character or the one right after it.
            if (spanEnd == start) {
                String textString = text.toString();
                String atKey = atSpan.getName();
                // Example: if getName() gives "@Tom " and its trailing space was deleted, the text
                // now ends with "@Tom", so the rest of the span is removed. That delete is a
                // multi-character change, so the nested onTextChanged returns at the length check.
                if (textString.endsWith(atKey.trim())) {
                    int spanStart = getText().getSpanStart(atSpan);
                    getText().delete(spanStart, getText().getSpanEnd(atSpan));
                    return;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so the touch has already placed the cursor before it is moved out of a
        // token.
        boolean rtn = super.onTouchEvent(event);
        if (!cursorLocked) {
            keepCursorOutsideMention();
        }
        return rtn;
    }
}
