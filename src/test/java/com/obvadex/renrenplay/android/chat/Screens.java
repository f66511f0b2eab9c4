package com.obvadex.renrenplay.android.chat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvadex.imsdk.SignIn;
import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.imsdk.util.ProfileManager;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencentsdk.qcloud.tim.uikit.TUIKit;
import com.tencentsdk.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencentsdk.qcloud.tim.uikit.config.GeneralConfig;
import com.tencentsdk.qcloud.tim.uikit.config.TUIKitConfigs;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Start-up of the IM side as the splash and main presenters do it, and view look-ups for the chat screens. */
public final class Screens {
    private Screens() {
    }

    /** Signs the user in and sets up the IM facade and the chat kit the way the app's start does; returns the launching activity. */
    public static Activity signedIn(long userId) {
        TestServer.reset();
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        SignIn.as(launcher, userId);
        PlayApplication.txManager = TXManager.getInstance(launcher, null);
        TUIKitConfigs config = TUIKit.getConfigs();
        config.setSdkConfig(new V2TIMSDKConfig());
        config.setGeneralConfig(new GeneralConfig());
        config.setCustomFaceConfig(new CustomFaceConfig());
        TUIKit.init(launcher.getApplication(), ProfileManager.getInstance().getIMAppId(), config);
        return launcher;
    }

    /** Every shown TextView under root whose text contains the given text. */
    public static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The first view of that class under root. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
