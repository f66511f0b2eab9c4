/*
 * Shows a short toast for a failed request, choosing the text from the code and message given.
 * With no context it does nothing. With an empty message it maps known codes to fixed Chinese
 * texts; otherwise it shows a generic network notice carrying the code.
 */
package com.alnedex.library.piaxi.keyboard;

import android.content.Context;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 统一错误提示工具。
 */
public final class ErrorMessageHelper {
    public static final ErrorMessageHelper INSTANCE = new ErrorMessageHelper();

    private ErrorMessageHelper() {
    }

    public final void showErrorToast(@Nullable Context context, int code, @NotNull String mesg) {
        if (context == null) {
            return;
        }
        // Only an empty or null mesg reaches the code table. For example, code 404 with "" shows
        // the not-found text, while 404 with any non-empty text falls through to the generic
        // notice.
        if (TextUtils.isEmpty(mesg)) {
            String message = "";
            switch (code) {
                case 503:
                    message = "服务发生错误";
                    break;
                case 400:
                    message = "参数错误";
                    break;
                case 403:
                    message = "无权限访问";
                    break;
                case 404:
                    message = "请求数据不存在";
                    break;
                case 1001:
                    message = "内容包含敏感信息";
                    break;
                case 1002:
                    message = "操作过于频繁，请30秒后再试";
                    break;
                case 1003:
                    message = "内容已下线或当前无法访问";
                    break;
                case 1004:
                    message = "微信/QQ登录错误";
                    break;
                case 1005:
                    message = "账户系统错误，根据不同的错误返回具体信息";
                    break;
                case 1006:
                    message = "md5验证不符";
                    break;
                case 1007:
                    message = "用户被封禁";
                    break;
                case 1008:
                    message = "用户不存在或已注销";
                    break;
                case 1009:
                    message = "用户已在其他平台登录,请重新登录";
                    break;
                case 1010:
                    message = "该用户未绑定手机";
                    break;
                case 1011:
                    message = "该手机号已被其他账号绑定";
                    break;
                case 1012:
                    message = "token失效";
                    break;
                case 1013:
                    message = "未知错误";
                    break;
                case 1014:
                    message = "该账号非首次绑定手机";
                    break;
                // A code not listed here, such as 500, returns silently when the message is empty,
                // so no toast appears at all.
                default: return;
            }
            ToastUtils.showShortToast(context, message);
            return;
        }

        // The notice includes only the code, so code 1002 produces a text ending in "(1002)"; the
        // text of mesg itself is not displayed.
        ToastUtils.showShortToast(context, "网络异常，请稍后再试(" + code + ")");
    }
}
