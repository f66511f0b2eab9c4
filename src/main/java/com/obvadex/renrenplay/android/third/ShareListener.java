package com.obvadex.renrenplay.android.third;

/**
 * The answer of a sign-in, share or payment that an outside app or service handles. The code is
 * SUCCESS (20) when it went through; data carries what the outside side handed back.
 */
public interface ShareListener {

    int SUCCESS = 20;
    int FAILED = -1;
    int CANCELLED = -2;

    void onResult(int code, String message, Object data);
}
