/*
 * Displays a topic card inside a room and turns taps on it into room requests. updateCard is the
 * only way content enters: it records roomId and topicId and switches the close, next and selected
 * buttons between hidden and shown. The click handler reads those values. Close asks for
 * confirmation and then sends a close request. Next requests either the following topic or a
 * random one, depending on the label updateCard set. Selected opens a TopicCardListDialog. The
 * request callbacks ignore their results, so the card only changes when updateCard is called
 * again.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.TopicCardBean;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;

public class TopicCardView extends RelativeLayout implements View.OnClickListener {
    private OnFoldListener foldListener;
    /**
     * Stays 0 until updateCard receives a non-null card; it is the id sent with a random-topic
     * request.
     */
    private long topicId = 0l;
    private long roomId;
    private TextView nameView;
    private TextView contentView;
    private TextView nextButton;
    private TextView closeButton;
    private TextView selectedButton;
    /**
     * Throttle for the next button. It goes false for one second after each accepted tap.
     */
    private boolean canClickNext = true;

    public TopicCardView(Context context) {
        this(context, null);
    }

    public TopicCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, so the layout root's own params are dropped. The params below
        // set them: MATCH_PARENT width, WRAP_CONTENT height.
        View card = LayoutInflater.from(getContext()).inflate(R.layout.item_vr_topiccard, null);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bindViews(card);
    }

    private void closeTopicCard() {
        // Both outcomes are ignored; the card is not hidden or changed here.
        RoomNetUtils.closeQuestion(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object t, String data) {

            }

            @Override
            public void onFail(int errorCode, String errorMessage, String data) {

            }
        });
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.tv_topiccard_close);
        nameView = view.findViewById(R.id.tv_topiccard_name);
        contentView = view.findViewById(R.id.tv_topiccard_content);
        nextButton = view.findViewById(R.id.tv_topiccard_next);
        selectedButton = view.findViewById(R.id.tv_topiccard_selected);
        // All five views route to the same onClick, which dispatches on the view id.
        closeButton.setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_topiccard_fold).setOnClickListener(this::onClick);
        nextButton.setOnClickListener(this::onClick);
        selectedButton.setOnClickListener(this::onClick);
        // A click listener makes the card base clickable, so taps on the card body are consumed
        // here instead of reaching views behind it; onClick lets that id fall to its default case.
        view.findViewById(R.id.ll_topiccard_base).setOnClickListener(this::onClick);
    }

    private void requestNextTopic() {
        RoomNetUtils.nextQuestion(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object t, String data) {

            }

            @Override
            public void onFail(int errorCode, String errorMessage, String data) {

            }
        });
    }

    /**
     * The parameter shadows the field; onClick passes the field's current value.
     */
    private void requestRandomTopic(long topicId) {
        RoomNetUtils.randomQuestion(roomId, topicId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object t, String data) {

            }

            @Override
            public void onFail(int errorCode, String errorMessage, String data) {

            }
        });
    }

    /**
     * The showTopic false path hides the action buttons, and the showTopic true path makes them
     * VISIBLE again. A null card keeps the previous topic text and topicId.
     */
    public void updateCard(long roomId, boolean showTopic, TopicCardBean card, boolean hasNext) {
        this.roomId = roomId;
        if (!showTopic) {
            closeButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            selectedButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            selectedButton.setVisibility(View.VISIBLE);
            // The label chosen here also decides the request when next is tapped. hasNext true
            // gives the next label and icon; false gives the random label and icon.
            nextButton.setText(hasNext ? "下一个" : "随机讨论");
            Drawable drawable = getContext().getResources().getDrawable(hasNext ? R.drawable.topiccard_next : R.drawable.topiccard_random);
            nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        if (card != null) {
            nameView.setText(card.topic);
            contentView.setText(card.content);
            topicId = card.topic_id;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_topiccard_close:
                CustomTipsDialog dialog = new CustomTipsDialog(getContext());
                // The submit listener is attached right after show, before any tap on the dialog
                // can occur.
                dialog.showTipsWithButtons("", "确定关闭题卡吗？", true, "确定", "取消");
                dialog.show();
                dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                    @Override
                    public void onSubmitClick() {
                        // The tips dialog closes first and then the close request goes out; cancel
                        // sends nothing.
                        dialog.dismiss();
                        closeTopicCard();
                    }
                });
                break;
            case R.id.tv_topiccard_fold:
                if (foldListener != null) {
                    foldListener.onFoldClick();
                }
                break;
            case R.id.tv_topiccard_next:
                // Example: a tap at 0 ms sends one request and clears the flag, taps before 1000
                // ms are ignored, and the runnable posted on the main handler then allows the next
                // one.
                if (canClickNext) {
                    // Compares the button's current text with the random label that updateCard
                    // sets when hasNext is false.
                    if (TextUtils.equals("随机讨论", nextButton.getText().toString())) {
                        requestRandomTopic(topicId);
                    } else {
                        requestNextTopic();
                    }
                    canClickNext = false;
                    PlayApplication.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canClickNext = true;
                        }
                    }, 1000);
                }
                break;
            case R.id.tv_topiccard_selected:
                // Opens a new list dialog for the current roomId on every tap.
                new TopicCardListDialog(getContext(), roomId,true).show();
                break;
            default:
                break;
        }
    }

    public void setTopicCardListener(OnFoldListener listener) {
        this.foldListener = listener;
    }

    public interface OnFoldListener {
        void onFoldClick();
    }
}
