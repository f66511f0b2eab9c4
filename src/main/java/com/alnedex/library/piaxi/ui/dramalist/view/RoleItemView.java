/*
 * Row view for one script role, showing a name label and a gender icon. Both constructors call
 * initView, which inflates the layout into this LinearLayout and caches the two child views, so
 * the fields are set before bindRole runs. bindRole writes the name, then picks the icon and its
 * visibility from an integer gender code. The getters throw Kotlin's
 * UninitializedPropertyAccessException if a field is still null, and the public setters let
 * callers replace the cached views.
 */
package com.alnedex.library.piaxi.ui.dramalist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnedex.library.piaxi.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 剧本角色条目：显示角色名及性别图标
 **/
public final class RoleItemView extends LinearLayout {
    /**
     * Label for the role name; bindRole writes to whatever TextView this holds, including one set
     * through setTitle.
     */
    @NotNull
    public TextView title;
    /**
     * Gender icon; visible only for codes 1 and 2, set to GONE for any other code.
     */
    @NotNull
    public ImageView icon;

    public RoleItemView(@NotNull Context context) {
        super(context);
        initView(context);
    }

    public RoleItemView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private final void initView(Context context) {
        // With attachToRoot true, the layout's views become children of this LinearLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.piaxi_drama_list_c_role_item, this, true);
        View view = this.findViewById(R.id.piaxi_drama_list_role_tv);
        // Throws a Kotlin runtime exception if the layout lacks this id, instead of storing null
        // in a @NotNull field.
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.piaxi_drama_list_role_tv)");
        this.title = (TextView)view;
        view = this.findViewById(R.id.piaxi_drama_list_role_iv);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.piaxi_drama_list_role_iv)");
        this.icon = (ImageView)view;
    }

    /**
     * Code 1 selects the man icon and code 2 the woman icon. Any other value, such as 0, hides the
     * icon and adds two trailing spaces, so bindRole("A", 0) shows "角色: A  ".
     */
    public final void bindRole(@NotNull String name, int gender) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        TextView titleView = this.title;
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }
        // The text always starts with the fixed role prefix; the default branch below rewrites it
        // with the extra spaces.
        titleView.setText((CharSequence)("角色: " + name));
        ImageView iconView;
        switch(gender) {
            case 1:
                iconView = this.icon;
                if (iconView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("icon");
                }
                iconView.setImageResource(R.mipmap.piaxi_man_ic);
                iconView = this.icon;
                if (iconView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("icon");
                }

                // Visibility must be set again because an earlier bindRole call with an unknown
                // code may have left the icon GONE.
                iconView.setVisibility(VISIBLE);
                return;
            case 2:
                iconView = this.icon;
                if (iconView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("icon");
                }

                iconView.setImageResource(R.mipmap.piaxi_woman_ic);
                iconView = this.icon;
                if (iconView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("icon");
                }

                iconView.setVisibility(View.VISIBLE);
                return;
            default:
                titleView = this.title;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                }

                titleView.setText((CharSequence)("角色: " + name + "  "));
                iconView = this.icon;
                if (iconView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("icon");
                }

                // GONE rather than INVISIBLE, so the icon takes no space in the row.
                iconView.setVisibility(View.GONE);
        }
    }


    /**
     * Throws UninitializedPropertyAccessException instead of returning null.
     */
    @NotNull
    public final TextView getTitle() {
        TextView titleView = this.title;
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }

        return titleView;
    }

    public final void setTitle(@NotNull TextView title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    @NotNull
    public final ImageView getIcon() {
        ImageView iconView = this.icon;
        if (iconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
        }

        return iconView;
    }

    /**
     * Replaces the cached icon; later bindRole calls style the new view, not the inflated one.
     */
    public final void setIcon(@NotNull ImageView icon) {
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        this.icon = icon;
    }

}
