/*
 * Downloads the package a DownloadBean describes and acts on the saved file in the success
 * callback, in two stages. A type 1 checksum text whose name ends in a game's _release_md5.txt is
 * compared with the MD5 of that game's stored archive. On a mismatch or a missing archive, the
 * game's SPUtils counter is raised and downloadPackage calls itself with a type 3 request. A type
 * 3 archive removes the one two counters back and is extracted into the folder named by the
 * counter.
 */
package com.obvadex.renrenplay.android.update.download;

import android.text.TextUtils;
import android.util.Log;

import com.obvadex.imsdk.util.SPUtils;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.download.bean.DownloadBean;
import com.tencentsdk.qcloud.tim.uikit.utils.FileUtil;

import app.net.callback.ProgressCallback;
import app.net.client.RequestClient;
import app.net.response.CallbackHolder;
import app.net.request.RequestParams2;

import java.io.File;
import java.io.FileInputStream;

public class PackageDownloader {

    /**
     * Empty until the first downloadPackage call sets it to _release; the callbacks run after
     * that, so their file name checks see _release.
     */
    private static String releaseSuffix = "";

    public static void downloadPackage(DownloadBean downloadBean) {
        RequestParams2 params = new RequestParams2();
        // Replaces the fixed host prefix with the renrenplay.server system property when it is
        // set; its default is the same prefix, so without the property the URL is unchanged.
        params.setUrl(downloadBean.mPackageZipUrl.replace("https://cdn.example", System.getProperty("renrenplay.server", "https://cdn.example")));
        // Any type other than 1, 2 or 3 leaves the save path empty.
        String savePath = "";
        // Type 1: name werewolf_release_md5 saves to its download folder as
        // werewolf_release_md5.txt; no folder is created here.
        if (downloadBean.downLoadType == 1) {
            savePath = FileUtils.instance().getDownloadPath(downloadBean.mPackageName)
                    + "/" + downloadBean.mPackageName + ".txt";
        } else if (downloadBean.downLoadType == 2 || downloadBean.downLoadType == 3) {
            File downloadTempDir = null;
            if (downloadBean.downLoadType == 2) {
                // Types 2 and 3 get a folder per download number: name werewolf_release_html5 with
                // number 4 saves as werewolf_release_html5.tar.gz in the download folder for
                // werewolf_release_html5/4.
                savePath = FileUtils.instance().getDownloadPath(downloadBean.mPackageName + "/" + downloadBean.downLoadNumber)
                        + "/" + downloadBean.mPackageName + ".zip";
            } else {
                savePath = FileUtils.instance().getDownloadPath(downloadBean.mPackageName + "/" + downloadBean.downLoadNumber)
                        + "/" + downloadBean.mPackageName + ".tar.gz";
            }
            downloadTempDir = new File(FileUtils.instance().getDownloadPath(downloadBean.mPackageName + "/"
                    + downloadBean.downLoadNumber) + "/");
            //如果目录还不存在
            if (!downloadTempDir.exists()) {
                // The numbered folder is created up front so the client can write the archive into
                // it.
                downloadTempDir.mkdirs();
            }
        }
        //包名后缀
        releaseSuffix = "_release";
        L.d("TAGSS", savePath);
        CallbackHolder holder = new CallbackHolder.Builder().
                setProgressCallback(new ProgressCallback() {
                    @Override
                    public void onSuccess(Object o, String s) {
                        String filePath = o.toString();
                        L.d("TAGSS", filePath);
                        // Checksum texts and archives share this callback and are told apart only
                        // by the saved file's name.
                        if (filePath.endsWith("md5.txt")) {
                            if (filePath.endsWith("nihuawocai" + releaseSuffix + "_md5.txt")) {
                                // Per-game counter of the latest archive download, 0 before any;
                                // the stored archive is looked for under the folder of that
                                // number.
                                int zipNumber = SPUtils.getInt("down_" + "nihuawocai" + releaseSuffix + "_zip_number", 0);
                                String oldHtml5FilePath = FileUtils.instance().getDownloadGamePath() + "nihuawocai" +
                                        releaseSuffix + "_html5/" + zipNumber + "/" +
                                        "nihuawocai" + releaseSuffix + "_html5.tar.gz";
                                File oldHtml5File = new File(oldHtml5FilePath);
                                if (oldHtml5File.exists()) {
                                    String oldTxtMd5 = FileUtil.getFileText(new File(filePath));
                                    String oldMd5 = FileUtil.getFileMD5(oldHtml5File);
                                    // When the checksum text equals the MD5 of the stored archive,
                                    // the game is current and nothing more is fetched; a missing
                                    // archive skips this comparison and goes straight to the
                                    // download.
                                    if (TextUtils.equals(oldTxtMd5, oldMd5)) {
                                        return;
                                    }
                                }
                                DownloadBean bean = new DownloadBean();
                                bean.mPackageZipUrl = "https://cdn.example/static/appupgrade/guess_draw.production.tar.gz";
                                // Saved as nihuawocai_release_html5.tar.gz, the name the type 3
                                // branch below matches.
                                bean.mPackageName = "nihuawocai" + "_release_html5";
                                // The counter is stored before the download starts, so the
                                // extraction step reads this new value back: 3 becomes 4 and the
                                // archive lands in folder 4.
                                SPUtils.putInt("down_" + "nihuawocai" + releaseSuffix + "_zip_number", ++zipNumber);
                                bean.downLoadNumber = zipNumber;
                                bean.downLoadType = 3;
                                downloadPackage(bean);
                            } else if (filePath.endsWith("werewolf" + releaseSuffix + "_md5.txt")) {
                                int zipNumber = SPUtils.getInt("down_" + "werewolf" + releaseSuffix + "_zip_number", 0);
                                String oldHtml5FilePath = FileUtils.instance().getDownloadGamePath() + "werewolf" +
                                        releaseSuffix + "_html5/" + zipNumber + "/" +
                                        "werewolf" + releaseSuffix + "_html5.tar.gz";
                                File oldHtml5File = new File(oldHtml5FilePath);
                                if (oldHtml5File.exists()) {
                                    String oldTxtMd5 = FileUtil.getFileText(new File(filePath));
                                    String oldMd5 = FileUtil.getFileMD5(oldHtml5File);
                                    if (TextUtils.equals(oldTxtMd5, oldMd5)) {
                                        return;
                                    }
                                }
                                DownloadBean bean = new DownloadBean();
                                bean.mPackageZipUrl = "https://cdn.example/static/appupgrade/werewolf.production.tar.gz";
                                bean.mPackageName = "werewolf" + "_release_html5";
                                SPUtils.putInt("down_" + "werewolf" + releaseSuffix + "_zip_number", ++zipNumber);
                                bean.downLoadNumber = zipNumber;
                                bean.downLoadType = 3;
                                downloadPackage(bean);
                            } else if (filePath.endsWith("undercover" + releaseSuffix + "_md5.txt")) {
                                int zipNumber = SPUtils.getInt("down_" + "undercover" + releaseSuffix + "_zip_number", 0);
                                String oldHtml5FilePath = FileUtils.instance().getDownloadGamePath() + "undercover" +
                                        releaseSuffix + "_html5/" + zipNumber + "/" +
                                        "undercover" + releaseSuffix + "_html5.tar.gz";
                                File oldHtml5File = new File(oldHtml5FilePath);
                                if (oldHtml5File.exists()) {
                                    String oldTxtMd5 = FileUtil.getFileText(new File(filePath));
                                    String oldMd5 = FileUtil.getFileMD5(oldHtml5File);
                                    if (TextUtils.equals(oldTxtMd5, oldMd5)) {
                                        return;
                                    }
                                }
                                DownloadBean bean = new DownloadBean();
                                bean.mPackageZipUrl = "https://cdn.example/static/appupgrade/undercover.production.tar.gz";
                                bean.mPackageName = "undercover" + "_release_html5";
                                SPUtils.putInt("down_" + "undercover" + releaseSuffix + "_zip_number", ++zipNumber);
                                bean.downLoadNumber = zipNumber;
                                bean.downLoadType = 3;
                                downloadPackage(bean);
                            }
                        } else {
                            // Opening the file first sends a missing download into the catch
                            // below; the stream is only read for type 2 and is closed by
                            // try-with-resources.
                            try (FileInputStream fpath = new FileInputStream(filePath)) {
                                //删除两个版本之前的旧包
                                if (downloadBean.downLoadType == 2 || downloadBean.downLoadType == 3) {
                                    // Removes the archive two numbers back: at number 5 the one in
                                    // folder 3 is deleted; numbers 1 and 2 delete nothing because
                                    // 0 and below are skipped.
                                    if (downloadBean.downLoadNumber - 2 > 0) {
                                        String delteeZipFilePath = FileUtils.instance().getDownloadPath(downloadBean.mPackageName
                                                + "/" + (downloadBean.downLoadNumber - 2)) + "/" + downloadBean.mPackageName
                                                + (downloadBean.downLoadType == 2 ? ".zip" : ".tar.gz");
                                        FileUtils.instance().deleteDirectory(delteeZipFilePath);
                                    }
                                }
                                if (downloadBean.downLoadType == 2) {
                                    // Type 2 is unpacked by passing both the open stream and the
                                    // saved file's path.
                                    FileUtils.instance().unZipFile(fpath, filePath);
                                } else if (downloadBean.downLoadType == 3) {
                                    if (filePath.endsWith("nihuawocai" + releaseSuffix + "_html5.tar.gz")) {
                                        // The counter read here is the one raised before this
                                        // download, so the archive is extracted into the same
                                        // numbered game folder the next checksum check looks in.
                                        int zipNumber = SPUtils.getInt("down_" + "nihuawocai" + releaseSuffix + "_zip_number", 0);
                                        FileUtils.instance().untarGZip(new File(filePath), FileUtils.instance().getDownloadGamePath() + "nihuawocai" +
                                                releaseSuffix + "_html5/" + zipNumber);
                                    } else if (filePath.endsWith("werewolf" + releaseSuffix + "_html5.tar.gz")) {
                                        int zipNumber = SPUtils.getInt("down_" + "werewolf" + releaseSuffix + "_zip_number", 0);
                                        FileUtils.instance().untarGZip(new File(filePath), FileUtils.instance().getDownloadGamePath() + "werewolf" +
                                                releaseSuffix + "_html5/" + zipNumber);
                                    } else if (filePath.endsWith("undercover" + releaseSuffix + "_html5.tar.gz")) {
                                        int zipNumber = SPUtils.getInt("down_" + "undercover" + releaseSuffix + "_zip_number", 0);
                                        FileUtils.instance().untarGZip(new File(filePath), FileUtils.instance().getDownloadGamePath() + "undercover" +
                                                releaseSuffix + "_html5/" + zipNumber);
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while opening, deleting or extracting is only
                                // logged; the downloaded file stays where it was saved.
                                Log.d("dev_user", "解压异常");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Object o) {

                    }

                    @Override
                    public void onProgress(int i) {

                    }
                }).setSavePath(savePath).build();
        RequestClient.getInstance().get(params, holder);
    }
}
