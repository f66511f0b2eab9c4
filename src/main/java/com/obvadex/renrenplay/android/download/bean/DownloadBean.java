/*
 * Holds the state of one download: its type, progress (starting at 0), count, app package name and
 * the path of the zip built from the apk. Its toString prints every field.
 */
package com.obvadex.renrenplay.android.download.bean;

/**
 * 自定义下载实体
 */
public class DownloadBean {

    /**
     * 下载类型
     */
    public int downLoadType;

    /**
     * 下载进度
     */
    public int mProgress = 0;

    /**
     * 下载数量
     */
    public int downLoadNumber;
    /**
     * app包名
     */
    public String mPackageName;
    /**
     * 打包apk的出来的zip包路径
     */
    public String mPackageZipUrl;


    /**
     * String fields are printed inside single quotes, so a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "DownloadBean{" +
                "downLoadType=" + downLoadType +
                ", mProgress=" + mProgress +
                ", downLoadNumber=" + downLoadNumber +
                ", mPackageName='" + mPackageName + '\'' +
                ", mPackageZipUrl='" + mPackageZipUrl + '\'' +
                '}';
    }
}
