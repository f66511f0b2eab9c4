package com.alnedex.library.piaxi.link;

import android.app.Activity;

import com.alnedex.library.piaxi.navigation.SchemeRouter;

/**
 * Opens a banner's link: an app link goes through SchemeRouter's routes, any other link opens in
 * the module's browser.
 */
public final class LinkHandler {
    private LinkHandler() {
    }

    public static void openAppLink(Activity activity, String link) {
        if (activity != null && link != null) {
            SchemeRouter.route(activity, link);
        }
    }

    public static void openLink(Activity activity, String link) {
        if (activity != null && link != null) {
            SchemeRouter.openBrowser(activity, link);
        }
    }
}
