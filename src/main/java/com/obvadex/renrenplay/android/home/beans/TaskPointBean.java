/*
 * Holds three point counters: task, grow and daily.
 */
package com.obvadex.renrenplay.android.home.beans;

/**
 * 任务点数
 */
public class TaskPointBean {

    public int task_point;
    public int grow_point;
    public int daily_point;

}
