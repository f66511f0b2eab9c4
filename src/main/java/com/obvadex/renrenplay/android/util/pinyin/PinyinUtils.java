package com.obvadex.renrenplay.android.util.pinyin;

/**
 * 名字的首字母，用于按字母分组
 */
public class PinyinUtils {

    /**
     * The upper-case first letter of the name's first character or of its pinyin ("张三" → 'Z');
     * '#' when there is none.
     */
    public static char getInitial(String name) {
        if (name == null || name.trim().isEmpty()) {
            return '#';
        }
        String first = name.trim().substring(0, 1);
        try {
            PinyinOutputFormat format = new PinyinOutputFormat();
            format.setToneType(ToneType.WITHOUT_TONE);
            format.setCaseType(CaseFormat.UPPERCASE);
            first = PinyinUtil.convertToPinyin(first, format, "");
        } catch (PinyinException e) {
            e.printStackTrace();
        }
        char c = Character.toUpperCase(first.charAt(0));
        return c >= 'A' && c <= 'Z' ? c : '#';
    }
}
