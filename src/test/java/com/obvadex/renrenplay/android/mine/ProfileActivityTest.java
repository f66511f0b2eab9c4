/*
 * Robolectric tests of the profile screens, each started through its static show or start entry
 * from a host and checked against TestServer answers. ProfileActivity requests /user/profile with
 * show_user and also /circle/myMsg. With id 7, taken as one's own profile, the relation bar is
 * hidden, while another user's id 9 shows the bar, the like count, the friend request and the
 * personal settings. A 431 answer puts up the blocked cover. Other tests check PersonalActivity's
 * binding and the dynamics list for a given user.
 */
package com.obvadex.renrenplay.android.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.activitys.DynamicActivity;
import com.obvadex.renrenplay.android.mine.activitys.SameClosingActivity;
import com.obvadex.renrenplay.android.mine.activitys.EditProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.PersonalActivity;
import com.obvadex.renrenplay.android.mine.activitys.PersonalSettingActivity;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The profile page, opened by its static entry as the Mine tab and the lists open it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void setUp() {
        UserArea.signIn();
    }

    @Test
    public void ownProfileShowsTheServersProfileAndDynamicsAndOpensTheEditor() {
        // Both answers are registered before the screen opens because the own profile requests the
        // profile and the dynamics when it starts.
        TestServer.data("/user/profile", "{\"id\":7,\"user_id\":7,\"nick_name\":\"我自己\",\"play_number\":\"p7\",\"sex\":1}");
        TestServer.data("/circle/myMsg", "{\"lastSeq\":5,\"data\":[{\"id\":31,\"type\":1,\"content\":\"第一条\",\"create_user_id\":7}]}");
        Activity host = UserArea.host();
        ProfileActivity.show(host, 7L);
        ProfileActivity profile = UserArea.next(host, ProfileActivity.class);

        // show_user carries the id passed to show.
        assertTrue(TestServer.awaitRequest("/user/profile").query.contains("show_user=7"));
        TestServer.awaitRequest("/circle/myMsg");
        TestServer.idleUntil(() -> "我自己".equals(UserArea.text(profile, R.id.tv_personal_name)));
        // One's own page has no chat / add-friend bar; its corner button edits the profile.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_personal_relation).getVisibility());
        UserArea.click(profile.findViewById(R.id.iv_personal_setting));
        // The corner button must lead to the profile editor on one's own page.
        UserArea.next(profile, EditProfileActivity.class);
    }

    /** The personal page (PersonalActivity) binds its layout and shows the server's profile. */
    @Test
    public void personalPageShowsTheServersProfile() {
        // The voice signature comes as a nested object, and its second value of 6 must show as
        // "6s".
        TestServer.data("/user/profile", "{\"id\":9,\"user_id\":9,\"nick_name\":\"Ta\",\"autograph\":\"你好\","
                + "\"voice_signature\":{\"url\":\"http://v/9.mp3\",\"second\":6}}");
        Activity host = UserArea.host();
        PersonalActivity.show(host, 9L);
        PersonalActivity personal = UserArea.next(host, PersonalActivity.class);
        TestServer.idleUntil(() -> "Ta".equals(UserArea.text(personal, R.id.tv_personal_name)));
        assertEquals("6s", UserArea.text(personal, R.id.tv_personal_voicesign));
    }

    @Test
    public void anotherUsersProfileLikesAddsAsFriendAndLeadsToSettingsAndTheSameOutfit() throws Exception {
        // relation 0, like_count 4 and has_like false set the starting state: the relation bar
        // shows and the like label reads 4.
        TestServer.data("/user/profile", "{\"id\":9,\"user_id\":9,\"nick_name\":\"Ta\",\"play_number\":\"p9\",\"sex\":1,"
                + "\"relation\":0,\"like_count\":4,\"has_like\":false,\"voice_signature\":{\"url\":\"http://v/9.mp3\",\"second\":6}}");
        Activity host = UserArea.host();
        ProfileActivity.show(host, 9L);
        ProfileActivity profile = UserArea.next(host, ProfileActivity.class);
        TestServer.idleUntil(() -> "Ta".equals(UserArea.text(profile, R.id.tv_personal_name)));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_personal_relation).getVisibility());
        assertEquals("4", UserArea.text(profile, R.id.tv_personal_voice_autograph_like));

        UserArea.click(profile.findViewById(R.id.tv_personal_voice_autograph_like));
        // Because has_like is false, the tap sends like "1", and the label must then rise from 4
        // to 5.
        assertEquals("1", new JSONObject(TestServer.awaitRequest("/user/like").body).getString("like"));
        TestServer.idleUntil(() -> "5".equals(UserArea.text(profile, R.id.tv_personal_voice_autograph_like)));

        // Adding a friend sends the request at once, with an empty greeting.
        UserArea.click(profile.findViewById(R.id.ll_personal_gift_addfriend));
        // friend_id is the profile's id, 9.
        assertEquals(9, new JSONObject(TestServer.awaitRequest("/friend/add").body).getLong("friend_id"));

        UserArea.click(profile.findViewById(R.id.iv_personal_setting));
        PersonalSettingActivity settings = UserArea.next(profile, PersonalSettingActivity.class);
        // For this relation-0 profile the personal settings screen hides its delete row.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_personal_delete).getVisibility());

        // Same sex as me: "buy the same outfit" opens the Unity shop on the shared Unity view.
        UserArea.click(profile.findViewById(R.id.tv_profile_samedress));
        SameClosingActivity same = UserArea.next(profile, SameClosingActivity.class);
        ViewGroup unity = same.findViewById(R.id.fl_unity_container);
        // As in the mall banner test, the shared Unity view instance must be the container's first
        // child.
        assertSame(PlayApplication.getInstance().getUnityView(same), unity.getChildAt(0));
    }

    @Test
    public void aUsersDynamicsPageLoadsTheirPosts() {
        TestServer.data("/circle/myMsg", "{\"lastSeq\":5,\"data\":[{\"id\":31,\"type\":1,\"content\":\"第一条\",\"create_user_id\":9}]}");
        Activity host = UserArea.host();
        DynamicActivity.start(host, 9L, "Ta");
        DynamicActivity dynamics = UserArea.next(host, DynamicActivity.class);
        // The dynamics request carries the id passed to start as show_user.
        assertTrue(TestServer.awaitRequest("/circle/myMsg").query.contains("show_user=9"));
        RecyclerView list = dynamics.findViewById(R.id.rcv_dynamic_list);
        // One post is served, yet the wait is for more than one adapter item.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void aUserWhoBlockedMeShowsTheBlockedCover() {
        // Code 431 still carries data with id, name and sex; the screen must show the name from
        // it, show the blocked cover and hide the corner settings button.
        TestServer.body("/user/profile", "{\"code\":431,\"msg\":\"对方已将你拉黑\",\"data\":{\"id\":9,\"nick_name\":\"Ta\",\"sex\":2}}");
        Activity host = UserArea.host();
        ProfileActivity.show(host, 9L);
        ProfileActivity profile = UserArea.next(host, ProfileActivity.class);
        TestServer.idleUntil(() -> profile.findViewById(R.id.fl_personal_black).getVisibility() == View.VISIBLE);
        assertEquals("Ta", UserArea.text(profile, R.id.tv_personal_name));
        assertEquals(View.GONE, profile.findViewById(R.id.iv_personal_setting).getVisibility());
    }
}
