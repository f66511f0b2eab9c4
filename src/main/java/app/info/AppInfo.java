/*
 * Immutable value holding a package name, a version code and a version name, with equals, hashCode
 * and toString based on all three, plus a copy that replaces chosen fields. Both strings are
 * checked non-null at construction. The mask-based constructor and copy$default use one bit per
 * field to choose what to fill in: 1 for the package name, 2 for the version code and 4 for the
 * version name.
 */
package app.info;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppInfo {
    @NotNull
    private final String packageName;

    private final long versionCode;

    @NotNull
    private final String versionName;

    public AppInfo() {
        // Mask 7 sets all three bits, so this yields packageName "", versionCode 0 and versionName
        // "".
        this(null, 0, null, 7, null);
    }

    public AppInfo(@NotNull String packageName, long versionCode, @NotNull String versionName) {
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(versionName, "versionName");
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    /**
     * A set bit replaces the passed value with its default; with mask 2, for example, both given
     * names are kept and versionCode becomes 0.
     */
    public AppInfo(String packageName, long versionCode, String versionName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : packageName, (mask & 2) != 0 ? 0L : versionCode, (mask & 4) != 0 ? "" : versionName);
    }

    /**
     * A set bit keeps this object's field instead of the argument; with mask 5, for example, only
     * versionCode is taken from the arguments.
     */
    public static AppInfo copy$default(AppInfo appInfo, String packageName, long versionCode, String versionName, int mask, Object marker) {
        if ((mask & 1) != 0) {
            packageName = appInfo.packageName;
        }
        if ((mask & 2) != 0) {
            versionCode = appInfo.versionCode;
        }
        if ((mask & 4) != 0) {
            versionName = appInfo.versionName;
        }
        return appInfo.copy(packageName, versionCode, versionName);
    }

    /**
     * component1 to component3 return the fields in declaration order, for destructuring.
     */
    @NotNull
    public final String component1() {
        return this.packageName;
    }

    public final long component2() {
        return this.versionCode;
    }

    @NotNull
    public final String component3() {
        return this.versionName;
    }

    @NotNull
    public final AppInfo copy(@NotNull String packageName, long versionCode, @NotNull String versionName) {
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(versionName, "versionName");
        return new AppInfo(packageName, versionCode, versionName);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof AppInfo) {
                AppInfo appInfo = (AppInfo) obj;
                if (Intrinsics.areEqual(this.packageName, appInfo.packageName)) {
                    // Equal only when all three fields match; the version code is compared as a
                    // primitive long.
                    if (!(this.versionCode == appInfo.versionCode) || !Intrinsics.areEqual(this.versionName, appInfo.versionName)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @NotNull
    public final String getPackage() {
        return this.packageName;
    }

    public final long getCode() {
        return this.versionCode;
    }

    @NotNull
    public final String getName() {
        return this.versionName;
    }

    @Override
    public int hashCode() {
        String packageName = this.packageName;
        int nameHash = 0;
        // The long code is folded to int by XORing its high and low halves; for a package-name
        // hash p, code 5 and version-name hash n, the result is (p*31 + 5)*31 + n.
        int hashCode = (packageName != null ? packageName.hashCode() : 0) * 31;
        long versionCode = this.versionCode;
        int result = (hashCode + ((int) (versionCode ^ (versionCode >>> 32)))) * 31;
        String versionName = this.versionName;
        if (versionName != null) {
            nameHash = versionName.hashCode();
        }
        return result + nameHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "AppInfo(packageName=" + this.packageName + ", versionCode=" + this.versionCode + ", versionName=" + this.versionName + ")";
    }
}
