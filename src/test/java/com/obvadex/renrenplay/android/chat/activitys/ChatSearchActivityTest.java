/*
 * Robolectric test of chat history search. It sends 25 texts to 5002, two of them containing
 * "movie night", then opens ChatSearchActivity for that peer. Typing "movie" must list both
 * matches, the 4th and the 23rd message. Typing "concert", which matches nothing, must clear them.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatSearchActivityTest {

    /** Chat history search: every match across pages is listed, and a search without a match clears the last results. */
    @Test
    public void historyMatchesAreListedAndClearedByTheNextSearch() {
        Activity launcher = Screens.signedIn(5001);
        // Index 3 and index 22 get "movie night i" and all the others get "other i", so the two
        // matches lie far apart among the 25.
        for (int i = 0; i < 25; i++) {
            PlayApplication.getTxManager().sendMessage(1, i == 3 || i == 22 ? "movie night " + i : "other " + i, "5002", "", false, null);
        }
        TestServer.idleUntil(() -> true);

        ChatSearchActivity.start(launcher, "5002");
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        ChatSearchActivity search = Robolectric.buildActivity(ChatSearchActivity.class, intent).setup().get();
        View list = search.findViewById(R.id.recyclerView_result);
        EditText input = search.findViewById(R.id.et_search_input);

        // No submit is pressed, so setting the text alone must start the search.
        input.setText("movie");
        TestServer.idleUntil(() -> Screens.texts(list, "movie night").size() == 2);
        assertTrue(!Screens.texts(list, "movie night 3").isEmpty() && !Screens.texts(list, "movie night 22").isEmpty());

        input.setText("concert");
        TestServer.idleUntil(() -> Screens.texts(list, "movie night").isEmpty());
        // No message contains "concert", so the list must be empty rather than keep the last
        // results.
        assertEquals(0, Screens.texts(list, "concert").size());
    }
}
