// Stand-in for the UMeng analytics SDK (com.umeng.analytics): sends nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Empty methods; UMeng's SDK records sessions and sign-ins.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setSessionContinueMillis(long interval) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onProfileSignOff() {
    }
}
