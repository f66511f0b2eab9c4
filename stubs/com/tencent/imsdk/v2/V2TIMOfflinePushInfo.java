// Stand-in for the Tencent IM SDK (com.tencent.imsdk): offline push settings (no push service here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
