// Stand-in for the QQ open SDK (com.tencent.connect): the keys of a share's parameters.
package com.tencent.connect.share;

public class QQShare {
    public static final String KEY_TYPE = "req_type";
    public static final int TYPE_PAGE = 1;
    public static final int TYPE_IMAGE = 5;
    public static final String TITLE = "title";
    public static final String SUMMARY = "summary";
    public static final String TARGET_URL = "targetUrl";
    public static final String IMAGE_URL = "imageUrl";
    public static final String IMAGE_LOCAL_URL = "imageLocalUrl";
}
