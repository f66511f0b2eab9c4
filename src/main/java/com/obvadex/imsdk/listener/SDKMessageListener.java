/*
 * Callback that receives a message string delivered to the app.
 */
package com.obvadex.imsdk.listener;

/**
 * APP上监听game的网路信息返回
 */
public interface SDKMessageListener {
    public void onMessageRecived(String message);
}
