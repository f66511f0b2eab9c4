package com.obvadex.renrenplay.android.desktop.bean;

import java.io.Serializable;

/**
 * 版本升级信息（升级接口 "rs" 中的内容）
 */
public class AppUpgradeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String versionCode;// 最新版本号
    public boolean isForce;// 是否强制升级
    public String content;// 更新内容，"FEN" 为换行
    public String apiRoot;// 下载地址
    public String semVersion;// 版本名
}
