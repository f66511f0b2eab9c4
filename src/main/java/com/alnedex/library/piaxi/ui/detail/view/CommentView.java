/*
 * A comment panel that inflates its layout into itself and binds the title, close button, empty
 * close area, comment list and input field. The list uses a vertical LinearLayoutManager with a
 * CommentAdapter built over this view's comments list. Both the close button and the empty area
 * call close(). The public fields and setters only swap references and do not rewire listeners or
 * the adapter.
 */
package com.alnedex.library.piaxi.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.playdetail.CommentModel;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.adapter.CommentAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论view
 */
public final class CommentView extends ConstraintLayout {
    /**
     * Must be assigned before initView, because the adapter is built from this list.
     */
    private List<CommentModel> comments;
    @NotNull public TextView titleTextView;
    @NotNull
    public ImageView closeButton;
    @NotNull
    public View closeEmptyView;
    @NotNull
    public RecyclerView recyclerView;
    @NotNull
    public EditText editText;
    @NotNull
    public CommentAdapter adapter;

    public CommentView(@NotNull Context context) {
        super(context);
        comments = new ArrayList<>();
        initView(context);
    }

    public CommentView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        comments = new ArrayList<>();
        initView(context);
    }

    private final void initView(Context context) {
        // attachToRoot true puts the inflated children directly under this view. The findViewById
        // lookups below depend on that.
        LayoutInflater.from(context).inflate(R.layout.piaxi_play_detail_comment_layout, this, true);
        View view = this.findViewById(R.id.piaxi_play_detail_comment_title);
        this.titleTextView = (TextView) view;
        view = this.findViewById(R.id.piaxi_comment_close_bt);
        this.closeButton = (ImageView) view;
        view = this.findViewById(R.id.piaxi_comment_close_empty_v);
        this.closeEmptyView = view;
        view = this.findViewById(R.id.piaxi_play_detail_comment_rv);
        this.recyclerView = (RecyclerView) view;
        view = this.findViewById(R.id.piaxi_play_detail_comment_et);
        this.editText = (EditText) view;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new CommentAdapter(context, this.comments);
        this.recyclerView.setAdapter(this.adapter);
        // Must run after the fields above are assigned, because the listeners are set on
        // closeButton and closeEmptyView.
        this.setupClickListeners();
        this.afterInit();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private final void afterInit() {
    }

    private final void setupClickListeners() {
        this.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommentView.this.close();
            }
        });
        // A tap on the empty area closes the panel the same way as the close button.
        this.closeEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommentView.this.close();
            }
        });
    }

    @NotNull
    public final TextView getTitleTextView() {
        return this.titleTextView;
    }

    public final void setTitleTextView(@NotNull TextView textView) {
        this.titleTextView = textView;
    }

    @NotNull
    public final ImageView getCloesBt() {
        return this.closeButton;
    }

    /**
     * Only replaces the reference. The new view gets no click listener, and the old view keeps the
     * one from setupClickListeners.
     */
    public final void setCloesBt(@NotNull ImageView imageView) {
        this.closeButton = imageView;
    }

    @NotNull
    public final View getCloesEmptyView() {
        return this.closeEmptyView;
    }

    public final void setCloesEmptyView(@NotNull View view) {
        this.closeEmptyView = view;
    }

    @NotNull
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * The replacement gets no layout manager or adapter from this class.
     */
    public final void setRecyclerView(@NotNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NotNull
    public final EditText getEt() {
        return this.editText;
    }

    public final void setEt(@NotNull EditText editText) {
        this.editText = editText;
    }

    @NotNull
    public final CommentAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Changes only the field. The RecyclerView keeps the adapter set in initView unless the caller
     * also sets it there.
     */
    public final void setAdapter(@NotNull CommentAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The shared target of both close taps.
     */
    public final void close() {
    }
}
