/*
 * Starts the update check for three games. For each game it first checks that external storage is
 * mounted and a network is up. It then hands PackageDownloader a type 1 request for a small
 * checksum text file. PackageDownloader compares that text with the stored game archive and
 * fetches a new archive only when they differ.
 */
package com.obvadex.renrenplay.android.update;

import android.os.Environment;

import com.obvadex.renrenplay.android.download.bean.DownloadBean;
import com.obvadex.renrenplay.android.update.download.NetworkHelper;
import com.obvadex.renrenplay.android.update.download.PackageDownloader;

/**
 * 功能：更新游戏工具类
 */
public class GameUpdater {
    /**
     * 更新游戏包
     */
    public static void updateGamePackages() {
        //判断存储是否可用且当前网络是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && NetworkHelper.isNetworkAvailable()) {
            //开启本地游戏的更新和版本的检验
            DownloadBean bean = new DownloadBean();
            bean.mPackageZipUrl = "https://cdn.example/static/appupgrade/nihuawocai.production.txt";
            // The saved file becomes this name plus .txt, so it ends in _release_md5.txt, the
            // suffix PackageDownloader matches to tell which game the checksum belongs to.
            bean.mPackageName = "nihuawocai_release_md5";
            // Type 1 means the response is saved as a text file and compared, not extracted.
            bean.downLoadType = 1;
            PackageDownloader.downloadPackage(bean);
        }
        //判断存储是否可用且当前网络是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && NetworkHelper.isNetworkAvailable()) {
            //开启本地游戏的更新和版本的检验
            DownloadBean bean = new DownloadBean();
            bean.mPackageZipUrl = "https://cdn.example/static/appupgrade/werewolf.production.txt";
            bean.mPackageName = "werewolf_release_md5";
            bean.downLoadType = 1;
            PackageDownloader.downloadPackage(bean);
        }
        //判断存储是否可用且当前网络是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && NetworkHelper.isNetworkAvailable()) {
            //开启本地游戏的更新和版本的检验
            DownloadBean bean = new DownloadBean();
            bean.mPackageZipUrl = "https://cdn.example/static/appupgrade/undercover.production.txt";
            bean.mPackageName = "undercover_release_md5";
            bean.downLoadType = 1;
            PackageDownloader.downloadPackage(bean);
        }
    }
}
