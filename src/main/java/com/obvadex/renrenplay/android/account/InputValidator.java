/*
 * Validates phone numbers and nicknames typed on account screens. On each failed check it shows a
 * short toast with the reason and returns false, so callers only need to stop when the result is
 * false.
 */
package com.obvadex.renrenplay.android.account;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.util.TextChecker;
import com.obvadex.renrenplay.android.util.ToastUtils;

public class InputValidator {

    public static boolean isValidText(String text) {
        return TextChecker.check(text);
    }

    /**
     * 校验手机号
     */
    public static boolean validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return false;
        } else if (phone.length() == 11 && phone.startsWith("1")) {// 预筛选
            return true;
        }

        ToastUtils.showShortToast("请填写大陆地区手机号");
        return false;
    }

    /**
     * 校验新昵称
     */
    public static boolean validateNewNickname(String nickName, String oriNickNamme) {
        // nickName must be non-null because trim is called before any check; the comparison with
        // the old name also uses the trimmed value.
        if (TextUtils.isEmpty(nickName.trim())) {
            ToastUtils.showShortToast("昵称不能为空");
            return false;
        }

        if (TextUtils.equals(nickName.trim(), oriNickNamme)) {
            ToastUtils.showShortToast("昵称不能与原有昵称一致");
            return false;
        }

        // The lower bound uses the raw length and the upper bound the trimmed one; " a" (length 2)
        // passes here and is then rejected by the leading-space check.
        if (nickName.length() < 2 || nickName.trim().length() > 10) {
            ToastUtils.showShortToast("长度必须在2~10个字之间");
            return false;
        }

        if (nickName.startsWith(" ") || nickName.startsWith(" ")) {
            ToastUtils.showShortToast("不能以空格开头");
            return false;
        }

        return true;
    }

    /**
     * 校验昵称
     */
    public static boolean validateNickname(String nickName) {
        if (TextUtils.isEmpty(nickName.trim())) {
            ToastUtils.showShortToast("昵称不能为空");
            return false;
        }

        if (nickName.length() < 2 || nickName.trim().length() > 10) {
            ToastUtils.showShortToast("长度必须在2~10个字之间");
            return false;
        }

        if (nickName.startsWith(" ") || nickName.startsWith(" ")) {
            ToastUtils.showShortToast("不能以空格开头");
            return false;
        }

        return true;
    }

}
