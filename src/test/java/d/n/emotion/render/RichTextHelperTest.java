/*
 * Checks how RichTextHelper turns raw chat text into spans. @name(uid) mentions become tappable
 * names that report their uid. Panel emoji codes become images that the input helper deletes
 * whole. Topic links in HTML report a URL on the web host. The listener, made per test instance,
 * records each mention and URL tap in order, and the tests compare those lists.
 */
package d.n.emotion.render;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RichTextHelperTest {

    private final List<String> mentions = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final RichTextHelper.RichTextListener listener = new RichTextHelper.RichTextListener() {
        @Override
        public void onMentionClick(String userId) {
            mentions.add(userId);
        }

        @Override
        public void onUrlClick(String url) {
            urls.add(url);
        }
    };

    @Test
    public void mentionsBecomeTappableNames() {
        Context context = RuntimeEnvironment.getApplication();
        SpannableStringBuilder text = RichTextHelper.getInstance().buildRichText(context,
                "@Tom(12) 和@Ann(345) 你好", 0, android.R.color.black, listener);

        // Each "@name(uid) " shows as "@name"; the result ends in one space.
        assertEquals("@Tom和@Ann你好 ", text.toString());
        // There are two spans in text order: the second covers exactly "@Ann", and tapping both
        // reports 12 and then 345.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("@Ann", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        for (ClickableSpan span : spans) {
            span.onClick(new TextView(context));
        }
        assertEquals(List.of("12", "345"), mentions);
    }

    /** A name with brackets keeps them, and a tap reports the id in the last brackets. */
    @Test
    public void aNameWithBracketsKeepsItsOwnId() {
        Context context = RuntimeEnvironment.getApplication();
        // Only the last bracket pair is the id: "@Tom(A)(12) " shows as "@Tom(A)", and a tap
        // reports 12.
        SpannableStringBuilder text = RichTextHelper.getInstance().buildRichText(context, "@Tom(A)(12) 你好", 0, android.R.color.black, listener);
        assertEquals("@Tom(A)你好 ", text.toString());
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(new TextView(context));
        assertEquals(List.of("12"), mentions);
    }

    /** A code from the emoji panel shows as its image, and the delete key takes it whole. */
    @Test
    public void panelEmojiCodesBecomeImagesAndDeleteWhole() {
        Context context = RuntimeEnvironment.getApplication();
        // getInstance is called first so that the static emojiNames list can be read on the next
        // line.
        EmojiCache.getInstance();
        String code = EmojiCache.emojiNames.get(3);
        SpannableStringBuilder text = RichTextHelper.getInstance().buildRichText(context, "hi" + code, 0, android.R.color.black, listener);
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);

        EditText input = new EditText(context);
        input.setText("hi" + code);
        input.setSelection(input.length());
        // With the cursor at the end, one handleInput pass with emojiPattern removes the whole
        // code and leaves "hi".
        new InputTextHelper(context).handleInput(input, InputTextHelper.emojiPattern, null);
        assertEquals("hi", input.getText().toString());
    }

    @Test
    public void topicLinksOpenOnTheWebHost() {
        Context context = RuntimeEnvironment.getApplication();
        // The result is cast to SpannableStringBuilder below; the topic anchor yields a click span
        // besides the plain URLSpan.
        CharSequence text = RichTextHelper.getInstance().fromHtml("see <a href=\"#topic/7\">#topic#</a>", listener);

        ClickableSpan[] spans = ((SpannableStringBuilder) text).getSpans(0, text.length(), ClickableSpan.class);
        for (ClickableSpan span : spans) {
            // Plain URLSpans are skipped because their click starts a view intent; only the
            // helper's own span should reach the listener.
            if (!(span instanceof android.text.style.URLSpan)) {
                span.onClick(new TextView(context));
            }
        }
        assertEquals(1, urls.size());
        // The expected host follows the renrenplay.server property or the default shown, and the
        // #topic/7 fragment becomes the path /topic/7.
        assertEquals(System.getProperty("renrenplay.server", "http://www.social.example") + "/topic/7", urls.get(0));
    }
}
