// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): the kit's entry point.
package com.tencentsdk.qcloud.tim.uikit;

import android.content.Context;

import com.tencentsdk.qcloud.tim.uikit.base.IMEventListener;
import com.tencentsdk.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        TUIKitImpl.init(context, sdkAppID, configs);
    }

    public static void addIMEventListener(IMEventListener listener) {
        TUIKitImpl.addIMEventListener(listener);
    }

    public static Context getAppContext() {
        return TUIKitImpl.getAppContext();
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
