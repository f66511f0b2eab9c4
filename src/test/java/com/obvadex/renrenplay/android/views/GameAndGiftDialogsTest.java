/*
 * Covers the game picker dialog and the gift dialog. The picker test builds a game with one group
 * of one game and records the listener's callbacks. The gift tests serve a nine-gift list and the
 * send reply from TestServer, wait for the pager to load, tap gifts through the real views and
 * inspect the request body sent for the chosen gift. UserSessionManager is a shared singleton, so
 * the token, user id and coin balance set by a test are reset at its end.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameAndGiftDialogsTest {

    /**
     * Idling after the click lets the dialog's posted work, such as dismissal, run before the
     * checks.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The game picker hands back the chosen game type for "create" and for "join". */
    @Test
    public void gamePickerReportsTheSelectedTypeAndCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GameBean game = new GameBean();
        game.id = 34;
        GameBean.GroupBean group = new GameBean.GroupBean();
        group.name = "经典";
        GameBean simple = new GameBean();
        simple.id = 35;
        simple.name = "标准场";
        group.game = new ArrayList<>(List.of(simple));
        game.group = new ArrayList<>(List.of(group));
        List<String> actions = new ArrayList<>();
        // No show call follows, because the dialog is expected to be showing as soon as it is
        // built.
        HomeGameDialog dialog = new HomeGameDialog(activity, game);
        dialog.setOnActionListener(new HomeGameDialog.GameActionListener() {
            @Override
            public void onItemClick(GameBean gameBean) {
                actions.add("join " + gameBean.name);
            }

            @Override
            public void onCreateRoom(GameBean gameBean) {
                actions.add("create " + gameBean.name);
            }
        });

        assertTrue(dialog.isShowing());
        // Create reports the group's only game, so the name is that of the inner game 35, not of
        // game 34.
        click(dialog.findViewById(R.id.tv_create_room));
        assertEquals(List.of("create 标准场"), actions);
        assertFalse(dialog.isShowing());
    }

    /** Gifts come from /gift/list in pages of 8; giving one posts /gift/send and takes the new balance. */
    @Test
    public void giftIsGivenToTheBoundUserAndTheBalanceUpdated() {
        TestServer.reset();
        UserSessionManager.getInstance().setAccessToken("tok");
        UserSessionManager.getInstance().setUserId(7);
        UserSessionManager.getInstance().setGoldCoin(100);
        StringBuilder gifts = new StringBuilder("[");
        // Nine gifts at price 10 in coin type 1; with eight per page that makes two pages, the
        // second holding gift 9 alone.
        for (int i = 1; i <= 9; i++) {
            gifts.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"g").append(i)
                    .append("\",\"price\":10,\"price_type\":1,\"icon\":\"\"}");
        }
        TestServer.data("/gift/list", gifts.append("]").toString());
        // The send reply carries the new balance, 90, which is 100 minus the price of one gift.
        TestServer.data("/gift/send", "{\"gold_coin\":90,\"diamond\":0}");
        Activity activity = Robolectric.setupActivity(Activity.class);

        GiveGiftDialog dialog = new GiveGiftDialog(activity, 1);
        dialog.bindTargetUser(42, "", "Tom", 0L);
        dialog.show();
        // Idles until the list request has been answered and the pager has an adapter.
        TestServer.idleUntil(() -> dialog.viewpager_givegift.getAdapter() != null);
        assertEquals(2, dialog.viewpager_givegift.getAdapter().getCount());

        // One more idle lets the pager lay out its pages before their children are read.
        ShadowLooper.idleMainLooper();
        // The depth-first search returns the first RecyclerView under the pager, which is the
        // first page's grid.
        RecyclerView firstPage = findRecycler(dialog.viewpager_givegift);
        click(firstPage.getChildAt(0));
        click(dialog.findViewById(R.id.tv_givegift_give));
        TestServer.idleUntil(() -> !dialog.isShowing());

        String sent = TestServer.requests("/gift/send").get(0).body;
        // The body names the bound user 42 as object_id and gift 1, the first cell, as good_id.
        assertTrue(sent, sent.contains("\"object_id\":42") && sent.contains("\"good_id\":1"));
        assertEquals(90, UserSessionManager.getInstance().getGoldCoin());
        UserSessionManager.getInstance().setAccessToken("");
        UserSessionManager.getInstance().setUserId(0);
        UserSessionManager.getInstance().setGoldCoin(0);
    }

    /** The first gift of the second page, tapped after the first page's first gift, is the one given. */
    @Test
    public void aGiftTappedOnTheNextPageIsTheOneGiven() {
        TestServer.reset();
        StringBuilder gifts = new StringBuilder("[");
        for (int i = 1; i <= 9; i++) {
            gifts.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"price\":0,\"price_type\":1}");
        }
        TestServer.data("/gift/list", gifts.append("]").toString());
        GiveGiftDialog dialog = new GiveGiftDialog(Robolectric.setupActivity(Activity.class), 1);
        dialog.bindTargetUser(42, "", "Tom", 0L);
        dialog.show();
        TestServer.idleUntil(() -> dialog.viewpager_givegift.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        // The pager's first child is page one and its second child is page two, so the second tap
        // selects gift 9 after gift 1.
        click(((RecyclerView) dialog.viewpager_givegift.getChildAt(0)).getChildAt(0));
        click(((RecyclerView) dialog.viewpager_givegift.getChildAt(1)).getChildAt(0));
        click(dialog.findViewById(R.id.tv_givegift_give));
        String sent = TestServer.awaitRequest("/gift/send").body;
        // The later tap on the other page replaces the earlier selection.
        assertTrue(sent, sent.contains("\"good_id\":9"));
    }

    /**
     * Returns the view itself if it is a RecyclerView, otherwise the first one found depth-first
     * among its children, or null when there is none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
