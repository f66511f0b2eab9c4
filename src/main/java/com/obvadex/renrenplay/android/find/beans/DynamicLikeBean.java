/*
 * Wraps the profile of one user who liked a post, and is the element type of DynamicBean.like.
 */
package com.obvadex.renrenplay.android.find.beans;

import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

import java.io.Serializable;

public class DynamicLikeBean implements Serializable{
    public ProfileBean user;
}
