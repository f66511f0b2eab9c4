/*
 * A cancelable dialog that asks for a room number. Its mode picks the input hint. The enter button
 * passes the trimmed input to the listener and closes the dialog; empty input shows a toast
 * instead. The listener must be set through setOnSearchListener before the enter button is tapped.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.ToastUtils;

public class SearchVoiceRoomDialog extends BaseDialog {
    private Context context;
    /**
     * Values other than 1 or 2 leave the layout's own hint unchanged.
     */
    private int mode; //1:语音房 2:游戏房
    private VoiceRoomSearchListener listener;
    @BindView(R.id.et_input_search)
    EditText et_input_search;

    public void setOnSearchListener(VoiceRoomSearchListener listener) {
        this.listener = listener;
    }

    public SearchVoiceRoomDialog(@NonNull Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
        // et_input_search must already be bound when super returns, or setting the hint here
        // fails.
        if (mode == 1) {
            et_input_search.setHint("输入语音房间号");
        } else if (mode == 2) {
            et_input_search.setHint("输入游戏房间号");
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_search_voice_room;
    }

    @Override
    protected void initView(View contentView) {

    }

    @Override
    protected void initData() {
        setCancelable(true);
        // Tapping outside the dialog or pressing back also closes it, and the listener is not
        // called.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_enterRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the input is trimmed, whitespace-only input counts as empty and gets the
                // toast.
                if (et_input_search.getText().toString().trim().length() > 0) {
                    listener.onSearch(et_input_search.getText().toString().trim());
                    dismiss();
                } else {
                    ToastUtils.showShortToast("请输入房间号");
                }
            }
        });
    }

    public interface VoiceRoomSearchListener {
        void onSearch(String key);
    }


}
