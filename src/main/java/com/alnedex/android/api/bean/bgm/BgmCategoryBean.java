/*
 * Plain id and name pair with getters and setters and no other logic; id reads 0 and name null
 * until set.
 */
package com.alnedex.android.api.bean.bgm;

/**
 * A background-music category.
 */
public class BgmCategoryBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
