/*
 * Accepts 17 digits plus a digit or X when the last character equals the check code picked by a
 * weighted sum.
 */
package com.obvadex.renrenplay.android.util;

/**
 * 身份证号校验（18 位，末位校验码）
 */
public class TextChecker {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean check(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Seventeen zeros give sum 0 and code '1', so "000000000000000001" passes; a lowercase x
        // matches through toUpperCase.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
