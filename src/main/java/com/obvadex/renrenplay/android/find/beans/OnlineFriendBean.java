package com.obvadex.renrenplay.android.find.beans;

import java.util.List;

public class OnlineFriendBean {

    public int code;
    public String msg;
    /**
     * Holds only ids as boxed Long values, not user objects.
     */
    public List<Long> data;

}
