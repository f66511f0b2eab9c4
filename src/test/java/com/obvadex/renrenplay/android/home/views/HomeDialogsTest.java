/*
 * Robolectric tests that build each home dialog or popup on a bare host activity, drive it with
 * clicks, and check what it shows and what it does next: the activity it starts, the listener it
 * calls or the server request it sends. The tests share no fields. Each one creates its own
 * activity, and checks on started activities read the intents recorded on that activity's shadow.
 * setUp resets the fake server and the shared home state before every test, so stubs and state
 * from one test do not reach the next.
 */
package com.obvadex.renrenplay.android.home.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.HomeTestState;
import com.obvadex.renrenplay.android.desktop.fragments.FindFragment;
import com.obvadex.renrenplay.android.find.activity.SendDynamicActivity;
import com.obvadex.renrenplay.android.home.beans.ActionBean;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.jsbridge.H5JsBridge;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner popup, the game chooser, the filter popup and the task reward dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    @Before
    public void setUp() {
        // Both resets run before each test, so state left by an earlier test in the same JVM does
        // not affect this one.
        TestServer.reset();
        HomeTestState.reset();
    }

    @Test
    public void aBannerPageOpensItsPageAndCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Two banners whose redirect targets carry a url parameter after the WebView prefix. The
        // anonymous TypeToken subclass gives Gson the generic List<ActionBean> type, which erasure
        // would otherwise lose.
        List<ActionBean> banners = new Gson().fromJson("[{\"id\":1,\"img\":\"\",\"redirect_url\":\"WebView?url=http://web.test/a\"},"
                + "{\"id\":2,\"img\":\"\",\"redirect_url\":\"WebView?url=http://web.test/b\"}]", new TypeToken<List<ActionBean>>() {
        }.getType());
        ActionDialog dialog = new ActionDialog(activity, banners);
        dialog.show();
        // Idling the main looper runs the queued main-thread work, so the pager's pages exist
        // before the test reads its children.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = dialog.bannerview_action.getViewPager();
        pager.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("loadUrl"), web.getStringExtra("loadUrl").startsWith("http://web.test/"));
    }

    @Test
    public void theGameChooserReportsTheTappedGame() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<GameBean> games = new Gson().fromJson("[{\"id\":3,\"name\":\"狼人杀\"},{\"id\":4,\"name\":\"你画我猜\"}]",
                new TypeToken<List<GameBean>>() {
                }.getType());
        GameMathDialog dialog = new GameMathDialog(activity, games);
        List<String> picked = new ArrayList<>();
        // The listener gets the tapped row's view, the game name and its zero-based index. Joining
        // index and name into one string lets a single assertion check both.
        dialog.setItemClickListener((view, name, index) -> picked.add(index + ":" + name));
        dialog.show();

        LinearLayout menus = dialog.findViewById(R.id.ll_gamematch_menus);
        // There is one row per game, so two games give exactly two children.
        assertEquals(2, menus.getChildCount());
        menus.getChildAt(1).performClick();
        // Tapping the second row reports index 1 with the name of the second game, and the chooser
        // closes itself after reporting.
        assertEquals(List.of("1:你画我猜"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theFindTabsSendMenuOpensTheComposer() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches FindFragment synchronously, so iv_send exists when the next line
        // looks it up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindFragment()).commitNow();
        activity.findViewById(R.id.iv_send).performClick();
        // The test holds no reference to the popup, so it reads the latest popup window from the
        // application shadow.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof FilterPopupWindow);
        LinearLayout menu = popup.getContentView().findViewById(R.id.ll_homefilter_menucontainer);
        // Two rows and one divider between them.
        assertEquals(3, menu.getChildCount());
        // Row 0 is the compose entry; child 1 is the divider.
        assertEquals("发动态", ((TextView) menu.getChildAt(0)).getText().toString());

        // Choosing the first row dismisses the popup and starts SendDynamicActivity from the host
        // activity.
        menu.getChildAt(0).performClick();
        assertFalse(popup.isShowing());
        assertEquals(SendDynamicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClaimedTaskShowsItsRewards() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The page hands over the task with its rewards; the server confirms the claim.
        H5JsBridge.getInstance().receiveTaskReward(activity, "{\"id\":11,\"reward\":[{\"reward\":\"50\",\"reward_type\":\"2\"},"
                + "{\"reward\":\"3\",\"reward_type\":\"5\"}]}", null);
        // Waiting for the /task/got claim first confirms that the page's task was sent to the
        // server before any dialog is looked for.
        TestServer.Request claim = TestServer.awaitRequest("/task/got");
        // The reward dialog appears only after the claim is answered, so the test idles until the
        // latest dialog is a RewardDialog2 instead of checking at once.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog2);

        // The claim body must carry the page's id, 11, as task_id.
        assertTrue(claim.body, claim.body.contains("\"task_id\":11"));
        RewardDialog2 dialog = (RewardDialog2) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView rewards = dialog.findViewById(R.id.rv_task_reward);
        // Measuring and laying out the list at 1080 pixels wide makes the RecyclerView bind its
        // rows; without this, getChildAt would return null.
        rewards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rewards.layout(0, 0, 1080, 600);
        assertEquals(2, rewards.getAdapter().getItemCount());
        // Row 0 comes from reward_type 2 with amount 50 and must be named 金币. Row 1 comes from
        // reward 3 of type 5 and must show its count as x3.
        assertEquals("金币", ((TextView) rewards.getChildAt(0).findViewById(R.id.tv_reward_name)).getText().toString());
        assertEquals("x3", ((TextView) rewards.getChildAt(1).findViewById(R.id.tv_reward_count)).getText().toString());
        // The OK button closes the dialog.
        dialog.findViewById(R.id.tv_task_reward_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
