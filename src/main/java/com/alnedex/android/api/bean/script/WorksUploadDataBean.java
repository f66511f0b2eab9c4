/*
 * Collects every field of one work upload: background music ID and volume, voice volume, cover
 * image, script ID, duration, role IDs, per-role voice files, tags, name, intro and a few int mode
 * fields with preset values. Callers fill it through setters. Nothing is checked or derived, so
 * the values leave the bean exactly as set. It implements Serializable, and the CooperateDataBean
 * and UserVoiceDataBean types it holds do too.
 */
package com.alnedex.android.api.bean.script;

import com.alnedex.android.api.basic_data.TagBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品上传的 bean
 */
public class WorksUploadDataBean implements Serializable {
    private int bgm_id;                     //背景音乐 ID
    private double bgm_volume;              //背景音乐音量
    /**
     * Holds one CooperateDataBean, not a collection; null until set.
     */
    private CooperateDataBean cooperate_list;       //合作数据
    private String cover_image;                     //封面照片
    private int drama_id;                   //剧本 ID
    /**
     * An int with no unit given in this code; any value, 0 or negative included, is stored.
     */
    private int duration;                   //作品时长
    /**
     * The setter takes an ArrayList, so a caller holding only a List cannot pass it without
     * converting.
     */
    private ArrayList<Integer> role_ids;            //剧本包含的角色id
    /**
     * Each entry is a UserVoiceDataBean with record ID, role ID, file name and position; the list
     * is kept by reference.
     */
    private List<UserVoiceDataBean> voice_file_name_json;
    private double voice_volume;        //配音音量
    private String work_intro;          //作品简介
    private String work_name;           //作品名称
    /**
     * Five int fields start at preset values, property 1, pia 2, record_type 1, move_seconds 0 and
     * input_type 1, so a caller that never sets them leaves those values in place.
     */
    private int property = 1;
    private int pia = 2;
    private int record_type = 1;
    /**
     * No unit is stated here, and negative values are accepted since nothing checks them.
     */
    private int move_seconds = 0;       //配音声音和剧本台词偏移时间
    private int input_type = 1;         //输入类型

    /**
     * Null until set; the list is stored as passed.
     */
    private List<TagBean> tag_list;    //标签列表


    public int getBgm_id() {
        return bgm_id;
    }

    public double getBgm_volume() {
        return bgm_volume;
    }

    public CooperateDataBean getCooperate_list() {
        return cooperate_list;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getDrama_id() {
        return drama_id;
    }

    public int getDuration() {
        return duration;
    }

    public int getInput_type() {
        return input_type;
    }

    public int getMove_seconds() {
        return move_seconds;
    }

    public int getPia() {
        return pia;
    }

    public int getProperty() {
        return property;
    }

    public int getRecord_type() {
        return record_type;
    }

    public ArrayList<Integer> getRole_ids() {
        return role_ids;
    }

    public List<TagBean> getTag_list() {
        return tag_list;
    }

    public List<UserVoiceDataBean> getVoice_file_name_json() {
        return voice_file_name_json;
    }

    public double getVoice_volume() {
        return voice_volume;
    }

    public String getWork_intro() {
        return work_intro;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setBgm_id(int bgm_id) {
        this.bgm_id = bgm_id;
    }

    public void setBgm_volume(double bgm_volume) {
        this.bgm_volume = bgm_volume;
    }

    public void setCooperate_list(CooperateDataBean cooperate_list) {
        this.cooperate_list = cooperate_list;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDrama_id(int drama_id) {
        this.drama_id = drama_id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInput_type(int input_type) {
        this.input_type = input_type;
    }

    public void setMove_seconds(int move_seconds) {
        this.move_seconds = move_seconds;
    }

    public void setPia(int pia) {
        this.pia = pia;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public void setRole_ids(ArrayList<Integer> role_ids) {
        this.role_ids = role_ids;
    }

    public void setTag_list(List<TagBean> tag_list) {
        this.tag_list = tag_list;
    }

    public void setVoice_file_name_json(List<UserVoiceDataBean> voice_file_name_json) {
        this.voice_file_name_json = voice_file_name_json;
    }

    public void setVoice_volume(double voice_volume) {
        this.voice_volume = voice_volume;
    }

    public void setWork_intro(String work_intro) {
        this.work_intro = work_intro;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }
}
