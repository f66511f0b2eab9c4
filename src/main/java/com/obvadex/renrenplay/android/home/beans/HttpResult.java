/*
 * Generic response wrapper holding a code, a payload and a message; resultOk is true only when
 * code is 200.
 */
package com.obvadex.renrenplay.android.home.beans;

/**
 * 接口返回的实体类
 *
 * @param <T>
 */
public class HttpResult<T> {

    public static final int RESULT_OK = 200;
    public int code;
    public T data;
    public String msg;

    public boolean resultOk() {
        return code == RESULT_OK;
    }
}
