package com.alnedex.library.piaxi.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.alnedex.library.piaxi.R;

/**
 * A screen with a title bar: the layout from getLayoutId may hold title_bar_back (closes the
 * screen) and title_bar_title (shows getTitleText). initTitleBar runs right after setContentView.
 */
public abstract class TitleBarBaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract String getTitleText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initTitleBar();
    }

    protected void initTitleBar() {
        View back = findViewById(R.id.title_bar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        TextView title = findViewById(R.id.title_bar_title);
        if (title != null) {
            title.setText(getTitleText());
        }
    }

    /**
     * Colours the status bar; a light colour gets dark icons.
     */
    protected void setStatusBarColor(int color, boolean isRes) {
        int value = isRes ? ContextCompat.getColor(this, color) : color;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ColorUtils.calculateLuminance(value) >= 0.5) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Lets the layout reach under the status bar, keeping the icon colour chosen above.
     */
    protected void setFullScreenMode() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
