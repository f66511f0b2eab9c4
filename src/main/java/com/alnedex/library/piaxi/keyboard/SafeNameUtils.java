/*
 * Turns a URL into a file name by Base64-encoding its bytes with Base64.DEFAULT and replacing
 * slashes and backslashes with underscores.
 */
package com.alnedex.library.piaxi.keyboard;

import android.util.Base64;

public class SafeNameUtils {

    /**
     * 把url做Base64编码后作为文件名称(反斜杠和斜杠替换为下划线)
     */
    public static String encodeToSafeName(String url) {
      return   new String(Base64.encode(url.getBytes(), Base64.DEFAULT))
                .replace("\\", "_")
                .replace("/", "_");
    }
}
