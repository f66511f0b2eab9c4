/*
 * Checks the interaction-notice screen against scripted server answers. The first test starts
 * NotifyListActivity through its start helper and waits for the row built from the
 * /interactive/all answer. It then checks that the request asked for 50 items and that tapping the
 * row starts DynamicDetailActivity. The second test drives NotifyPresenter directly with an
 * anonymous NotifyView and waits for its empty callback. Each test signs in its own user id, and
 * both poll with TestServer.idleUntil because answers are handled asynchronously.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.chat.bean.NotifyBean;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.friend.presenter.NotifyPresenter;
import com.obvadex.renrenplay.android.message.contract.NotifyView;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotifyListActivityTest {

    /** Interaction notices: the server's notices are listed with who did what, and a comment notice opens its dynamic. */
    @Test
    public void noticesAreListedAndOpenTheirDynamic() {
        Activity launcher = Screens.signedIn(4801);
        // The notice's new_message_id 555 matches its associatedable id. The row should show both
        // the operator's nick name "Fay" and the comment text, and the asserts below look for
        // both.
        TestServer.data("/interactive/all", "[{\"id\":1,\"type\":3,\"new_message_id\":555,\"content\":\"nice photo\","
                + "\"created_at\":\"2024-01-02 10:00:00\",\"operator_id\":4802,\"operator_user\":{\"id\":4802,\"nick_name\":\"Fay\"},"
                + "\"associatedable\":{\"id\":555,\"type\":1,\"status\":1,\"content\":\"my day\"}}]");

        NotifyListActivity.start(launcher);
        // The start helper only records an intent on the launcher's shadow, so the activity is
        // built from that intent to receive whatever extras the helper put in.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        NotifyListActivity notices = Robolectric.buildActivity(NotifyListActivity.class, intent).setup().get();
        View list = notices.findViewById(R.id.crv_notify_list);
        TestServer.idleUntil(() -> !Screens.texts(list, "Fay").isEmpty());
        assertTrue(TestServer.requests("/interactive/all").get(0).query.contains("size=50"));
        assertTrue(!Screens.texts(list, "nice photo").isEmpty());

        View row = Screens.texts(list, "Fay").get(0);
        // Screens.texts returns the label itself. Climbing parents until the direct child of the
        // list yields the whole row, so the click is performed on the row rather than on the label
        // inside it.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** No notices yet: the server's data holds no list, and the screen is told to show its empty state. */
    @Test
    public void noNoticesShowTheEmptyState() {
        Activity launcher = Screens.signedIn(4811);
        // A one-element array lets the anonymous view set a flag that the polling lambda can read,
        // because captured locals must be effectively final.
        boolean[] empty = new boolean[1];
        // No /interactive/all answer is scripted here, so the presenter must reach showNotifyEmpty
        // from an answer with no list; idleUntil waits until that callback has run.
        new NotifyPresenter(launcher, new NotifyView() {
            @Override
            public void showNotifications(boolean refresh, List<NotifyBean> list) {
            }

            @Override
            public void showNotifyEmpty() {
                empty[0] = true;
            }

            @Override
            public void showRootLayoutStatus(int status) {
            }
        }, "test").loadNotifies(true, "");
        TestServer.idleUntil(() -> empty[0]);
    }
}
