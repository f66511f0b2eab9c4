package com.alnedex.android.api.basic_data;

/**
 * The envelope of every answer of the dubbing server: {code, message, data}. Only code 200 is a
 * success; any other code comes with the server's message.
 */
public class BasicBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BasicBean{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
