// Stand-in for the Unity player (com.unity3d.player from a Unity export): an empty view, no engine.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * Sends a message to a method of a scene object; the stand-in has no scene.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(InputEvent event) {
        return false;
    }

    public void lowMemory() {
    }

    public void newIntent(Intent intent) {
    }

    public void destroy() {
        kill();
    }

    protected void kill() {
    }
}
