/*
 * Handles a backspace in an EditText so that an emoji code or an @mention right before the cursor
 * is removed as one unit instead of one character. handleInput looks only at the text before the
 * cursor, uses lastMatchEnd and lastMatchStart to see whether a match ends exactly there, and
 * hands that range to deleteMatch; every other case removes one character.
 */
package d.n.emotion.render;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理输入框的删除：整体删除表情和@人
 */
public class InputTextHelper {

    /**
     * Allows only lowercase letters, digits and CJK characters, narrower than the emoji pattern
     * used when rendering.
     */
    public  static final String emojiRegex = "\\[[\u4e00-\u9fa5a-z0-9]+\\]";
    public  static final String mentionRegex = "@{1}([^@]+?)\\(\\d+?\\)";// @名字(数字id)
    public static final Pattern emojiPattern = Pattern.compile(emojiRegex);
    public static final Pattern mentionPattern   = Pattern.compile(mentionRegex);

    public InputTextHelper(Context context) {

    }


    public void handleInput(EditText editText, Pattern pattern, List<String> list) {
        String segment = "";
        int p = editText.getSelectionEnd();//当前指针的位置
        //取输入框指针当前前的数据
        segment = editText.getText().toString().substring(0, p);
        if ("".equals(segment) || segment == null) return;
        Editable editable= editText.getEditableText();
        int lastMatchEnd = lastMatchEnd(segment, pattern);
        int segmentLength = segment.length();
        // lastMatchEnd gives 0 when nothing matches, and segment is non-empty here, so no match
        // means a single-character delete; the mention branch is reached only when the supplied
        // pattern also has a match ending at the cursor.
        if (segmentLength == lastMatchEnd) {//指针前正好是一个完整的匹配
            // 如果是@
            if (endsWithMention(segment)) {
                pattern = mentionPattern;
                deleteMatch(segment, pattern, editable);
                return;
            }
            // 如果是【emoji】
            String delete = segment.substring(lastMatchStart(segment, pattern));
            // With a list given, only codes it contains are deleted whole; an unknown [abc] loses
            // just its closing bracket.
            if (list != null && !list.contains(delete)) {
                editable.delete(p - 1, p);//删一个
                return;
            }
            deleteMatch(segment, pattern, editable);
        } else {//不是，只删除一个字符
            editable.delete(p - 1, p);
        }
    }

    /**
     * 删除最后一个匹配到的内容
     */
    public void deleteMatch(String  text,  Pattern pattern, Editable edit) {
        int index = lastMatchStart(text, pattern);
        if (index >= 0) {
            // text is the prefix up to the cursor, so for hi[smile] with the cursor at 9 this
            // deletes 2 to 9 and leaves hi.
            edit.delete(index, text.length());
        }
    }

    //返回字符中最后一个特殊匹配的结束坐标指针
    public int lastMatchEnd(String segment,  Pattern pattern) {
        Matcher matcher = pattern.matcher(segment);
        int end = 0;
        while (matcher.find()) {
            //matcher.end()记录下所需字符结束的坐标
            end = matcher.end();
        }
        return end;
    }

    public int lastMatchStart(String text,  Pattern pattern) {
        Matcher matcher = pattern.matcher(text);
        int start = 0;
        while (matcher.find()) {
            start = matcher.start();
        }
        return start;
    }

    //以@人结尾时，返回true
    public boolean endsWithMention(String text) {
        return lastMatchEnd(text,mentionPattern) == text.length();
    }


}
