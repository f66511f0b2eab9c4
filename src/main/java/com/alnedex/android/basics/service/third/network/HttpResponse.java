package com.alnedex.android.basics.service.third.network;

/**
 * The body of a successful HTTP answer, as received.
 */
public class HttpResponse {
    private final byte[] data;

    public HttpResponse(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
