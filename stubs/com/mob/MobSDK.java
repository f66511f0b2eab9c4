// Stand-in for the Mob share SDK core (com.mob): no service behind it.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }

    /**
     * Records the user's privacy consent; the stand-in accepts it at once.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
