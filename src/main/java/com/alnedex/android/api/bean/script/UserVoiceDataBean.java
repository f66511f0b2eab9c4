/*
 * Describes one recorded voice file: a record ID, a role ID, the file name and an int position. It
 * is Serializable, as is WorksUploadDataBean, whose voice_file_name_json list holds these.
 */
package com.alnedex.android.api.bean.script;

import java.io.Serializable;

/**
 * 用户配音数据（json）
 */
public class UserVoiceDataBean implements Serializable {
    private int record_id;
    private int role_id;
    private String file_name;
    /**
     * Explicitly 0, which matches the int default.
     */
    private int position = 0;

    public String getFile_name() {
        return file_name;
    }

    public int getPosition() {
        return position;
    }

    public int getRecord_id() {
        return record_id;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }
}
