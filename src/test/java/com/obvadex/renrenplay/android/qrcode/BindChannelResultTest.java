/*
 * Tests the result screen shown after binding a channel by QR code, for a success code and for an
 * expired code. open goes through the screen's own startInActivity helper and builds the activity
 * from the intent left on a plain host, so the extras are exactly those the helper writes. With
 * code 200, closing asks /user/channel/got for rewards, shows a RewardDialog and finishes after it
 * is dismissed. With 10001, closing finishes at once and no rewards request is made.
 */
package com.obvadex.renrenplay.android.qrcode;

import android.app.Activity;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.RewardDialog;
import com.obvadex.renrenplay.android.qrcode.activity.BindChannelResultActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindChannelResultTest {

    @Before
    public void freshServer() {
        // The request log starts empty for each test, which the no-request check relies on.
        TestServer.reset();
    }

    /**
     * The code picks the outcome, and the message is passed on every call.
     */
    private static BindChannelResultActivity open(int code) {
        Activity host = Robolectric.setupActivity(Activity.class);
        BindChannelResultActivity.startInActivity(host, code, "二维码已失效");
        return Robolectric.buildActivity(BindChannelResultActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void boundChannelShowsItsRewardsAndClosesWithThem() {
        TestServer.data("/user/channel/got", "[{\"reward\":\"10\",\"reward_type\":\"2\"}]");
        BindChannelResultActivity screen = open(200);
        assertEquals("绑定成功", ((TextView) screen.findViewById(R.id.tv_bindchannel_title)).getText().toString());

        screen.findViewById(R.id.tv_bindchannel_close).performClick();
        // The rewards answer arrives asynchronously, so the looper runs until the RewardDialog is
        // the latest dialog.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // The main looper is idled after dismissing, so the screen can react before isFinishing is
        // read.
        ShadowLooper.idleMainLooper();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void expiredCodeClosesWithoutAskingForRewards() {
        BindChannelResultActivity screen = open(10001);
        assertEquals("失效", ((TextView) screen.findViewById(R.id.tv_bindchannel_title)).getText().toString());
        // On 10001 the passed message appears as the content text.
        assertEquals("二维码已失效", ((TextView) screen.findViewById(R.id.tv_bindchannel_content)).getText().toString());

        screen.findViewById(R.id.tv_bindchannel_close).performClick();

        assertTrue(screen.isFinishing());
        // No rewards request was ever sent for the expired code.
        assertTrue(TestServer.requests("/user/channel/got").isEmpty());
    }
}
