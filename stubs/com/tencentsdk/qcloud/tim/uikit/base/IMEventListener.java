// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): IM connection state events; each is a no-op until overridden.
package com.tencentsdk.qcloud.tim.uikit.base;

public abstract class IMEventListener {
    public void onConnected() {
    }

    public void onForceOffline() {
    }

    public void onDisconnected(int code, String desc) {
    }
}
