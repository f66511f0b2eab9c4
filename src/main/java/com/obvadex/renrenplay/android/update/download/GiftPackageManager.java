/*
 * Keeps gift animation packages on the device in step with the server's gift configuration.
 * requestGiftList fetches the list and processGiftList checks each gift against a locally saved
 * info text. For a new or changed gift, downloadAnimate fetches the zip, replaces the extracted
 * folder and only then writes the new info. Each gift has its own folder under the release
 * subfolder of the gift download path. getZipPath also sets the shared unzipDir field, which
 * processGiftList reads right after calling it.
 */
package com.obvadex.renrenplay.android.update.download;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.download.bean.GiftDownloadBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.net.callback.ProgressCallback;
import app.net.client.RequestClient;
import app.net.response.CallbackHolder;
import app.net.request.RequestParams2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能：礼物包管理
 */
public class GiftPackageManager {

    private static GiftPackageManager instance;
    private String zipFileName = "giftpackage.zip";
    //解压路径
    private String packageDirName = "giftpackage";
    private String infoFileName = "giftinfo.txt";
    /**
     * Extraction folder of the gift last passed to getZipPath; null until that method has run.
     */
    private String unzipDir;
    private String buildType = "debug";

    public GiftPackageManager() {
        // The only constructor replaces the debug default, so every path built by getGiftDir sits
        // under the release folder.
        buildType = "release";
    }

    public static GiftPackageManager getInstance() {
        if (instance == null) {
            instance = new GiftPackageManager();
        }
        return instance;
    }

