/*
 * Plain data holder for a dynamic's comment list. Each entry has its id, text, creation time and
 * creator id, plus the avatar, id and nickname of its author and of the user it replies to.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.util.List;

/**
 * 动态评论列表
 */
public class CommentBean {
    public List<DataBean> data;

    public static class DataBean {
        public long id;
        public String content;
        public String created_at;
        public long create_user_id;
        public CreateUserBean create_user;
        public CreateUserBean reply_user;

        public static class CreateUserBean {
            public String avatar;
            public long id;
            public String nick_name;
        }
    }
}
