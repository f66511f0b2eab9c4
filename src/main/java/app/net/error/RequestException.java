/*
 * Checked exception carrying an int code and an arbitrary data object; RequestFactory throws it
 * when params are null or the url is empty.
 */
package app.net.error;

import androidx.annotation.NonNull;

/**
 * 请求的异常信息
 */
public class RequestException extends Exception {

    /**
     * 错误状态码
     */
    private int code;

    /**
     * 错误信息
     */
    private Object data;

    public RequestException(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
