// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a changed member field.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
}
