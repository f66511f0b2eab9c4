package com.alnedex.library.piaxi.ui.activity.works;

import android.os.Bundle;

import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.ui.activity.TitleBarBaseActivity;
import com.alnedex.library.piaxi.ui.fragment.works.WorksFragment;

/**
 * The works home as a screen of its own; extra works_type (2 = newest) picks the tab it opens on.
 */
public class PiaXiWorksListActivity extends TitleBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, WorksFragment.companion.newInstance(getIntent().getIntExtra("works_type", -1)))
                    .commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.piaxi_title_activity;
    }

    @Override
    public String getTitleText() {
        return "作品";
    }
}
