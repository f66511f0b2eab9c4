/*
 * A coded, named node whose children list nests further nodes into a tree.
 */
package com.obvadex.renrenplay.android.login.bean;

import java.util.List;

public class CitysBean {

    public String code;
    public String name;
    public List<CitysBean> children;

}
