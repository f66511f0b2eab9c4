/*
 * Tests the visitor list and the real-name flow with Robolectric against the shared TestServer,
 * after UserArea.signIn has reset the server and the session before each test. The visitor test
 * feeds one page of visitors grouped under day labels. It lays out the outer list and each nested
 * per-day list by hand so their rows exist, then taps a visitor and reads the user_id of the
 * screen that was started. The real-name test goes from the gate's dialog to the form, fills it
 * in, submits it, and checks the request body, the success view and the session flag.
 */
package com.obvadex.renrenplay.android.mine;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;
import com.obvadex.renrenplay.android.mine.activitys.VisitorListActivity;
import com.obvadex.renrenplay.android.mine.views.RealnameAuthDialog;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visitors and the real-name check. */
@RunWith(RobolectricTestRunner.class)
public class VisitorAndRealNameTest {

    @Before
    public void setUp() {
        // signIn leaves real-name auth false, which the gate test depends on.
        UserArea.signIn();
    }

    /**
     * The lists here are laid out explicitly, so their adapter rows are attached as children
     * before getChildAt is read. EXACTLY specs fix the size at 1080 by 1920 whatever the content.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void visitorsAreGroupedByDayAndOpenTheirProfile() {
        TestServer.data("/user/visitors", "[{\"今天\":[{\"id\":9,\"nick_name\":\"Ta\",\"sex\":2,\"visit_timestamp\":1700000000}],"
                + "\"昨天\":[{\"id\":11,\"nick_name\":\"Ta2\",\"sex\":1,\"visit_timestamp\":1699900000}]}]");
        VisitorListActivity visitors = Robolectric.buildActivity(VisitorListActivity.class).setup().get();
        TestServer.awaitRequest("/user/visitors");
        // The first load asks for page 1.
        assertTrue(TestServer.requests("/user/visitors").get(0).query.contains("page=1"));
        RecyclerView days = visitors.findViewById(R.id.rv_visitorlist);
        // The answer holds two day keys, so the adapter must reach at least two items before rows
        // can be inspected.
        TestServer.idleUntil(() -> days.getAdapter().getItemCount() >= 2);
        layout(days);
        // Child 0 is the first day group, and it carries its day label as sent.
        View today = days.getChildAt(0);
        assertEquals("今天", ((TextView) today.findViewById(R.id.tv_visitorlist_time)).getText().toString());
        // Each day row holds its own nested list under the same id, found inside the row, so it
        // needs its own layout pass.
        RecyclerView people = today.findViewById(R.id.rv_visitorlist);
        layout(people);
        assertEquals("Ta", ((TextView) people.getChildAt(0).findViewById(R.id.tv_visitor_name)).getText().toString());

        // UserArea.click idles the main looper after the tap, so the start intent is already
        // recorded.
        UserArea.click(people.getChildAt(0));
        // 9 is the id of the tapped visitor in the JSON; the default of 0 would mean no extra was
        // set.
        assertEquals(9L, shadowOf(visitors).getNextStartedActivity().getLongExtra("user_id", 0));
    }

    @Test
    public void theGateAsksForRealNameAndTheFormSendsIt() throws Exception {
        Activity host = UserArea.host();
        // With no real-name flag the check fails and shows a dialog, which becomes the latest one.
        assertFalse(RealnameAuthActivity.checkRealNameAuth(host));
        // Tapping that dialog's auth button must open a RealnameAuthDialog as the next latest
        // dialog.
        UserArea.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_realnameauth_auth));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RealnameAuthDialog);

        // The form first loads stored ID data, and the submit answer is set up before the form is
        // opened.
        TestServer.data("/user/getIdCard", "{\"real_name\":\"\",\"id_card_number\":\"\"}");
        TestServer.data("/user/realName", "{\"real_name\":\"张三\",\"id_card_number\":\"11010519491231002X\"}");
        RealnameAuthActivity.launch(host);
        // launch only records a start intent on the host; UserArea.next checks its class and
        // builds the form from it.
        RealnameAuthActivity form = UserArea.next(host, RealnameAuthActivity.class);
        TestServer.awaitRequest("/user/getIdCard");
        // The name field becomes visible only after the getIdCard answer has been handled.
        TestServer.idleUntil(() -> form.findViewById(R.id.met_realnameauth_name).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.met_realnameauth_name)).setText("张三");
        ((EditText) form.findViewById(R.id.met_realnameauth_id)).setText("11010519491231002X");
        ((CheckBox) form.findViewById(R.id.checkbox_realnameauth)).setChecked(true);
        UserArea.click(form.findViewById(R.id.tv_realnameauth_submit));

        // The submitted body is parsed as JSON, so the check is on the fields and not on their
        // order.
        JSONObject sent = new JSONObject(TestServer.awaitRequest("/user/realName").body);
        assertEquals("张三", sent.getString("real_name"));
        assertEquals("11010519491231002X", sent.getString("id_card_number"));
        TestServer.idleUntil(() -> form.findViewById(R.id.tv_realnameauth_success).getVisibility() == View.VISIBLE);
        assertTrue(UserSessionManager.getInstance().isRealNameAuth());
        // The same gate that failed at the start now passes, because the session flag was set by
        // the answer.
        assertTrue(RealnameAuthActivity.checkRealNameAuth(host));
    }
}
