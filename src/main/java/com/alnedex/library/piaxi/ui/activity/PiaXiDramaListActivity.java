/*
 * Hosts PiaXiDramaListFragment in the container of piaxi_title_activity under the title "剧本". It
 * passes extra drama_type, or -1 when the extra is absent.
 */
package com.alnedex.library.piaxi.ui.activity;

import android.os.Bundle;

import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.ui.dramalist.PiaXiDramaListFragment;

/**
 * The script list; extra drama_type picks the category tab it opens on.
 */
public class PiaXiDramaListActivity extends TitleBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PiaXiDramaListFragment.Companion.newInstance(getIntent().getIntExtra("drama_type", -1)))
                    .commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.piaxi_title_activity;
    }

    @Override
    public String getTitleText() {
        return "剧本";
    }
}
