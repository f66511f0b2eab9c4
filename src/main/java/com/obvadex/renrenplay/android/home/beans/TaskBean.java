/*
 * Unfinished task reply. It holds the task with its type, goal, status, RewardBean list, redirect
 * and finish counts, plus the task point total and a show_task flag.
 */
package com.obvadex.renrenplay.android.home.beans;

import java.util.List;

/**
 * 未完成的任务
 */
public class TaskBean {

    public UnTaskBean task;
    public int task_point;
    public int show_task;//是否展示任务目标数据


    public class UnTaskBean {
        public long id;
        public int type;//任务类型
        public String name;
        public String desc;
        public String goal;
        public boolean is_game_task;//是否是游戏任务
        public int status;
        public List<RewardBean> reward;
        public String redirect;
        public int max_finish_count;
        public int  weekly_finish_count;
    }

}
