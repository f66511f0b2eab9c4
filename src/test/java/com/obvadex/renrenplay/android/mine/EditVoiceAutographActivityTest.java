/*
 * Robolectric tests drive the voice signature screen along the path a user takes. A user with a
 * saved three-second signature is cached, then the profile editor is built and its voice row is
 * clicked, and the activity that row starts is the screen under test. setUp signs in and registers
 * the clip with ShadowMediaPlayer so playback can start and end on Robolectric's clock. setUp must
 * run before open(). One test checks that each tap on play toggles playback, before and after the
 * clip ends; the other checks that deleting and saving calls the delete endpoint and returns a
 * cleared result.
 */
package com.obvadex.renrenplay.android.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.activitys.EditProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.EditVoiceAutographActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice signature screen, opened from the profile editor with the saved signature. */
@RunWith(RobolectricTestRunner.class)
public class EditVoiceAutographActivityTest {

    /**
     * The cached user and the media info registered in setUp share this URL; if they differed, the
     * shadow player would have no data for the URL the screen plays.
     */
    static final String VOICE = "http://cdn.example/voice/7.mp3";

    /**
     * The user is saved to UserCache before the editor is built because the editor fills its rows
     * from the cached user during setup; the voice screen receives whatever the editor passes when
     * its row is clicked.
     */
    private EditVoiceAutographActivity open() {
        UserBean me = new UserBean();
        me.id = UserArea.ME;
        me.nick_name = "我自己";
        me.mobile = "13800138000";
        me.voice_signature_url = VOICE;
        // The three seconds here are what the first test expects the duration label to read as
        // "3s".
        me.voice_signature_second = 3;
        UserCache.getInstance().saveUser(me);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        UserArea.click(edit.findViewById(R.id.rl_editprofile_voicesign));
        return UserArea.next(edit, EditVoiceAutographActivity.class);
    }

    @Before
    public void setUp() {
        UserArea.signIn();
        // MediaInfo(1000, 0) gives the clip a duration of 1000 ms and no preparation delay, so
        // playback starts as soon as the looper idles and ends one second later.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void eachTapOnPlayTogglesOnceAlsoAfterAClipHasEnded() {
        EditVoiceAutographActivity voice = open();
        assertEquals("3s", UserArea.text(voice, R.id.tv_voiceautograph_duration));

        UserArea.click(voice.findViewById(R.id.iv_voiceautograph_play));
        // Idling runs the work the click posted, so the player state is settled before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudioPlayer.getInstance().isPlaying());
        // The clip plays to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The two idled seconds exceed the registered 1000 ms, so the completion has fired and the
        // player reports that it is stopped.
        assertFalse(AudioPlayer.getInstance().isPlaying());

        // This second pair of taps checks that completion reset the toggle: the first tap after
        // the end starts playback again, and the next tap stops it.
        UserArea.click(voice.findViewById(R.id.iv_voiceautograph_play));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudioPlayer.getInstance().isPlaying());
        UserArea.click(voice.findViewById(R.id.iv_voiceautograph_play));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AudioPlayer.getInstance().isPlaying());
    }

    @Test
    public void deletingTheSavedSignatureAndSavingClearsItOnTheServer() {
        EditVoiceAutographActivity voice = open();
        // Delete first asks for confirmation; only the dialog's ok button removes the signature
        // before save is pressed.
        UserArea.click(voice.findViewById(R.id.iv_voiceautograph_del));
        Dialog confirm = ShadowDialog.getLatestDialog();
        UserArea.click(confirm.findViewById(R.id.tv_customtip_ok));
        UserArea.click(voice.findViewById(R.id.tv_save));

        // awaitRequest waits until the client calls the delete endpoint, and idleUntil then runs
        // the looper until the screen finishes with its result set.
        TestServer.awaitRequest("/user/voicesign/delete");
        TestServer.idleUntil(voice::isFinishing);
        assertEquals(EditVoiceAutographActivity.RESULT_CLEARED, shadowOf(voice).getResultCode());
        Intent result = shadowOf(voice).getResultIntent();
        assertEquals("", result.getStringExtra("voice_url"));
        // The default of -1 separates a missing extra from the 0 that a cleared signature must
        // carry.
        assertEquals(0, result.getIntExtra("voice_duration", -1));
    }
}
