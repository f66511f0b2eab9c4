/*
 * Turns a raw reading with "u:" for ü and a trailing tone digit into output that follows a format.
 * Tone digits are stripped, or turned into a tone mark. ü is spelled v, ü or left as "u:", and the
 * case is set last. The ü substitution runs before tone marking so that ü can be found as a vowel.
 */
package com.obvadex.renrenplay.android.util.pinyin;

/**
 * Formats one dictionary reading such as "lu:3" with a PinyinOutputFormat.
 */
class PinyinFormatter {

    private static final String VOWELS = "aeiouü";
    private static final String[] MARKED = {"āáǎàa", "ēéěèe", "īíǐìi", "ōóǒòo", "ūúǔùu", "ǖǘǚǜü"};

    static String formatPinyin(String pinyin, PinyinOutputFormat format) throws PinyinException {
        // Tone marks need ü as a real character, so any other VCharType is rejected before any
        // work is done.
        if (format.getToneType() == ToneType.WITH_TONE_MARK
                && format.getVCharType() != VCharType.WITH_U_UNICODE) {
            throw new PinyinException("tone marks need VCharType.WITH_U_UNICODE");
        }
        String result = pinyin.toLowerCase();
        if (format.getToneType() == ToneType.WITHOUT_TONE) {
            // Removes every digit 1–5 wherever it appears, not just at the end.
            result = result.replaceAll("[1-5]", "");
        }
        if (format.getVCharType() == VCharType.WITH_V) {
            result = result.replace("u:", "v");
        } else if (format.getVCharType() == VCharType.WITH_U_UNICODE) {
            // Any other VCharType leaves "u:" unchanged.
            result = result.replace("u:", "ü");
        }
        if (format.getToneType() == ToneType.WITH_TONE_MARK) {
            // Runs after the ü substitution: "lu:3" → "lü3" → "lǚ".
            result = markTone(result);
        }
        return format.getCaseType() == CaseFormat.UPPERCASE ? result.toUpperCase() : result;
    }

    /**
     * "hao3" → "hǎo": the mark goes on a or e, else on the o of "ou", else on the last vowel.
     */
    private static String markTone(String pinyin) {
        int last = pinyin.length() - 1;
        // A string with fewer than two characters or no trailing digit is returned unchanged.
        if (last < 1 || !Character.isDigit(pinyin.charAt(last))) {
            return pinyin;
        }
        // Digits 1–5 become column 0–4 of MARKED; 5, the neutral tone, picks column 4, the
        // unmarked vowel.
        int tone = pinyin.charAt(last) - '1';
        String syllable = pinyin.substring(0, last);
        int at = syllable.indexOf('a');
        if (at < 0) at = syllable.indexOf('e');
        // indexOf("ou") gives the position of the o, which then takes the mark.
        if (at < 0) at = syllable.indexOf("ou");
        if (at < 0) {
            for (int i = syllable.length() - 1; i >= 0; i--) {
                if (VOWELS.indexOf(syllable.charAt(i)) >= 0) {
                    at = i;
                    break;
                }
            }
        }
        // With no vowel, or a digit 0 or 6–9, the syllable comes back with its digit dropped and
        // no mark.
        if (at < 0 || tone < 0 || tone > 4) {
            return syllable;
        }
        // "hao3": tone 2, 'a' at 1, MARKED[0].charAt(2) = 'ǎ' → "hǎo".
        char marked = MARKED[VOWELS.indexOf(syllable.charAt(at))].charAt(tone);
        return syllable.substring(0, at) + marked + syllable.substring(at + 1);
    }
}
