/*
 * Holds the full data of one script, most of DramaBean's summary fields plus its text, background
 * music, images and demo media, and turns the text into Caption lines for display. After the
 * fields are filled, initData replaces the background music link with the output of
 * DesUtil.INSTANCE.desDecrypt and splits content into captionList. getCaptionList(true) returns
 * that stored list, while getCaptionList(false) builds a new list on each call that may open with
 * intro captions. content must be non-null before initData or getCaptionList(boolean) runs.
 */
package com.alnedex.android.api.bean.script;

import android.text.TextUtils;

import com.alnedex.android.api.basic_data.TagBean;
import com.alnedex.android.api.basic_data.UserBean;
import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.playdetail.Caption;
import com.alnedex.android.api.service.playdetail.DesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 剧本详情
 */
public class DramaDetailBean {

    private BgmBean bgm;
    private List<String> body_image_list;
    private String content;
    private String content_intro;
    private String content_lrc;
    private List<ContentsBean> contents;
    private String cover_image;
    private String cpack;
    private String demo_media;
    private UserBean drama_user;
    private int id;
    private String pack;
    private int pia_type;
    private HashMap<String, Integer> roleMap;
    private int role_etc_count;
    private int role_female_count;
    private List<RoleBean> role_list;
    private int role_male_count;
    private int same_count;
    private List<TagBean> tag_list;
    private String title;

    /**
     * Starts as an empty list, so getCaptionList() returns a list even before initData;
     * setCaptionList can replace it, null included.
     */
    private List<Caption> captionList = new ArrayList<>();

    /**
     * 是否已收藏
     */
    private boolean isCollect;

    /**
     * 初始化台词信息
     */
    private void initCaptionList() {
        // A null content throws NullPointerException here. split drops trailing empty pieces, so
        // "A\n\n" gives only "A", and a "\r" before each newline stays in the line.
        String[] contents = this.content.split("\n");
        for (String con : contents) {
            // Removes every ASCII space, including those inside the line, so "A B" becomes "AB";
            // tabs and full-width spaces stay.
            con = con.replace(" ", "");
            // Lines that were empty or all spaces are skipped here, unlike getCaptionList(false),
            // which keeps them.
            if (!con.isEmpty()) {
                Caption caption = new Caption();
                caption.setText(con);
                // Appends to the current captionList without clearing it, so each call adds its
                // lines after any already there.
                captionList.add(caption);
            }
        }
    }

    public BgmBean getBgm() {
        return bgm;
    }

    public List<String> getBody_image_list() {
        return body_image_list;
    }

    public List<Caption> getCaptionList() {
        return captionList;
    }

    /**
     * Worked example: content "A B\n\nC" with no intro gives three captions, "AB", "" and "C",
     * when isAll is false, but captionList from initData holds only "AB" and "C".
     */
    public List<Caption> getCaptionList(boolean isAll) {
        String[] contents = this.content.split("\n");
        List<Caption> captions = new ArrayList<>();
        // The false branch builds a new list each call; the true branch returns the shared
        // captionList itself, so callers editing it change this bean.
        if (!isAll) {
            // 如果有简介内容，则显示简介
            if (!TextUtils.isEmpty(content_intro)) {
                // Title captions are marked with setTheTitle(true) and frame the intro: a title,
                // the intro text, then a second title before the body lines.
                Caption introTip = new Caption();
                introTip.setTheTitle(true);
                introTip.setText("简介");
                captions.add(introTip);
                Caption introCaption = new Caption();
                introCaption.setText(content_intro.replace(" ", ""));
                captions.add(introCaption);
                Caption contentTip = new Caption();
                contentTip.setTheTitle(true);
                contentTip.setText("正文");
                captions.add(contentTip);
            }

            // Every split piece is added, empty ones included, with spaces removed as in
            // initCaptionList.
            for (String con : contents) {
                Caption caption = new Caption();
                caption.setText(con.replace(" ", ""));
                captions.add(caption);
            }
            return captions;
        }
        return captionList;
    }

    public String getContent() {
        return content;
    }

    public String getContent_intro() {
        return content_intro;
    }

    public String getContent_lrc() {
        return content_lrc;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCpack() {
        return cpack;
    }

    public String getDemo_media() {
        return demo_media;
    }

    public UserBean getDrama_user() {
        return drama_user;
    }

    public int getId() {
        return id;
    }

    public String getPack() {
        return pack;
    }

    public int getPia_type() {
        return pia_type;
    }

    public int getRole_etc_count() {
        return role_etc_count;
    }

    public int getRole_female_count() {
        return role_female_count;
    }

    public List<RoleBean> getRole_list() {
        return role_list;
    }

    public int getRole_male_count() {
        return role_male_count;
    }

    public int getSame_count() {
        return same_count;
    }

    public List<TagBean> getTag_list() {
        return tag_list;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Skipped when bgm is null; otherwise the link is overwritten in place, so
        // getBgm().getLink() afterwards returns the converted value.
        BgmBean bgmBean = this.bgm;
        if (null != bgmBean) {
            bgmBean.setLink(DesUtil.INSTANCE.desDecrypt(bgmBean.getLink()));
        }
        // Caption building comes last, so a null content throws only after the link has already
        // been converted.
        initCaptionList();
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setBgm(BgmBean bgm) {
        this.bgm = bgm;
    }

    public void setBody_image_list(List<String> body_image_list) {
        this.body_image_list = body_image_list;
    }

    public void setCaptionList(List<Caption> captionList) {
        this.captionList = captionList;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_intro(String content_intro) {
        this.content_intro = content_intro;
    }

    public void setContent_lrc(String content_lrc) {
        this.content_lrc = content_lrc;
    }

    public void setContents(List<ContentsBean> contents) {
        this.contents = contents;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCpack(String cpack) {
        this.cpack = cpack;
    }

    public void setDemo_media(String demo_media) {
        this.demo_media = demo_media;
    }

    public void setDrama_user(UserBean drama_user) {
        this.drama_user = drama_user;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPia_type(int pia_type) {
        this.pia_type = pia_type;
    }

    public void setRole_etc_count(int role_etc_count) {
        this.role_etc_count = role_etc_count;
    }

    public void setRole_female_count(int role_female_count) {
        this.role_female_count = role_female_count;
    }

    public void setRole_list(List<RoleBean> role_list) {
        this.role_list = role_list;
    }

    public void setRole_male_count(int role_male_count) {
        this.role_male_count = role_male_count;
    }

    public void setSame_count(int same_count) {
        this.same_count = same_count;
    }

    public void setTag_list(List<TagBean> tag_list) {
        this.tag_list = tag_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
