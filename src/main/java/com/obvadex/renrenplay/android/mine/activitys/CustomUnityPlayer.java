/*
 * Subclasses UnityPlayer so that kill() does nothing and skips the parent's termination logic,
 * while destroy() still runs the parent's teardown.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

public class CustomUnityPlayer extends UnityPlayer {

    public CustomUnityPlayer(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
    @Override
    protected  void kill(){
        //空实现，不执行父类的结束逻辑
    }
}
