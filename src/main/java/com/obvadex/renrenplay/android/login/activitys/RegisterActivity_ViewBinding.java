/*
 * Wires RegisterActivity's views and click handling. The constructor finds each required view by
 * id in the source view, which defaults to the window's decor view, casts it and stores it in the
 * activity's field. The five clickable views, including the city layout that has no field, each
 * get a listener that forwards to onViewClicked, and they are also kept here so unbind can detach
 * those listeners. unbind clears the activity's fields and the listeners, and it can run
 * successfully only once.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already released.
     */
    private RegisterActivity target;
    private View viewRegisterHead;
    private View viewGenerateNickName;
    private View viewRegisterBack;
    private View viewRegisterComplete;
    private View viewRegisterCity;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The decor view is the root of the whole window, so every id in the activity layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description text
        // naming the field and method goes into the error, so a missing id shows up at bind time
        // rather than as a null field later.
        view = Utils.findRequiredView(source, R.id.iv_register_head, "field 'ivRegisterHead' and method 'onViewClicked'");
        target.ivRegisterHead = Utils.castView(view, R.id.iv_register_head, "field 'ivRegisterHead'", CircleImageView.class);
        viewRegisterHead = view;
        // DebouncingOnClickListener ignores a click that comes too soon after a previous one, across
        // all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_register_generate_nick_name, "field 'generateNickName' and method 'onViewClicked'");
        target.generateNickName = Utils.castView(view, R.id.iv_register_generate_nick_name, "field 'generateNickName'", LottieAnimationView.class);
        viewGenerateNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.etRegisterNickName = Utils.findRequiredViewAsType(source, R.id.et_register_nick_name, "field 'etRegisterNickName'", EditText.class);
        target.tvRegisterSex = Utils.findRequiredViewAsType(source, R.id.tv_register_sex, "field 'tvRegisterSex'", TextView.class);
        target.tvRegisterCity = Utils.findRequiredViewAsType(source, R.id.tv_register_city, "field 'tvRegisterCity'", TextView.class);
        target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
        target.ivRegisterSignet = Utils.findRequiredViewAsType(source, R.id.iv_register_signet, "field 'ivRegisterSignet'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_register_back, "field 'tvRegisterBack' and method 'onViewClicked'");
        target.tvRegisterBack = Utils.castView(view, R.id.tv_register_back, "field 'tvRegisterBack'", TextView.class);
        viewRegisterBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_complete, "field 'tvRegisterComplete' and method 'onViewClicked'");
        target.tvRegisterComplete = Utils.castView(view, R.id.tv_register_complete, "field 'tvRegisterComplete'", TextView.class);
        viewRegisterComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The city layout is bound only for its click, so no activity field is set and the view is
        // kept only in viewRegisterCity.
        view = Utils.findRequiredView(source, R.id.layout_register_city, "method 'onViewClicked'");
        viewRegisterCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRegisterHead = null;
        target.generateNickName = null;
        target.etRegisterNickName = null;
        target.tvRegisterSex = null;
        target.tvRegisterCity = null;
        target.tvRegisterDate = null;
        target.ivRegisterSignet = null;
        target.tvRegisterBack = null;
        target.tvRegisterComplete = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the released activity.
        viewRegisterHead.setOnClickListener(null);
        viewRegisterHead = null;
        viewGenerateNickName.setOnClickListener(null);
        viewGenerateNickName = null;
        viewRegisterBack.setOnClickListener(null);
        viewRegisterBack = null;
        viewRegisterComplete.setOnClickListener(null);
        viewRegisterComplete = null;
        viewRegisterCity.setOnClickListener(null);
        viewRegisterCity = null;
    }
}
