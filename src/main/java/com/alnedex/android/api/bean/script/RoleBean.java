/*
 * One role's int id and name with plain accessors; nothing is checked, so unset fields read 0 and
 * null.
 */
package com.alnedex.android.api.bean.script;

/**
 * One role of a drama.
 */
public class RoleBean {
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
