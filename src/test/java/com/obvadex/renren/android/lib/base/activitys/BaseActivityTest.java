/*
 * Checks BaseActivity's lifecycle through a small subclass. On setup, the presenter from
 * createPresenter already exists when initData runs, and initData receives the intent's extras.
 * Destroying the activity clears the presenter's view. The second test drives the ViewAnimator
 * with id activity_base, whose displayed child follows the status passed to showRootLayoutStatus,
 * and presses the error page's retry button.
 */
package com.obvadex.renren.android.lib.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ViewAnimator;

import com.obvadex.renren.android.lib.base.R;
import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.presenters.IBaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Records what the base class hands it so the tests can inspect it. showRootLayoutStatus
     * forwards to the base's showLayoutStatus, so presenter calls reach the animator.
     */
    public static class ScreenActivity extends BaseActivity<BasePresenter<ScreenActivity>> implements IBaseView {
        Bundle received;
        BasePresenter<ScreenActivity> presenterAtInit;
        int refreshes;

        @Override
        public int getContentLayout() {
            return R.layout.obvadex_base_nodata;
        }

        @Override
        protected BasePresenter<ScreenActivity> createPresenter() {
            return new BasePresenter<>(this, this, initTag());
        }

        @Override
        public void initData(Bundle bundle) {
            received = bundle;
            // Captured inside initData to prove that the presenter has already been created at
            // that point.
            presenterAtInit = getPresenter();
        }

        @Override
        public void onRefreshViewData() {
            refreshes++;
        }

        @Override
        public void showRootLayoutStatus(int status) {
            showLayoutStatus(status);
        }
    }

    private static ViewAnimator animator(ScreenActivity activity) {
        return activity.findViewById(R.id.activity_base);
    }

    @Test
    public void startGivesExtrasAndPresenterToInitDataAndDestroyUnbinds() {
        Intent intent = new Intent().putExtra("user_id", "42");
        ActivityController<ScreenActivity> controller =
                Robolectric.buildActivity(ScreenActivity.class, intent).setup();
        ScreenActivity activity = controller.get();

        // The extra put on the intent arrives in the bundle passed to initData.
        assertEquals("42", activity.received.getString("user_id"));
        assertNotNull(activity.presenterAtInit);
        assertSame(activity, activity.presenterAtInit.getBaseView());
        // The content, not the loading page, is shown at first.
        assertEquals(1, animator(activity).getDisplayedChild());

        BasePresenter<ScreenActivity> presenter = activity.presenterAtInit;
        // The presenter was saved in a local above because the check runs after destroy.
        controller.pause().stop().destroy();
        assertNull(presenter.getBaseView());
    }

    @Test
    public void errorPageRetryShowsLoadingAndAsksForData() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

        // Status 3 selects child 3 of the animator, the page that holds the retry button clicked
        // below.
        activity.presenterAtInit.showRootLayoutStatus(3);
        assertEquals(3, animator(activity).getDisplayedChild());

        // performClick returns true only when a click listener is attached, so this also proves
        // the button is wired.
        assertTrue(activity.findViewById(R.id.bt_error_data_refresh).performClick());
        // Retry switches the animator to child 0 and calls onRefreshViewData exactly once.
        assertEquals(0, animator(activity).getDisplayedChild());
        assertEquals(1, activity.refreshes);
    }
}
