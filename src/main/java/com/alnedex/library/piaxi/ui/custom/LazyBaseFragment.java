package com.alnedex.library.piaxi.ui.custom;

import androidx.fragment.app.Fragment;

/**
 * Calls lazyLoad each time the page is shown to the user (resumed and visible), so a pager only
 * loads the pages that are looked at. Subclasses keep their own first-load flag.
 */
public abstract class LazyBaseFragment extends Fragment {

    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyLoad();
        }
    }
}
