package com.alnedex.library.piaxi;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.db.DaoManager;
import com.alnedex.android.api.service.message.MessageDataService;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.youth.banner.Banner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the module as the host does (a fresh stand-in server, PiaXiSdk.init) and reads what the
 * screens show.
 */
final class PiaXiScreens {
    private PiaXiScreens() {
    }

    static Application start() {
        TestServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        PiaXiSdk.init(app);
        PiaXiSdk.logout();
        // As the host's PiaxiManager does when no float view is up: a detail page opens at once.
        PiaXiSdk.addNetworkListener(() -> PiaXiSdk.setEnabled(true));
        return app;
    }

    /**
     * The module's singletons outlive a test in this JVM: the reports sent are forgotten and the
     * messages may be asked for again, as on a fresh start.
     */
    static void finish() {
        DaoManager.getInstance(RuntimeEnvironment.getApplication()).reportRepeatBeanDao.deleteAll();
        ((MessageDataService) AlnedexServiceContext.messageDataService()).setLoadAll(false);
    }

    /** A work of a list as the server sends it; its audio lies on the stand-in server. */
    static String work(int id, String name) {
        String audio = TestServer.url() + "/audio/" + id + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        TestServer.file("/audio/" + id + ".mp3", "ID3");
        return "{\"id\":" + id + ",\"work_name\":\"" + name + "\",\"state\":1,\"pack\":\"" + TestServer.url() + "/report?pack=" + id
                + "\",\"cover_image\":\"" + TestServer.url() + "/c.png?size=100*100\",\"url\":\"" + audio
                + "\",\"play_user\":{\"pid\":\"u" + id + "\",\"user_name\":\"author" + id + "\"}}";
    }

    /** The /play/detail answer for that work. */
    static String detail(int id, String name) {
        return "{\"playId\":" + id + ",\"work_name\":\"" + name + "\",\"url\":\"" + TestServer.url() + "/audio/" + id
                + ".mp3\",\"zan_count\":2,\"comment_count\":1,\"drama_id\":7,\"pack\":\"" + TestServer.url() + "/report?pack=" + id
                + "\",\"play_user\":{\"pid\":\"u" + id + "\",\"gender\":\"1\",\"user_name\":\"author" + id + "\"},"
                + "\"role_list\":[{\"name\":\"hero\",\"role_user\":{\"pid\":\"r" + id + "\",\"user_name\":\"reader\"}}]}";
    }

    static String page(String listName, String... items) {
        return "{\"page\":{\"page_num\":1,\"page_size\":20,\"search_time\":1700000000000},\"" + listName + "\":["
                + String.join(",", items) + "]}";
    }

    /** Every text shown (visible) under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Idles until a text shows under the activity. */
    static void awaitText(Activity activity, String text) {
        TestServer.idleUntil(() -> texts(activity).contains(text));
    }

    /** The banner's first page, once the banner's own answer has filled it. */
    static View firstBannerPage(Activity activity) {
        Banner<?, ?> banner = activity.findViewById(R.id.store_banner);
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getViewPager2()).getChildAt(0);
        TestServer.idleUntil(() -> pages.getChildCount() > 0);
        return pages.getChildAt(0);
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
