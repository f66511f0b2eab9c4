// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a C2C read receipt (only one user is online on this device, so none is sent).
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
