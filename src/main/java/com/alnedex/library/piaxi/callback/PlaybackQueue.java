/*
 * Tracks and moves a position through queued items, and can shuffle, reset, clear or release them.
 */
package com.alnedex.library.piaxi.callback;

public interface PlaybackQueue {
    void moveTo(int index);
    void moveToNext();
    void moveToPrevious();
    boolean hasNext();
    void reset();
    void clear();
    void release();
    void shuffle();
}
