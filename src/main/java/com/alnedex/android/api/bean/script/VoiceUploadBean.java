/*
 * Holds an int record ID with a voice file name and a voice URL string, each with a plain getter
 * and setter; the strings start null.
 */
package com.alnedex.android.api.bean.script;

public class VoiceUploadBean {

    /**
     * Same name and type as record_id in UserVoiceDataBean.
     */
    private int record_id;
    private String voice_file_name;
    private String voice_url;

    public int getRecord_id() {
        return record_id;
    }

    public String getVoice_file_name() {
        return voice_file_name;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setVoice_file_name(String voice_file_name) {
        this.voice_file_name = voice_file_name;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }
}
