/*
 * Hosts PiaXiUserCenterListFragment for extra view_pid, passing an empty string when the extra is
 * missing. The title is "我的作品" when view_pid equals the logged-in pid. Otherwise extra type
 * decides it: 2 gives "她的作品", and anything else, including the default of 1, gives "他的作品".
 */
package com.alnedex.library.piaxi.ui.activity;

import android.os.Bundle;

import com.alnedex.android.api.service.user.PiaXiLoginManager;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.ui.usercenter.PiaXiUserCenterListFragment;

/**
 * A user's works (the host's profile opens it): extras view_pid and type, the user's gender
 * (2 = female), which only words the title.
 */
public class PiaXiUserCenterListActivity extends TitleBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; after recreation the restored fragment is
        // kept.
        if (savedInstanceState == null) {
            String viewPid = getIntent().getStringExtra("view_pid");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PiaXiUserCenterListFragment.Companion.newInstance(viewPid == null ? "" : viewPid, true))
                    .commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.piaxi_title_activity;
    }

    @Override
    public String getTitleText() {
        String viewPid = getIntent().getStringExtra("view_pid");
        // equals is called on viewPid after a null check, so a missing extra never counts as the
        // user's own works.
        if (viewPid != null && viewPid.equals(PiaXiLoginManager.INSTANCE.getPid())) {
            return "我的作品";
        }
        return getIntent().getIntExtra("type", 1) == 2 ? "她的作品" : "他的作品";
    }
}
