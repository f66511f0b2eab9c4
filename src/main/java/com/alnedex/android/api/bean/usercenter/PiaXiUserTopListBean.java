/*
 * Pairs one ranked TopUserBean with that user's integer score, which reads 0 if it was never set.
 */
package com.alnedex.android.api.bean.usercenter;

public class PiaXiUserTopListBean {

    private int score;
    private TopUserBean user;

    public int getScore() {
        return score;
    }

    public TopUserBean getUser() {
        return user;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUser(TopUserBean user) {
        this.user = user;
    }
}
