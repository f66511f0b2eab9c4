/*
 * Captures package details and the WebView user agent once, then serves them from static fields.
 * init reads the package name, version code and version name from the package manager and stores
 * them as AppInfo. It then builds a temporary WebView only to read its default user agent into
 * AppWebViewInfo, and destroys it. The Companion getters throw if init has not run, while the
 * static getters return null instead.
 */
package app.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppEnv {
    private static AppInfo appInfo;
    private static AppWebViewInfo webViewInfo;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * On API level 28 and above this reads the full long version code; below that, or if the
         * call throws, it falls back to the int versionCode field widened to long.
         */
        private final long readVersionCode(PackageInfo pInfo) {
            try {
                if (Build.VERSION.SDK_INT >= 28) {
                    return pInfo.getLongVersionCode();
                }
                return pInfo.versionCode;
            } catch (Exception e) {
                return pInfo.versionCode;
            }
        }

        @NotNull
        public final AppInfo getAppInfo() {
            AppInfo appInfo = AppEnv.appInfo;
            if (appInfo == null) {
                // Throws UninitializedPropertyAccessException naming the property when init has
                // not run yet.
                Intrinsics.throwUninitializedPropertyAccessException("appInfo");
            }
            return appInfo;
        }

        @NotNull
        public final AppWebViewInfo getWebViewInfo() {
            AppWebViewInfo appWebViewInfo = AppEnv.webViewInfo;
            if (appWebViewInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webViewInfo");
            }
            return appWebViewInfo;
        }

        /**
         * Any failure, including the checked NameNotFoundException from getPackageInfo, is
         * rethrown unchanged through sneakyThrow rather than wrapped. AppInfo is stored before the
         * WebView step, so if that step fails the app info stays set while the web view info does
         * not.
         */
        public final void init(@NotNull Context context) {
            try {
                Intrinsics.checkParameterIsNotNull(context, "context");
                String packageName = context.getPackageName();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(packageName, "context.packageName");
                long versionCode = readVersionCode(packageInfo);
                String versionName = packageInfo.versionName;
                Intrinsics.checkExpressionValueIsNotNull(versionName, "packageInfo.versionName");
                AppEnv.setAppInfo(new AppInfo(packageName, versionCode, versionName));
                WebView webView = new WebView(context);
                WebSettings settings = webView.getSettings();
                Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
                String userAgentString = settings.getUserAgentString();
                Intrinsics.checkExpressionValueIsNotNull(userAgentString, "webView.settings.userAgentString");
                AppEnv.setWebViewInfo(new AppWebViewInfo(userAgentString));
                // The WebView exists only to read its settings, so it is torn down as soon as the
                // user agent has been read.
                webView.removeAllViews();
                webView.destroy();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure makes this cast unchecked, so the original throwable is thrown as it is; the
            // RuntimeException return type only lets callers write throw in front of the call.
            throw (T) thrown;
        }
    }

    /**
     * Unlike the Companion getter, this returns null when init has not run.
     */
    public static final AppInfo getAppInfo() {
        return appInfo;
    }

    public static final AppWebViewInfo getWebViewInfo() {
        return webViewInfo;
    }

    public static final void setAppInfo(AppInfo appInfo) {
        AppEnv.appInfo = appInfo;
    }

    public static final void setWebViewInfo(AppWebViewInfo appWebViewInfo) {
        webViewInfo = appWebViewInfo;
    }
}
