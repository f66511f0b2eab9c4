// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): custom face settings (the app adds none).
package com.tencentsdk.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