    /**
     * 下载礼物zip包
     * 请求服务器是否可以更新zip包
     */
    public void requestGiftList() {
        NetworkHelper.requestGiftConfig(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object code, String text) {
                // A JSON or Gson error lands in the catch below, so the update ends and the local
                // files stay as they were.
                try {
                    JSONObject object = new JSONObject(text);
                    // optJSONArray yields null when data is missing or not an array; then, as for
                    // an empty array, nothing is checked or downloaded.
                    JSONArray data = object.optJSONArray("data");
                    if (data != null && data.length() > 0) {
                        String json = data.toString();
                        //是否需要更新
                        List<GiftDownloadBean> giftList = new Gson().fromJson(json,
                                new TypeToken<List<GiftDownloadBean>>() {
                                }.getType());
                        if (!ListUtils.isEmpty(giftList)) {
                            processGiftList(giftList);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(int statusCode, String errorInfo, String errorCode) {
            }
        });
    }

    /**
     * 判断文件是否为图片文件
     *
     * @param filePath 文件路径
     */
    @SuppressLint("DefaultLocale")
    private boolean isImageFile(String filePath) {
        // Takes the text after the last dot, lower-cased: gift/01.PNG gives png and matches; a
        // path with no dot yields the whole path, which matches none of the five extensions.
        String type = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
        if (type.equals("jpg") || type.equals("png") || type.equals("gif") || type.equals("jpeg") || type.equals("bmp")) {
            return true;
        }
        return false;
    }

    /**
     * 处理礼物列表
     * 1.判断手机现有礼物和服务器礼物对比
     * 2.如果不同,下载
     * 3.如果相同,更新本地礼物信息
     *
     * @param giftList 礼物列表
     */
    private void processGiftList(List<GiftDownloadBean> giftList) {
        for (int i = 0; i < giftList.size(); i++) {
            GiftDownloadBean giftDownloadBean = giftList.get(i);
            // Entries that are null, have an id of zero or less, or carry no animate data are
            // skipped.
            if (giftDownloadBean != null && giftDownloadBean.id > 0 && giftDownloadBean.animate != null) {
                // Besides returning the zip path, getZipPath points unzipDir at this gift's
                // extraction folder, which the download call below passes on, so it must run
                // before that call.
                String giftPath = getZipPath(giftDownloadBean.id);
                String localInfo = getInfoPath(giftDownloadBean.id);
                String localInfoStr = FileUtils.instance().readStr(localInfo);
                GiftDownloadBean.AnimateBean localGiftBean = null;
                if (!TextUtils.isEmpty(localInfoStr)) {
                    localGiftBean = new Gson().fromJson(localInfoStr, GiftDownloadBean.AnimateBean.class);
                }
                // The local copy counts as current only when the zip exists and the saved info
                // parses to a hash equal to the server's; a missing zip, a missing or empty info
                // file, or any hash change leads to a fresh download.
                if (FileUtils.instance().isFileExist(giftPath) && !TextUtils.isEmpty(localInfoStr) &&
                        localGiftBean != null &&
                        TextUtils.equals(giftDownloadBean.animate.hash, localGiftBean.hash)) {
                    // The hash already matches, so the zip is kept; the info file is rewritten
                    // only when the animate text differs, since saveGiftInfo stores exactly that
                    // toString text.
                    if (!TextUtils.equals(giftDownloadBean.animate.toString(), localInfoStr)) {
                        //更新本地礼物信息
                        saveGiftInfo(giftDownloadBean.id, giftDownloadBean.animate.toString());
                    }
                } else {
                    //新增礼物或礼物有更新，下载zip包
                    downloadAnimate(giftDownloadBean.animate.url, giftPath, unzipDir, giftDownloadBean.id, giftDownloadBean.animate.toString());
                }
            }
        }
    }

    /**
     * 下载礼物包
     *
     * @param url      下载地址
     * @param savePath 保存地址
     */
    private void downloadAnimate(final String url, final String savePath, final String unzipTarget, final int giftId, final String localInfo) {
        RequestParams2 params = new RequestParams2();
        params.setUrl(url);
        // onSuccess treats its first argument as the saved file's path; failure and progress are
        // not acted on.
        CallbackHolder mCallbackHolder = new CallbackHolder.Builder().
                setProgressCallback(new ProgressCallback() {
                    @Override
                    public void onFailure(Object o) {
                    }

                    @Override
                    public void onProgress(int i) {
                    }

                    @Override
                    public void onSuccess(Object o, String s) {
                        L.e("下载成功path:" + savePath + "," + o.toString() + "," + s);
                        try {
                            // The old extraction is deleted first so files dropped from the new
                            // package do not linger beside the new ones.
                            if (FileUtils.instance().isFileExist(unzipTarget)) {
                                //删除解压后路径
                                FileUtils.instance().deleteDirectory(unzipTarget);
                            }
                            // The info file is written only after extraction succeeds; if unzip
                            // throws, the old or missing info still fails the hash check next time
                            // and the gift is downloaded again.
                            FileHelper.unzip(new File(o.toString()), unzipTarget);
                            //保存本地信息
                            saveGiftInfo(giftId, localInfo);
                        } catch (Exception e) {
                            L.e("解压异常" + e.getMessage());
                        } catch (Error error) {
                            L.e("解压异常" + error.getMessage());
                        }
                    }
                }).setSavePath(savePath).build();
        RequestClient.getInstance().get(params, mCallbackHolder);
    }

    private String getGiftDir(int giftId) {
        return FileUtils.instance().getDownloadGiftPath() + buildType + File.separator + giftId + File.separator;
    }

    /**
     * 更新本地礼物信息
     *
     * @param giftId 礼物id
     * @param info   信息
     */
    private void saveGiftInfo(int giftId, String info) {
        String infoPath = getInfoPath(giftId);
        FileUtils.instance().writeStr(infoPath, info);
    }

    /**
     * 获取本地礼物信息路径
     *
     * @param giftId 礼物id
     * @return 路径
     */
    private String getInfoPath(int giftId) {
        String giftDir = getGiftDir(giftId);
        return giftDir + infoFileName;
    }

    /**
     * 获取zip文件路径
     *
     * @param giftId 礼物id
     * @return 路径
     */
    private String getZipPath(int giftId) {
        String giftDir = getGiftDir(giftId);
        // For gift 12, unzipDir becomes the gift folder's release/12/giftpackage and the returned
        // path ends in release/12/giftpackage.zip.
        unzipDir = giftDir + packageDirName;
        return giftDir + zipFileName;
    }

    /**
     * 读取当前礼物包内的图片文件路径
     *
     * @param giftId 礼物id
     * @return 图片路径列表
     */
    public List<String> listImageFiles(int giftId) {
        List<String> imageFiles = new ArrayList<>();
        // The same folder getZipPath stores in unzipDir, where downloadAnimate extracts the
        // package.
        String dir = getGiftDir(giftId) + packageDirName;
        File directory = new File(dir);
        File[] listFiles = directory.listFiles();
        if (listFiles != null) {
            // Sorting the Arrays.asList view reorders listFiles itself: folders first, then files
            // by plain string order, so 1.png, 10.png, 2.png come out in that order rather than
            // numerically.
            Collections.sort(Arrays.asList(listFiles), new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    if (o1.isDirectory() && o2.isFile()) {
                        return -1;
                    }

                    if (o1.isFile() && o2.isDirectory()) {
                        return 1;
                    }
                    return o1.getName().compareTo(o2.getName());
                }
            });
        }

        if (listFiles != null && listFiles.length > 0) {
            for (int j = 0; j < listFiles.length; j++) {
                File file = listFiles[j];
                // Only image files directly in the folder are kept; folders and other files are
                // left out.
                if (this.isImageFile(file.getPath())) {
                    imageFiles.add(file.getPath());
                }
            }
        }
        return imageFiles;
    }

    /**
     * 读取本地礼物包
     *
     * @param giftId 礼物id
     */
    public GiftDownloadBean.AnimateBean readGiftInfo(int giftId) {
        String localInfo = getInfoPath(giftId);
        String localInfoStr = FileUtils.instance().readStr(localInfo);
        // Stays null when the info file is missing or empty, such as for a gift never downloaded.
        GiftDownloadBean.AnimateBean localGiftBean = null;
        if (!TextUtils.isEmpty(localInfoStr)) {
            localGiftBean = new Gson().fromJson(localInfoStr, GiftDownloadBean.AnimateBean.class);
        }
        return localGiftBean;
    }
}
