/*
 * Immutable value wrapping one user-agent string, with equality, hashing and text form all taken
 * from that field, plus a copy that can swap it.
 */
package app.info;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppWebViewInfo {
    @NotNull
    private final String userAgent;

    public AppWebViewInfo(@NotNull String userAgent) {
        Intrinsics.checkParameterIsNotNull(userAgent, "userAgent");
        this.userAgent = userAgent;
    }

    /**
     * With bit 1 set in mask the current user agent is kept and the argument is ignored; otherwise
     * the argument is used.
     */
    public static AppWebViewInfo copy$default(AppWebViewInfo appWebViewInfo, String userAgent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            userAgent = appWebViewInfo.userAgent;
        }
        return appWebViewInfo.copy(userAgent);
    }

    @NotNull
    public final String component1() {
        return this.userAgent;
    }

    @NotNull
    public final AppWebViewInfo copy(@NotNull String userAgent) {
        Intrinsics.checkParameterIsNotNull(userAgent, "userAgent");
        return new AppWebViewInfo(userAgent);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof AppWebViewInfo) {
                // Equal only to another AppWebViewInfo whose user-agent string is equal.
                if (Intrinsics.areEqual(this.userAgent, ((AppWebViewInfo) obj).userAgent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @NotNull
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public int hashCode() {
        // The hash is the user-agent string's own hash, so equal objects hash alike.
        String userAgent = this.userAgent;
        if (userAgent != null) {
            return userAgent.hashCode();
        }
        return 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "AppWebViewInfo(userAgent=" + this.userAgent + ")";
    }
}
