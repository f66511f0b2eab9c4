/*
 * Pairs one line of script text with a list of Integer role IDs; both start null.
 */
package com.alnedex.android.api.bean.script;

import java.util.List;

public class ContentsBean {
    private String content;                 //台词
    /**
     * The list is stored and returned by reference, so edits through the getter change this bean.
     */
    private List<Integer> role_ids;         //角色 ID

    public String getContent() {
        return content;
    }

    public List<Integer> getRole_ids() {
        return role_ids;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRole_ids(List<Integer> role_ids) {
        this.role_ids = role_ids;
    }
}
