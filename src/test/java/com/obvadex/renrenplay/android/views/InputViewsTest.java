/*
 * Checks two custom input views built from Robolectric attribute sets. The title bar reads its
 * title, share switch and share text from attributes and reports save and back clicks to its
 * listener. The verify-code view creates one box per the attribute's count, reports the joined
 * code once every box is filled and reports a delete key press.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InputViewsTest {

    @Test
    public void titleLayoutShowsItsAttributesAndReportsClicks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // tl_showShare turns on the save button, and tl_shareText sets its label.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tl_title, "编辑资料")
                .addAttribute(R.attr.tl_showShare, "true")
                .addAttribute(R.attr.tl_shareText, "保存")
                .build();
        TitleLayout title = new TitleLayout(activity, attrs);
        List<String> events = new ArrayList<>();
        title.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                events.add("save");
            }

            @Override
            public void onCancel() {
                events.add("back");
            }
        });

        assertEquals("编辑资料", ((TextView) title.findViewById(R.id.tv_title)).getText().toString());
        TextView save = title.findViewById(R.id.tv_save);
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals("保存", save.getText().toString());
        // The save button maps to onSave and the back icon to onCancel; the event list records
        // them in that order.
        save.performClick();
        title.findViewById(R.id.iv_title_back).performClick();
        assertEquals(List.of("save", "back"), events);
    }

    @Test
    public void verifyCodeViewJoinsTheBoxesAndReportsDeletes() throws InterruptedException {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A vcv_number of 4 gives four EditText children, one per digit.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.vcv_number, "4").build();
        VerifyCodeView view = new VerifyCodeView(activity, attrs);
        List<String> events = new ArrayList<>();
        view.setOnCodeFinishListener(new VerifyCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeFinished(String content) {
                events.add(content);
            }

            @Override
            public void onDelete() {
                events.add("delete");
            }
        });

        assertEquals(4, view.getChildCount());
        // Typing 1 to 4 into the boxes in order fills all of them, which fires onCodeFinished with
        // "1234".
        for (int i = 0; i < 4; i++) {
            ((EditText) view.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        // A delete press on the last box is sent as a down event followed later by an up event.
        view.getChildAt(3).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        Thread.sleep(150); // the key of the same press comes up later
        view.getChildAt(3).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals(List.of("1234", "delete"), events);
        // The delete also clears the last box, while the code reported earlier stays "1234".
        assertEquals("", ((EditText) view.getChildAt(3)).getText().toString());
    }
}
