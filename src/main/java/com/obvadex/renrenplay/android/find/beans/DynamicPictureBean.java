/*
 * Serializable holder for one dynamic picture at three sizes, each a url with a width and height.
 * Being Serializable lets lists of them travel as Intent extras.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.io.Serializable;

/**
 * 动态图片：小图、中图与原图
 */
public class DynamicPictureBean implements Serializable {
    public Picture mini;
    public Picture middle;
    public Picture origin;

    public static class Picture implements Serializable {
        public String url;
        public int width;
        public int height;
    }
}
