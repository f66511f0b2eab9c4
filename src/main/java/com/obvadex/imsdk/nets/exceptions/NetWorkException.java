/*
 * Builds the message as the code, a space, then the text, for example code 3 and "timeout" give "3
 * timeout"; the IOException form uses the exception's message as the text and keeps the exception
 * as the cause.
 */
package com.obvadex.imsdk.nets.exceptions;

import java.io.IOException;

/**
 * 网络请求的异常，code 为 NetWorkConstants.NetWorkErrorCode 中的值
 */
public class NetWorkException extends Exception {

    public NetWorkException(int code, String msg) {
        super(code + " " + msg);
    }

    public NetWorkException(int code, IOException e) {
        super(code + " " + e.getMessage(), e);
    }
}
