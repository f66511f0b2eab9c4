/*
 * Plain mutable holder for a track's index, size and timestamp.
 */
package com.obvadex.renrenplay.android.voice.model;

public class TrackInfo{

    public int index;

    public int size;

    public long timestamp;

}
