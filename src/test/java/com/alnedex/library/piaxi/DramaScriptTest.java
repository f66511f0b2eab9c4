/*
 * Walks the script flow that starts at PiaXiSdk.openDramaList: the list, a script's detail, and
 * then either the works read from it or its BGM picker. setUp starts the module and serves one
 * category, one script (id 7) and that script's detail with the BGM Rain. openScript and
 * openPicker are the shared steps. Picker tests call serveDrops first, because the picker asks for
 * both /collect/list and /bgm/list. One test checks ScriptDetailAdapter's insert notifications on
 * its own, with no screen.
 */
package com.alnedex.library.piaxi;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.dramalist.DramaModel;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.library.piaxi.adapter.ScriptDetailAdapter;
import com.alnedex.library.piaxi.ui.activity.PiaXiBgmCheckActivity;
import com.alnedex.library.piaxi.ui.activity.PiaXiDramaListActivity;
import com.alnedex.library.piaxi.ui.activity.PiaXiSamePlayListActivity;
import com.alnedex.library.piaxi.ui.activity.PiaXiScriptDetailActivity;
import com.alnedex.library.piaxi.ui.fragment.PiaXiBgmRightFragment;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The script list the host's find screen opens (PiaXiSdk.openDramaList), a script's detail, the
 * works read from it and its BGM picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DramaScriptTest {

    @After
    public void tearDown() {
        PiaXiScreens.finish();
    }
    private Application app;

    @Before
    public void setUp() {
        // start resets TestServer, so every answer below is served after it.
        app = PiaXiScreens.start();
        // The category service is reached through a shared context, so it is released to begin
        // this test without what an earlier test left in it.
        AlnedexServiceContext.categoryService().release();
        TestServer.data("/newdubbing/category/list", "{\"category_list\":[{\"id\":6,\"name\":\"Comedy\"}]}");
        // page() wraps the one script in page metadata; the list shows its title, Night train.
        TestServer.data("/newdubbing/drama/list", PiaXiScreens.page("drama_list",
                "{\"id\":7,\"title\":\"Night train\",\"content_intro\":\"two voices\",\"role_male_count\":1,\"role_female_count\":1}"));
        // The detail's text and its BGM, Rain (id 3), which the detail shows as "BGM: Rain".
        TestServer.data("/newdubbing/drama/detail", "{\"id\":7,\"title\":\"Night train\",\"contents\":[{\"content\":\"The last train leaves.\"}],"
                + "\"bgm\":{\"id\":3,\"title\":\"Rain\",\"link\":\"" + TestServer.url() + "/bgm/3.mp3\"}}");
    }

    // The picker's music: no collection, and one BGM, Drops, served from /bgm/4.mp3.
    private static void serveDrops() {
        // An empty collection, so the picker's collection tab has nothing in it.
        TestServer.data("/newdubbing/collect/list", "{\"bgm_list\":[]}");
        TestServer.data("/newdubbing/bgm/list", "{\"page\":{\"search_time\":1},\"bgm_list\":[{\"id\":4,\"title\":\"Drops\",\"duration\":30,"
                + "\"link\":\"" + TestServer.url() + "/bgm/4.mp3\",\"bgm_user\":{\"pid\":\"u4\"}}]}");
    }

    private PiaXiScriptDetailActivity openScript() {
        FragmentActivity find = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PiaXiSdk.openDramaList(find);
        // Built from the intent openDramaList recorded on the host activity.
        PiaXiDramaListActivity list = Robolectric.buildActivity(PiaXiDramaListActivity.class, shadowOf(find).getNextStartedActivity()).setup().get();
        // The first category's list (another category's may show the script first).
        RecyclerView dramas = list.findViewById(R.id.piaxi_drama_item_rv);
        // Waits on the RecyclerView, not the whole activity, so the script must be in this list's
        // rows.
        TestServer.idleUntil(() -> PiaXiScreens.texts(dramas).contains("Night train"));
        // Row 0 is Night train, the only script served.
        dramas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        PiaXiScriptDetailActivity script = Robolectric.buildActivity(PiaXiScriptDetailActivity.class, opened).setup().get();
        // The line awaited is the script text with a trailing newline, and the match is exact, so
        // the newline is needed.
        PiaXiScreens.awaitText(script, "The last train leaves.\n");
        return script;
    }

    // Opens the script's BGM picker and waits for its first category's music.
    private static ActivityController<PiaXiBgmCheckActivity> openPicker(PiaXiScriptDetailActivity script) {
        // The BGM button starts the picker for a result, so the picker is built from the result
        // request's intent.
        script.findViewById(R.id.piaxi_script_bgm_btn).performClick();
        ActivityController<PiaXiBgmCheckActivity> picker = Robolectric.buildActivity(PiaXiBgmCheckActivity.class, shadowOf(script).getNextStartedActivityForResult().intent).setup();
        PiaXiScreens.awaitText(picker.get(), "Drops");
        return picker;
    }

    // The list shows the categories and their scripts; a script opens with its text.
    @Test
    public void aScriptIsPickedFromTheListAndShown() {
        PiaXiScriptDetailActivity script = openScript();
        // The category list is asked for with type 1.
        assertEquals("1", DubbingApi.awaitForm("/category/list").get("type"));
        // The detail is asked for with the id of the tapped script, 7.
        assertEquals("7", DubbingApi.awaitForm("/drama/detail").get("drama_id"));
        assertTrue(PiaXiScreens.texts(script).contains("BGM: Rain"));
    }

    // Scripts appended to the detail pages are announced as the rows after the ones shown.
    @Test
    public void appendedScriptsAreInsertedAfterTheShownOnes() {
        // nCopies repeats one DramaModel instance three times; the adapter only needs the list
        // sizes here.
        List<DramaModel> dramas = new ArrayList<>(Collections.nCopies(3, new DramaModel()));
        // The adapter starts with the first item only, as if one script were already shown.
        ScriptDetailAdapter adapter = new ScriptDetailAdapter(dramas.subList(0, 1), 0, 0, 0, null);
        // -1 stays if no insert is announced, so a missing notification fails the assertion.
        int[] inserted = {-1, -1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // Appends the last two of the three; the expected notice starts at position 1 and covers 2
        // rows, right after the one shown.
        adapter.appendData(dramas, dramas.subList(1, 3));
        assertArrayEquals(new int[]{1, 2}, inserted);
    }

    // The works read from a script are listed.
    @Test
    public void theWorksOfTheScriptAreListed() {
        // Served before openScript, because the related screen asks /play/same for script 7's
        // works.
        TestServer.data("/newdubbing/play/same", PiaXiScreens.page("play_list", PiaXiScreens.work(61, "Read aloud")));
        PiaXiScriptDetailActivity script = openScript();
        script.findViewById(R.id.piaxi_script_related_btn).performClick();
        Intent opened = shadowOf(script).getNextStartedActivity();
        PiaXiSamePlayListActivity same = Robolectric.buildActivity(PiaXiSamePlayListActivity.class, opened).setup().get();
        PiaXiScreens.awaitText(same, "Read aloud");
        // The related works are asked for by the script's id, 7.
        assertEquals("7", DubbingApi.awaitForm("/play/same").get("drama_id"));
    }

    // The BGM picker lists a category's music, previews one and hands it back.
    @Test
    public void aBgmIsPreviewedAndChosenForTheScript() {
        // The downloaded BGM plays from the cache, wherever the module keeps it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
        // Serves the BGM file at the link /bgm/list gives for Drops, so the download succeeds.
        TestServer.file("/bgm/4.mp3", "ID3");
        serveDrops();
        PiaXiScriptDetailActivity script = openScript();
        script.findViewById(R.id.piaxi_script_bgm_btn).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(script).getNextStartedActivityForResult();
        // The picker is told which script it picks for, 7, through the dramaID extra.
        assertEquals(7, forResult.intent.getIntExtra("dramaID", -1));
        ActivityController<PiaXiBgmCheckActivity> picker = Robolectric.buildActivity(PiaXiBgmCheckActivity.class, forResult.intent).setup();
        PiaXiScreens.awaitText(picker.get(), "Drops");
        // On opening, the picker asks for the collected music, type 2.
        assertEquals("2", DubbingApi.awaitForm("/collect/list").get("type"));

        RecyclerView bgms = picker.get().findViewById(R.id.bgm_data_recycle);
        // Tapping Drops starts its preview; the next line waits for the text shown while it plays.
        bgms.findViewHolderForAdapterPosition(0).itemView.performClick();
        PiaXiScreens.awaitText(picker.get(), "播放中");
        picker.get().findViewById(R.id.piaxi_bgm_item_use).performClick();
        // The use button finishes the picker with this result code, which the script screen
        // receives below.
        assertEquals(100001, shadowOf(picker.get()).getResultCode());
        // Robolectric does not deliver results between built activities on its own, so the
        // picker's result is handed to the script by hand.
        shadowOf(script).receiveResult(forResult.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        // The detail now names the chosen BGM in place of Rain.
        assertTrue(PiaXiScreens.texts(script).contains("BGM: Drops"));
    }

    // A previewed BGM tapped again while its cached copy is still preparing stays deselected.
    @Test
    public void aBgmDeselectedWhilePreparingStaysSilent() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
        TestServer.file("/bgm/4.mp3", "ID3");
        serveDrops();
        PiaXiScriptDetailActivity script = openScript();
        PiaXiBgmCheckActivity picker = openPicker(script).get();
        RecyclerView bgms = picker.findViewById(R.id.bgm_data_recycle);
        // First tap selects Drops and starts its preview; the second tap, after it plays,
        // deselects it.
        bgms.findViewHolderForAdapterPosition(0).itemView.performClick();
        PiaXiScreens.awaitText(picker, "播放中");
        bgms.findViewHolderForAdapterPosition(0).itemView.performClick();
        PiaXiScreens.idle();
        View drops = bgms.findViewHolderForAdapterPosition(0).itemView;
        // Two taps with no idling between: the preview is selected again and deselected while its
        // copy is still preparing.
        drops.performClick();
        drops.performClick();
        // Lets the preparation finish; after it, nothing may be selected and the playing text must
        // not come back.
        PiaXiScreens.idle();
        assertNull(picker.getSelectedBgm());
        assertFalse(PiaXiScreens.texts(picker).contains("播放中"));
    }

    // A BGM served without its user is collected from the picker, with an empty pid.
    @Test
    public void aBgmWithoutItsUserIsCollected() {
        serveDrops();
        // Re-served after serveDrops so the picker gets Drops with no bgm_user and no duration.
        TestServer.data("/newdubbing/bgm/list", "{\"page\":{\"search_time\":1},\"bgm_list\":[{\"id\":4,\"title\":\"Drops\",\"link\":\"x\"}]}");
        PiaXiScriptDetailActivity script = openScript();
        PiaXiBgmCheckActivity picker = openPicker(script).get();
        picker.findViewById(R.id.piaxi_bgm_item_collect).performClick();
        // The collect request is still sent for id 4, even though the BGM carries no user.
        assertEquals("4", DubbingApi.awaitForm("/collect/add").get("resource_id"));
    }

    // A deleted BGM collected without its user is removed from the collection tab.
    @Test
    public void aDeletedBgmWithoutItsUserIsRemovedFromTheCollection() {
        serveDrops();
        // The collection holds one deleted BGM (state 2) with no bgm_user.
        TestServer.data("/newdubbing/collect/list", "{\"bgm_list\":[{\"id\":5,\"title\":\"Gone\",\"state\":2}]}");
        PiaXiScriptDetailActivity script = openScript();
        PiaXiBgmCheckActivity picker = openPicker(script).get();
        ((RecyclerView) picker.findViewById(R.id.bgm_menu_recycle)).findViewHolderForAdapterPosition(0).itemView.performClick();
        PiaXiScreens.awaitText(picker, "Gone");
        // The picker holds more than one PiaXiBgmRightFragment, each with a bgm_data_recycle; only
        // the shown one holds the collection's rows.
        RecyclerView bgms = picker.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PiaXiBgmRightFragment && !f.isHidden()).findFirst().get().requireView().findViewById(R.id.bgm_data_recycle);
        // Tapping the deleted BGM brings up a confirmation; its right button confirms.
        bgms.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_bt).performClick();
        assertEquals("5", DubbingApi.awaitForm("/collect/cancel").get("resource_id"));
    }

    // A re-created picker (a rotation) lists the music again.
    @Test
    public void theBgmPickerComesBackWhenRecreated() {
        serveDrops();
        PiaXiScriptDetailActivity script = openScript();
        ActivityController<PiaXiBgmCheckActivity> picker = openPicker(script);
        // recreate destroys the picker and builds it again, as a rotation does.
        picker.recreate();
        PiaXiScreens.awaitText(picker.get(), "Drops");
        // Drops alone is not enough: the text checked here must also be gone from the rebuilt
        // picker.
        assertFalse(PiaXiScreens.texts(picker.get()).contains("正在加载，请稍后"));
    }

    // A user who has collected no music opens the picker's collection tab.
    @Test
    public void theCollectionTabOpensWithNothingCollected() {
        serveDrops();
        PiaXiScriptDetailActivity script = openScript();
        script.findViewById(R.id.piaxi_script_bgm_btn).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(script).getNextStartedActivityForResult();
        PiaXiBgmCheckActivity picker = Robolectric.buildActivity(PiaXiBgmCheckActivity.class, forResult.intent).setup().get();
        PiaXiScreens.awaitText(picker, "Drops");

        // Position 0 of the menu is the collection tab, which is empty here.
        RecyclerView categories = picker.findViewById(R.id.bgm_menu_recycle);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        // All three must hold at once: Drops from the other tab is gone, the one text is gone and
        // the other is shown.
        TestServer.idleUntil(() -> !PiaXiScreens.texts(picker).contains("Drops")
                && !PiaXiScreens.texts(picker).contains("正在加载，请稍后")
                && PiaXiScreens.texts(picker).contains("没有更多内容了"));
    }
}
