/*
 * Plain id and name holder with accessors only; Serializable, so both fields go along when an
 * object holding it is serialized.
 */
package com.alnedex.android.api.basic_data;

import java.io.Serializable;

/**
 * A tag on a drama or a work.
 */
public class TagBean implements Serializable {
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
