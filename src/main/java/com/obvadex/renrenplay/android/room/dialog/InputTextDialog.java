/*
 * Shows a one-field text entry dialog and passes trimmed, non-empty text to an
 * OnTextSubmitListener. The confirm button, the confirm area and the keyboard's done action all
 * read the same EditText. Each rejects blank input with a toast; on success it calls the listener,
 * hides the soft keyboard and dismisses. A layout-change listener on the content root compares the
 * window height with the visible frame and dismisses the dialog once a keyboard that was showing
 * goes away; keyboardHeight carries that reading between layouts, and dismiss resets it.
 * setListener must be called before the user submits, because the submit paths call the listener
 * without a null check.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvadex.renrenplay.android.R;

public class InputTextDialog extends Dialog {

    private static final String TAG = InputTextDialog.class.getSimpleName();
    private Context context;
    private EditText inputEdit;
    private InputMethodManager inputMethodManager;
    private OnTextSubmitListener listener;
    private TextView confirmButton;
    private LinearLayout confirmArea;
    /**
     * Gap between the window's root height and the bottom of its visible frame at the previous
     * layout. A positive value means the keyboard covered part of the window; it is 0 after
     * dismiss.
     */
    private int keyboardHeight = 0;
    private RelativeLayout outsideView;

    public interface OnTextSubmitListener {
        void onTextSubmit(String text);
    }

    public InputTextDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_voiceroom_dialog_input_text);
        inputEdit = findViewById(R.id.et_input_message);
        // A text class with no multi-line flag keeps the field single-line, so Enter goes to the
        // editor-action listener instead of inserting a newline.
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        // PorterDuff CLEAR wipes whatever the background draws, so the field's default background
        // renders transparent whatever colour is passed.
        inputEdit.getBackground().setColorFilter(context.getResources().getColor(R.color.c_FFD13D), PorterDuff.Mode.CLEAR);
        confirmButton = findViewById(R.id.confrim_btn);
        inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so input made only of spaces counts as empty and gets the toast.
                String text = inputEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    listener.onTextSubmit(text);
                    inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    inputEdit.setText("");
                    dismiss();
                } else {
                    Toast.makeText(context, "输入不能为空", Toast.LENGTH_LONG).show();
                }
                // Runs in both branches, so the field is also emptied after rejected
                // whitespace-only input.
                inputEdit.setText(null);
            }
        });


        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // The done action and the value of KeyEvent.KEYCODE_ENTER share one branch.
                    // Returning true consumes the action, whether or not the text was accepted.
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (!TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                            listener.onTextSubmit(inputEdit.getText().toString().trim());
                            //隐藏软键盘
                            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(context, "输入不能为空", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    // Send closes the dialog without submitting and then falls through to return
                    // false.
                    case EditorInfo.IME_ACTION_SEND:
                        dismiss();
                        break;

                }
                return false;
            }
        });
        confirmArea = findViewById(R.id.confirm_area);
        // Repeats the confirm button's submit logic, so a tap anywhere in this area submits the
        // same way.
        confirmArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = inputEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    listener.onTextSubmit(text);
                    inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    inputEdit.setText("");
                    dismiss();
                } else {
                    Toast.makeText(context, "输入不能为空", Toast.LENGTH_LONG).show();
                }
                inputEdit.setText(null);
            }
        });
        inputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                // Returning false leaves every key to the field's normal handling; the listener
                // only logs.
                return false;
            }
        });
        outsideView = findViewById(R.id.rl_outside_view);
        // A tap that lands on the surrounding area closes the dialog without submitting anything.
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id != R.id.rl_inputdlg_view) {
                    dismiss();
                }
            }
        });

        final LinearLayout rootView = findViewById(R.id.rl_inputdlg_view);
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                View decorView = getWindow().getDecorView();
                decorView.getWindowVisibleDisplayFrame(r);
                // Example: root height 2000 with an 800-pixel keyboard gives a visible bottom of
                // 1200 and heightDiff 800. Once the keyboard hides, the bottom is 2000 and
                // heightDiff 0, which with the stored 800 triggers dismiss.
                int heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                // keyboard was visible and has been hidden
                if (heightDiff <= 0 && keyboardHeight > 0) {
                    dismiss();
                }
                // Stored after the check so that the next layout compares against this reading.
                keyboardHeight = heightDiff;
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the dialog's root hides the keyboard and closes the dialog without
                // submitting.
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reset after closing so that a reopened dialog does not carry a stale positive height,
        // which would dismiss it at its first layout where no keyboard shows yet.
        keyboardHeight = 0;
    }

    public void setListener(OnTextSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
    }
}
