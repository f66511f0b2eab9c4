/*
 * A voice clip on a post: its id, URL and length in seconds.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.io.Serializable;

public class DynamicVoiceBean implements Serializable{
    public long id;
    public String url;
    public int second;
}
