// Stand-in for the carrier one-key login SDK: no carrier network here, so no number token is ever given.
package com.carrier.onekeylogin;

import android.content.Context;

public class OneKeyLoginManager {

    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_UNAVAILABLE = 1001;

    public interface TokenListener {
        void onResult(int code, String token);
    }

    private static final OneKeyLoginManager instance = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    /**
     * Asks the carrier for a login token of the SIM's phone number.
     */
    public void getLoginToken(Context context, TokenListener listener) {
        listener.onResult(CODE_UNAVAILABLE, null);
    }
}
