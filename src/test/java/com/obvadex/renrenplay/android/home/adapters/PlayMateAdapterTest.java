/*
 * Binds three nearby mates parsed from JSON into a PlayMateAdapter on a real RecyclerView, lays it
 * out and reads each row. The checks cover the distance text or its absence and the online label.
 * No server is involved, so there is no setUp.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.PlayMateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Nearby mates (add-friend list): online state, and the distance when there is one. */
@RunWith(RobolectricTestRunner.class)
public class PlayMateAdapterTest {

    @Test
    public void distanceIsRoundedAndHiddenWhenEmptyWhileOnlineStays() {
        // Gson fills the beans directly; the three cases are a distance to round (3.27), a small
        // one (0.01) and an empty string, with statuses 1, 0 and 1.
        List<PlayMateBean> mates = new Gson().fromJson("[{\"nick_name\":\"a\",\"status\":1,\"distance\":\"3.27\"},"
                + "{\"nick_name\":\"b\",\"status\":0,\"distance\":\"0.01\"},{\"nick_name\":\"c\",\"status\":1,\"distance\":\"\"}]",
                new TypeToken<List<PlayMateBean>>() {
                }.getType());
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new PlayMateAdapter(false, mates));
        // Layout creates the three rows, so getChildAt works for each index.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);

        // 3.27 is shown with one decimal: 3.3km.
        assertEquals("3.3km", text(list, 0, R.id.tv_gameplaying_distance));
        assertEquals("在线", text(list, 0, R.id.tv_gameplaying_online));
        // 0.01 is shown as 0.1km, and status 0 shows the offline label.
        assertEquals("0.1km", text(list, 1, R.id.tv_gameplaying_distance));
        assertEquals("离线", text(list, 1, R.id.tv_gameplaying_online));
        // An empty distance hides the distance view, while the online label stays visible.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_gameplaying_distance).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.tv_gameplaying_online).getVisibility());
        // The playing label stays hidden on these rows.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_gameplaying_playing).getVisibility());
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
