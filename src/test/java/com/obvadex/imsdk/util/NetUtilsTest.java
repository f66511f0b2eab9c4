package com.obvadex.imsdk.util;

import android.app.Activity;

import com.obvadex.imsdk.IMSDK;
import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    /** IM sign-in: the signature that /user/im_sign returns is stored and the stored user signs in with it. */
    @Test
    public void userSignFromTheServerSignsTheUserIn() {
        IMSDK.getInstance().init(RuntimeEnvironment.getApplication(), false);
        TestServer.reset();
        TestServer.data("/user/im_sign", "{\"im_appid\":\"1400000001\",\"trtc_appid\":\"1400000002\",\"im_sign\":\"sig-1001\"}");
        SPUtils.putString(SPConstant.USER_TOKEN, "token-1001");
        ProfileManager.getInstance().setUserId(1001);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] answer = new String[1];

        NetUtils.getUserSign(activity, "1001", new CommonResponseListener() {
            @Override
            public void onSuccess(Object tag, String response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(Object error) {
                answer[0] = "failed " + error;
            }
        });
        TestServer.idleUntil(() -> answer[0] != null);

        assertEquals("Bearer token-1001", TestServer.requests("/user/im_sign").get(0).header("Authorization"));
        assertEquals("sig-1001", ProfileManager.getInstance().getUserSign());
        assertEquals(1400000001, ProfileManager.getInstance().getIMAppId());
        assertEquals(1400000002, ProfileManager.getInstance().getTRTCAppId());
        assertEquals("1001", V2TIMManager.getInstance().getLoginUser());
    }
}
