// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): the chat's input bar (voice, text, send, "more" panel), built in code. This device records no voice and has no emoji, photo, capture or video input, so those switches change nothing.
package com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

public class InputLayout extends LinearLayout {
    private final Button recordButton;
    private final EditText textInput;
    private final Button sendButton;
    private final Button moreButton;
    private final LinearLayout morePanel;
    private OnClickListener recordClickListener;
    private Runnable recordingStartListener;
    private OnSendTextListener sendTextListener;

    /** How the chat hears of text to send. */
    public interface OnSendTextListener {
        void onSendText(String text);
    }

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recordButton = new Button(context);
        recordButton.setText("语音");
        recordButton.setOnClickListener(v -> {
            if (recordClickListener != null) {
                recordClickListener.onClick(v);
            } else {
                startRecording();
            }
        });
        bar.addView(recordButton);
        textInput = new EditText(context);
        bar.addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String text = textInput.getText().toString();
            if (!TextUtils.isEmpty(text.trim()) && sendTextListener != null) {
                sendTextListener.onSendText(text);
                textInput.setText("");
            }
        });
        bar.addView(sendButton);
        morePanel = new LinearLayout(context);
        morePanel.setVisibility(GONE);
        moreButton = new Button(context);
        moreButton.setText("+");
        moreButton.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        bar.addView(moreButton);
        addView(morePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSendTextListener(OnSendTextListener listener) {
        sendTextListener = listener;
    }

    public void setOnRecordingStartListener(Runnable listener) {
        recordingStartListener = listener;
    }

    public void setRecordCLickListener(OnClickListener listener) {
        recordClickListener = listener;
    }

    /** There is no microphone here: only the start is told. */
    public void startRecording() {
        if (recordingStartListener != null) {
            recordingStartListener.run();
        }
    }

    public void disableAudioInput(boolean disable) {
        recordButton.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableEmojiInput(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableCaptureAction() {
    }

    public void disableVideoRecordAction() {
    }

    public void clearCustomActionList() {
        morePanel.removeAllViews();
    }

    public void addAction(InputMoreActionUnit unit) {
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        if (unit.getIconResId() != 0) {
            icon.setImageResource(unit.getIconResId());
        }
        item.addView(icon);
        TextView title = new TextView(context);
        if (unit.getTitleId() != 0) {
            title.setText(unit.getTitleId());
        }
        title.setTextColor(unit.getTitleColor());
        item.addView(title);
        item.setOnClickListener(unit.getOnClickListener());
        morePanel.addView(item);
    }

    /** Closes the keyboard and the "more" panel. */
    public void hideSoftInput() {
        morePanel.setVisibility(GONE);
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }
}
