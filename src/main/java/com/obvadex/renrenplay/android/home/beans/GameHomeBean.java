/*
 * Reply of the game home request: a game list, recommended rooms and users, and a match record.
 * Each getter replaces a missing value with an empty default, so none of them returns null.
 */
package com.obvadex.renrenplay.android.home.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * gamehome接口返回数据集
 */

public class GameHomeBean {
    private List<GameBean> game;//游戏列表
    private List<GameHomeRecommend> recommend_room;//推荐房间
    private List<GameHomeRecommend> recommend_user;//推荐用户
    private Record record; //战绩

    public List<GameBean> getGame() {
        // A missing list is replaced by a new empty list stored in the field, so later calls
        // return that same list and changes to it persist.
        if (game == null) {
            game = new ArrayList<>();
        }
        return game;
    }

    public List<GameHomeRecommend> getRecommendRoom() {

        if (recommend_room == null) {
            recommend_room = new ArrayList<>();
        }
        return recommend_room;
    }

    public List<GameHomeRecommend> getRecommendUser() {

        if (recommend_user == null) {
            recommend_user = new ArrayList<>();
        }
        return recommend_user;
    }

    public Record getRecord() {

        // A missing record becomes a Record whose counts are zero and whose win_rate is 0.
        if (record == null) {
            record = new Record();
        }
        return record;

    }

    /**
     * 战绩
     */
    public static class Record {

        public int total;// 总场次
        public int win_number;  //胜利场次
        public float win_rate; //胜率
    }
}
