/*
 * Robolectric tests for the profile editor and its sub-screens, run against a cached user built in
 * setUp: id UserArea.ME, a nickname, a phone number, sex 1 and a play number. The tests open
 * EditProfileActivity or EditInfoActivity, tap rows, answer the dialogs or activity results they
 * trigger, and check the requests sent (/user/update, /user/upload, /login/sendCode and
 * /user/mobile). They also check what the screen or the session holds afterward. byText finds
 * dialog rows by their visible text, for the avatar dialogs.
 */
package com.obvadex.renrenplay.android.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.EditProfileActivity;
import com.obvadex.renrenplay.android.qrcode.activity.QrCodeActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.views.VerifyCodeView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing one's profile and avatar, nickname and phone, sex and birthday, and the QR entry. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Before
    public void setUp() {
        UserArea.signIn();
        UserBean me = new UserBean();
        me.id = UserArea.ME;
        me.nick_name = "我自己";
        me.mobile = "13800138000";
        me.sex = 1;
        me.play_number = "p7";
        // The cached user supplies the values the screens show, for example sex 1 shown as 男 and
        // the nickname prefilled in the editor.
        UserCache.getInstance().saveUser(me);
    }

    @Test
    public void showsTheCachedUserSavesSexAndBirthdayAndOpensTheQrCode() throws Exception {
        Activity host = UserArea.host();
        EditProfileActivity.start(host);
        EditProfileActivity edit = UserArea.next(host, EditProfileActivity.class);
        assertEquals("我自己", UserArea.text(edit, R.id.tv_editprofile_name));
        // The number is shown with a +86 prefix and its middle four digits masked.
        assertEquals("+86 138****8000", UserArea.text(edit, R.id.tv_editprofile_phone));
        assertEquals("男", UserArea.text(edit, R.id.tv_editprofile_sex));

        UserArea.click(edit.findViewById(R.id.rl_editprofile_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        UserArea.click(sex.findViewById(R.id.tv_selectsex_woman));
        UserArea.click(sex.findViewById(R.id.tv_selectsex_submit));
        // Picking woman and submitting sends sex 2. The label changes only after the answer, hence
        // the wait, and the session then holds sex 2.
        assertEquals("2", new JSONObject(TestServer.awaitRequest("/user/update").body).getString("sex"));
        TestServer.idleUntil(() -> "女".equals(UserArea.text(edit, R.id.tv_editprofile_sex)));
        assertEquals(2, UserSessionManager.getInstance().getSex());

        // The birthday picker opens on 1998 and sends the picked day.
        UserArea.click(edit.findViewById(R.id.rl_editprofile_birthday));
        // Finishing without scrolling takes the picker's starting day.
        UserArea.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_birthday_finish));
        TestServer.idleUntil(() -> "1998-01-01".equals(UserArea.text(edit, R.id.tv_editprofile_birthday)));
        // requests lists every /user/update in order, so index 1 is the birthday update that
        // follows the sex update at index 0.
        assertEquals("1998-01-01", new JSONObject(TestServer.requests("/user/update").get(1).body).getString("birthday"));

        UserArea.click(edit.findViewById(R.id.rl_editprofile_qrcode));
        assertEquals(QrCodeActivity.class.getName(),
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewAvatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        // The upload answer's data is the URL the avatar update must carry.
        TestServer.body("/user/upload", "{\"code\":200,\"msg\":\"ok\",\"data\":\"http://cdn.example/head.png\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        UserArea.click(edit.findViewById(R.id.rl_editprofile_head));
        // The avatar row opens a dialog whose 更换头像 row leads to a second dialog with the album
        // choice. Each row is found by its text.
        UserArea.click(byText(ShadowDialog.getLatestDialog(), "更换头像"));
        UserArea.click(byText(ShadowDialog.getLatestDialog(), "从手机相册选择"));
        Intent pick = shadowOf(edit).getNextStartedActivity();

        File picture = File.createTempFile("picked", ".png");
        // Returning the picked file's URI makes the screen start a crop intent.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop writes its output where it was asked to.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The crop target's folder may not exist yet, so it is created before the output is
        // written.
        cropped.getParentFile().mkdirs();
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        // The crop result carries no data; the screen has to read the file it named in
        // EXTRA_OUTPUT.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);

        TestServer.awaitRequest("/user/upload");
        // After the upload, /user/update carries the uploaded URL as avatar.
        JSONObject sent = new JSONObject(TestServer.awaitRequest("/user/update").body);
        assertEquals("http://cdn.example/head.png", sent.getString("avatar"));
    }

    /**
     * The search starts from the decor view, so it covers the dialog's whole window.
     */
    private static View byText(Dialog dialog, String text) {
        return byText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * string exactly, or null when nothing matches.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nicknameEditorSendsTheNewName() throws Exception {
        Activity host = UserArea.host();
        EditProfileActivity.start(host);
        EditProfileActivity edit = UserArea.next(host, EditProfileActivity.class);
        UserArea.click(edit.findViewById(R.id.rl_editprofile_name));
        // The nickname row starts EditInfoActivity, which opens prefilled with the cached
        // nickname.
        EditInfoActivity info = UserArea.next(edit, EditInfoActivity.class);
        EditText name = info.findViewById(R.id.et_editinfo_nickname);
        assertEquals("我自己", name.getText().toString());
        name.setText("新名字");
        UserArea.click(info.findViewById(R.id.tv_save));
        assertEquals("新名字", new JSONObject(TestServer.awaitRequest("/user/update").body).getString("nick_name"));
        // The editor closes itself after the update is answered.
        TestServer.idleUntil(info::isFinishing);
    }

    @Test
    public void bindingAPhoneSendsTheCodeThenBindsAndHandsTheNumberBack() throws Exception {
        // The session's mobile is cleared so that the phone gate below finds no bound phone.
        UserSessionManager.getInstance().setMobile("");
        Activity host = UserArea.host();
        // The phone gate: without a bound phone it opens the bind screen and answers false.
        assertTrue(!EditInfoActivity.checkPhoneBound(host));
        EditInfoActivity bind = UserArea.next(host, EditInfoActivity.class);

        ((EditText) bind.findViewById(R.id.et_editinfo_phone)).setText("13900139000");
        UserArea.click(bind.findViewById(R.id.tv_editinfo_sendcode));
        // Sending the code posts the typed number as mobile.
        assertEquals("13900139000", new JSONObject(TestServer.awaitRequest("/login/sendCode").body).getString("mobile"));
        VerifyCodeView code = bind.findViewById(R.id.verifycode_editinfo_editphone);
        // The code entry becomes visible only after the send-code answer.
        TestServer.idleUntil(() -> code.getVisibility() == android.view.View.VISIBLE);
        // Entering the code is enough to send /user/mobile; no button is pressed before the
        // request goes out.
        code.setCode("2468");

        JSONObject sent = new JSONObject(TestServer.awaitRequest("/user/mobile").body);
        assertEquals("13900139000", sent.getString("mobile"));
        assertEquals("2468", sent.getString("code"));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the success dialog hands the number back as user_phone with
        // RESULT_CODE_PHONE, and the session then holds the new number.
        UserArea.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bindphone_ok));
        Intent result = shadowOf(bind).getResultIntent();
        assertEquals(EditInfoActivity.RESULT_CODE_PHONE, shadowOf(bind).getResultCode());
        assertEquals("13900139000", result.getStringExtra("user_phone"));
        assertEquals("13900139000", UserSessionManager.getInstance().getMobile());
    }
}
