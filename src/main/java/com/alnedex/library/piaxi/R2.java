/*
 * Groups copies of this module's R resource values by kind: layouts, view ids, drawables, a colour
 * and one style. Each field is initialised straight from the R field of the same name, so code
 * that reads R2 gets exactly the resource R names. Nothing here holds state or runs logic. The
 * file only maps names to values.
 */
package com.alnedex.library.piaxi;

/**
 * The module's second resource class: each value is the R value of the same name, so the code may
 * hand it to setContentView and findViewById. anim2 names a style (a popup animation).
 */
public final class R2 {
    /**
     * Layout ids for setContentView or inflation. Renaming a layout in resources means renaming
     * the R reference on the matching line here too.
     */
    public static final class layout {
        public static final int piaxi_activity_bgm_check = R.layout.piaxi_activity_bgm_check;
        public static final int piaxi_fragment_works_item = R.layout.piaxi_fragment_works_item;
        public static final int piaxi_play_detail_activity = R.layout.piaxi_play_detail_activity;
        public static final int piaxi_play_detail_comment_layout = R.layout.piaxi_play_detail_comment_layout;
        public static final int piaxi_same_play_list_activity = R.layout.piaxi_same_play_list_activity;
        public static final int piaxi_user_center_del_drama = R.layout.piaxi_user_center_del_drama;
        public static final int piaxi_user_center_del_video = R.layout.piaxi_user_center_del_video;
    }

    /**
     * View ids for findViewById. R.id.container is also the id into which the activities in this
     * document place their fragments.
     */
    public static final class id {
        public static final int bgm_fragment_layout = R.id.bgm_fragment_layout;
        public static final int bgm_menu_recycle = R.id.bgm_menu_recycle;
        public static final int container = R.id.container;
        public static final int piaxi_comment_alpha_v = R.id.piaxi_comment_alpha_v;
        public static final int piaxi_comment_close_bt = R.id.piaxi_comment_close_bt;
        public static final int piaxi_comment_close_empty_v = R.id.piaxi_comment_close_empty_v;
        public static final int piaxi_comment_send_btn = R.id.piaxi_comment_send_btn;
        public static final int piaxi_del_video_cancel = R.id.piaxi_del_video_cancel;
        public static final int piaxi_del_video_confirm = R.id.piaxi_del_video_confirm;
        public static final int piaxi_drama_detail_no_net = R.id.piaxi_drama_detail_no_net;
        public static final int piaxi_drama_list_loading_tv = R.id.piaxi_drama_list_loading_tv;
        public static final int piaxi_play_detail_comment_et = R.id.piaxi_play_detail_comment_et;
        public static final int piaxi_play_detail_comment_rv = R.id.piaxi_play_detail_comment_rv;
        public static final int piaxi_play_detail_comment_title = R.id.piaxi_play_detail_comment_title;
        public static final int piaxi_works_list_content_rv = R.id.piaxi_works_list_content_rv;
        public static final int piaxi_works_list_loading_gif = R.id.piaxi_works_list_loading_gif;
        public static final int piaxi_works_list_no_net_iv = R.id.piaxi_works_list_no_net_iv;
        public static final int piaxi_works_list_no_net_tv = R.id.piaxi_works_list_no_net_tv;
        public static final int piaxi_works_load_ly = R.id.piaxi_works_load_ly;
        public static final int piaxi_works_loading = R.id.piaxi_works_loading;
        public static final int piaxi_works_no_data = R.id.piaxi_works_no_data;
    }

    /**
     * The same piaxi_defaul_img that BannerImageAdapter gives Glide as a placeholder through R.
     */
    public static final class drawable {
        public static final int defaul_header = R.drawable.defaul_header;
        public static final int piaxi_defaul_img = R.drawable.piaxi_defaul_img;
        public static final int piaxi_drama_list_loading = R.drawable.piaxi_drama_list_loading;
    }

    /**
     * The single colour copied here; getColor or ContextCompat.getColor must resolve it before it
     * is used as a colour value.
     */
    public static final class color {
        public static final int white = R.color.white;
    }

    /**
     * The group's name suggests animations, but its value comes from R.style. It must therefore go
     * wherever a style resource id is accepted, not where an anim resource id is expected.
     */
    public static final class anim2 {
        public static final int piaxi_detail_comment_animation = R.style.piaxi_detail_comment_animation;
    }
}
