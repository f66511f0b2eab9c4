package com.alnedex.android.api.bean.playdetail;

/**
 * One line of a script; theTitle marks a heading line.
 */
public class Caption {
    private String text;
    private boolean theTitle;

    public String getText() {
        return text;
    }

    public boolean getTheTitle() {
        return theTitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTheTitle(boolean theTitle) {
        this.theTitle = theTitle;
    }
}
