/*
 * First step of account deletion. It shows one sentence with two embedded labels: one opens the
 * user agreement and the other the privacy policy, each in a web page. It also has a button that
 * leads on to the reason screen. initData wires the title bar's cancel to back navigation, builds
 * the linked sentence and sets the agree click, in that order.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.view.PresenterView;
import com.obvadex.renrenplay.android.profile.presenter.SimplePresenter;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

public class DelAccountActivity extends BaseActivity<SimplePresenter> implements PresenterView{

    @BindView(R.id.tl_title)
    TitleLayout tl_title;

    @BindView(R.id.tv_deltitle)
    TextView tv_deltitle;

    @BindView(R.id.tv_agree)
    TextView tv_agree;

    /**
     * Starts the screen with no extras, since this screen reads none.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DelAccountActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_del_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // onSave is left empty, so only the title bar's cancel action has any effect here.
        tl_title.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public void onSave() {

            }
        });
        setupAgreementText();
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReasonPage();
            }
        });
    }

    private void setupAgreementText() {
        // Each span overrides updateDrawState so its label is drawn in the given color without the
        // default link underline. The two spans differ only in the page and title they open.
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PublicWebActivity.startWebActivityWithType(DelAccountActivity.this,
                        "http://game.example/legal/eula.html", "用户协议", 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(Color.parseColor("#FFD13D"));
                paint.setUnderlineText(false);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PublicWebActivity.startWebActivityWithType(DelAccountActivity.this,
                        "http://game.example/legal/privatepolicy.html", "隐私政策", 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(Color.parseColor("#FFD13D"));
                paint.setUnderlineText(false);
            }
        };

        SpannableString agreementText = new SpannableString("用户协议");
        // The span runs from 0 to 4, which is exactly the four characters of the label, so the
        // whole label is clickable.
        agreementText.setSpan(agreementSpan, 0, 4, 256);

        SpannableString privacyText = new SpannableString("隐私政策");
        privacyText.setSpan(privacySpan, 0, 4, 256);

        // Appending SpannableStrings to the builder keeps their spans, so both links survive
        // inside the assembled sentence.
        SpannableStringBuilder fullText = new SpannableStringBuilder();

        fullText.append("根据");
        fullText.append(agreementText);
        fullText.append("和");
        fullText.append(privacyText);
        fullText.append("，您有权申请注销您的帐号。");
        tv_deltitle.setText(fullText);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and tapping the labels would open nothing.
        tv_deltitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * This screen finishes right after starting the reason screen, so going back from the reason
     * screen skips this one.
     */
    private void openReasonPage(){
        DelAccountReasonActivity.start(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showRootLayoutStatus(int i) {

    }

}
