/*
 * Handles file-system work for an Android app. A lazily created singleton holds an app folder
 * name, and that name anchors a tree of paths under external storage: root, download, image, Audio
 * and voice. initFileDir sets the name and creates most of those folders. Other methods copy or
 * recursively delete directory trees, create files along with their parent folders, read and write
 * whole text files, save bitmaps as PNG, and unpack zip streams and tar.gz files. Path getters
 * rebuild their strings from appName on every call, so their results change after setAppName or
 * initFileDir.
 */
package com.obvadex.renren.android.lib.base.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

public class FileUtils {
    /**
     * Marked volatile so that a thread reading it outside the lock in instance() sees a fully
     * built object.
     */
    private static volatile FileUtils sInstance;
    private static final String TAG = "FileUtil";
    /**
     * unZipFile treats this subfolder of the extraction target as a marker. If it already exists,
     * the archive is taken as already unpacked and extraction is skipped.
     */
    public final static String FACE_CASD_PATH = File.separator + "cascade3" + File.separator;
    //==================================================
    //  附加常量
    //==================================================
    private static final int BUFFER_SIZE = 1024;

    /**
     * Default folder name under external storage. Every path getter reads it, so setting it
     * changes every path returned afterwards.
     */
    private String appName = "renrenplay";
    private String downloadPath;

    /**
     * Private, so the only way to get an instance is instance().
     */
    private FileUtils() {

    }

    /**
     * 删除文件
     */
    private boolean deleteFiles(String filePathUrl) {
        // Returns false for directories and missing paths. deleteFiles(File) only calls it for
        // entries that passed isFile().
        File file = new File(filePathUrl);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 返回单例
     */
    public static FileUtils instance() {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (FileUtils.class) {
                if (sInstance == null) {
                    sInstance = new FileUtils();
                }
            }
        }
        return sInstance;
    }


    public static void rename(String oldPath, String newPath) {
        File fileOld = new File(oldPath);
        File fileNewName = new File(newPath);
        // The boolean from renameTo is not passed on, so callers get no signal of whether the
        // rename happened.
        fileOld.renameTo(fileNewName);
    }


    public static String saveBitmap(String savepath, Bitmap bitmap) {
        // The content is always written as PNG, so a .jpg or .jpeg name is switched to .png. For
        // example, "/a/b.jpg" is saved as "/a/b.png". Callers must use the returned path, not the
        // one they passed in.
        if (savepath.endsWith(".jpeg") || savepath.endsWith(".jpg")) {
            savepath = savepath.replace(".jpeg", ".png").replace(".jpg", ".png");
        }
        try {
            File file = new File(savepath);
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(savepath);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            // PNG is lossless, and Android ignores the quality argument for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            return savepath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string tells the caller that saving failed.
        return "";
    }

    /**
     * 创建制定的依附文件的目录
     *
     * @param filePath 如：/data/data/appname/abc/cd.txt
     */
    public void checkLocalFilePath(String filePath) throws Exception {
        if (TextUtils.isEmpty(filePath)) {
            throw new Exception("文件路径不能传递空的老哥");
        }
        // Keeps everything up to and including the last "/" as the folder. For example,
        // "/data/data/appname/abc/cd.txt" gives "/data/data/appname/abc/".
        File fatherPath = new File(filePath.substring(0,
                filePath.lastIndexOf("/") + 1));
        File file = new File(filePath);
        if (!fatherPath.exists()) {
            fatherPath.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrown after printing, so the caller learns that the file could not be
                // created.
                throw e;
            }
        }
    }

    /**
     * 复制整个文件夹的内容
     *
     * @param oldFolderPath 准备拷贝的目录
     * @param newFolderPath 指定绝对路径的新目录
     */
    public boolean copyFolder(String oldFolderPath, String newFolderPath) {
        // Copies recursively. It returns false as soon as the target folder cannot be made, any
        // subfolder copy fails, or any exception occurs, which leaves a partial copy behind.
        // Source files that cannot be read are skipped without failing, and existing target files
        // are overwritten.
        try {
            File file = new File(newFolderPath);
            if (!file.exists() && !file.mkdirs()) {
                Log.e("--Method--", "copyFolder: cannot create directory.");
                return false;
            }
            File oldFolder = new File(oldFolderPath);
            String[] list = oldFolder.list();
            File temp = null;
            for (String aList : list) {
                // Avoids a doubled separator when the source path already ends in one.
                if (oldFolderPath.endsWith(File.separator)) {
                    temp = new File(oldFolderPath + aList);
                } else {
                    temp = new File(oldFolderPath + File.separator + aList);
                }
                if (temp.isDirectory()) {   //如果是子文件夹
                    // One failed subfolder stops the whole copy, so later entries are not copied.
                    if (!copyFolder(oldFolderPath + "/" + aList, newFolderPath + "/" + aList)) {
                        return false;
                    }
                } else if (temp.exists() && temp.isFile() && temp.canRead()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = null;
                    try {
                        output = new FileOutputStream(newFolderPath + "/" + temp.getName());
                        byte[] b = new byte[1024];
                        int len;
                        while ((len = input.read(b)) != -1) {
                            output.write(b, 0, len);
                        }
                        output.flush();
                    } finally {
                        input.close();
                        if (output != null) {
                            output.close();
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 创建指定目录
     */
    public void creatDir(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定路径的目录及其内容
     *
     * @return true - 删除成功； false - 删除失败
     */
    public boolean deleteDirectory(String dirPath) {
        String newPath = dirPath;
        if (!dirPath.endsWith(File.separator)) {
            newPath = dirPath + File.separator;
        }
        File dirFile = new File(newPath);
        // Delegates to deleteFiles(File). That method returns false if the path is missing or is
        // not a directory.
        return deleteFiles(dirFile);
    }

    /**
     * 删除文件
     *
     * @return true - 删除成功； false - 删除失败
     */
    public boolean deleteFile(String filePath) {
        String errMsg = null;
        // Empty input and exceptions both end in the warning below and a false return. File.delete
        // also removes empty directories, but not directories that still have contents.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                return file.delete();
            } catch (Exception e) {
                errMsg = "Exception at deleteFile(String). path=" + filePath + e;
            }
        } else {
            errMsg = "Argument 'filePath' is null or empty at deleteFile(String)";
        }
        L.w(TAG, errMsg);

        return false;
    }


    /**
     * 清空并删除一个文件夹，不是文件夹时返回false
     */
    public boolean deleteFiles(File dirFile) {
        // Deletes depth first. Plain files go through deleteFiles(String), and subfolders go
        // through deleteDirectory, which calls back into this method. Work stops at the first
        // failure, so some contents may already be gone while the folder itself remains.
        if (dirFile.exists() && dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            boolean success = true;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    success = deleteFiles(files[i].getAbsolutePath());
                    if (!success) {
                        break;
                    }
                } else {
                    success = deleteDirectory(files[i].getAbsolutePath());
                    if (!success) {
                        break;
                    }
                }
            }
            if (!success) {
                return false;
            }
            // Runs only after every child was removed, because File.delete fails on a directory
            // that is not empty.
            return dirFile.delete();
        }
        return false;
    }

    public String getAppName() {
        return appName;
    }


    /**
     * App文件存放根目录
     */
    public String getAppRootPath() {
        // For example, if external storage is "/sdcard" and appName is "renrenplay", this gives
        // "/sdcard/renrenplay".
        return getSDFilePaht() + File.separator + appName;
    }


    /**
     * 音频录制文件生成路径
     */
    public String getAudioPath() {
        return getAppRootPath() + File.separator + "Audio" + File.separator;
    }

    public String getDownloadGamePath() {
        // Ends in "game/.", so getDownloadPath(title) appends the title straight after the dot. A
        // title "abc" gives ".../download/game/.abc".
        return getDownloadPath() + "game/.";
    }

    public String getDownloadGiftPath() {
        return getDownloadPath() + "gift/.";
    }

    /**
     * Download文件的目录
     */
    public String getDownloadPath() {
        return getAppRootPath() + File.separator + "download" + File.separator;
    }

    /**
     * Creates the title folder on every call if it is missing, so callers can write into it at
     * once.
     */
    public String getDownloadPath(String title) {
        String downloadPath = getDownloadGamePath() + title;
        File file = new File(downloadPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return downloadPath;
    }

    /**
     * 图像文件生成路径，不存在则创建新目录
     */
    public String getImagePath() {
        String path = getAppRootPath() + File.separator + "image" + File.separator;
        try {
            File imagePath = new File(path);
            // A plain file sitting at the image path is deleted, so that the directory can be
            // created in its place.
            if (imagePath.exists()) {
                if (!imagePath.isDirectory()) {
                    imagePath.delete();
                }
            }
            if (!imagePath.exists()) {
                imagePath.mkdirs(); //创建文件夹
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public String getSDFilePaht() {
        // External storage root. Every path in this class is built on top of it.
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 语音文件生成路径
     */
    public String getVoicePath() {
        return getAppRootPath() + File.separator + "voice" + File.separator;
    }


    /**
     * 初始化App文件的路径
     * 文件目录结构（位于外部存储根目录下）：
     * appName/
     * appName/download
     * appName/image
     * appName/Audio
     */
    public void initFileDir(String appName) {
        // Must be set first, because every getter called below reads appName.
        this.appName = appName;
        File appRootDir = new File(getAppRootPath());
        L.d(getAppRootPath());
        if (!appRootDir.exists()) {
            appRootDir.mkdirs(); //创建文件夹
            L.d("文件根目录创建成功", getAppRootPath());
        }

        File downloadDir = new File(getDownloadPath());
        L.d(getDownloadPath());
        if (!downloadDir.exists()) {
            downloadDir.mkdirs(); //创建文件夹
            L.d("下载文件目录创建成功", getDownloadPath());
        }

        // getImagePath already replaces a plain file and creates the folder, so the checks below
        // normally find the directory in place.
        File imagePath = new File(getImagePath());
        L.d(getImagePath());
        if (imagePath.exists()) {
            if (!imagePath.isDirectory()) {
                imagePath.delete();
            }
        }
        if (!imagePath.exists()) {
            imagePath.mkdirs(); //创建文件夹
            L.d("图片文件目录创建成功", getImagePath());
        }

        // Only the Audio folder is created here. The voice folder from getVoicePath is not.
        File soundPath = new File(getAudioPath());
        if (!soundPath.exists()) {
            soundPath.mkdirs(); //创建文件夹
            L.d("语音文件目录创建成功", getAudioPath());
        }
    }

    /**
     * 检查文件是否存在
     *
     * @return 如果文件已存在，返回true; 不存在，返回false
     */
    public boolean isFileExist(String filePath) {
        String errMsg = null;
        // Returns false both when the file is missing and when the path is empty or checking
        // throws, so false alone does not tell which case happened.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                return new File(filePath).exists();
            } catch (Exception e) {
                errMsg = "Unexpected exception at checkExist(String), path=" + filePath + e;
            }
        } else {
            errMsg = "Argument 'path' is null or empty at checkExist(String)";
        }
        L.w(TAG, errMsg);

        return false;
    }


    /**
     * 保存字符内容到文件
     */
    public boolean writeStr(String fileName, String content) {
        // Empty content returns false without touching the file, so this method never writes an
        // empty file.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            File file = new File(fileName);
            File pFile = file.getParentFile();
            if (!pFile.exists()) {
                pFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the stream truncates any existing content, so the file ends up holding
            // exactly the new string.
            FileOutputStream fos = new FileOutputStream(fileName);
            try {
                // Encodes with the platform default charset, the same one FileReader uses in
                // readStr, so the two methods read back each other's text.
                fos.write(content.getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 获取文件内容，读取失败时返回空字符串
     */
    public String readStr(String fileName) {
        StringBuffer buff = new StringBuffer();
        File file = new File(fileName);
        // A missing file and a read error both return "", just as an empty file does.
        if (!file.exists()) {
            return "";
        }

        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                String row = "";
                // readLine strips line terminators and the rows are joined with nothing between
                // them. For example, a file holding "a\nb" reads back as "ab".
                while ((row = reader.readLine()) != null) {
                    buff.append(row);
                }
            } finally {
                reader.close();
            }
            return buff.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


    /**
     * Returns early if the marker folder already exists, closing the stream first. Any failure
     * deletes that marker folder and rethrows, so the next call tries again. Files extracted
     * outside the marker folder stay on disk. The stream is always closed before the method
     * returns.
     */
    public void unZipFile(InputStream inputStream, String decompressionPath) throws IOException {
        File unzipDir = new File(decompressionPath + File.separator + FACE_CASD_PATH);
        if(unzipDir.exists()){
            if(inputStream != null) inputStream.close();
            L.d("libstickerme", decompressionPath);
            return;
        }

        FileOutputStream fos = null;
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(inputStream);
            ZipEntry zipentry = zipInputStream.getNextEntry();
            while (zipentry != null) {
                File dir = new File(decompressionPath);
                dir.mkdirs();
                if (zipentry.isDirectory()) {
                    String name = zipentry.getName();
                    // Directory entry names end in "/". For example, "cascade3/" becomes
                    // "cascade3".
                    name = name.substring(0, name.length() - 1);//获取到文件夹名
                    dir = new File(decompressionPath + File.separator + name);//重新构造文件夹路径
                    // Entries whose canonical path falls outside the target folder are skipped.
                    // This applies to both directories and files.
                    if (isInsideDir(decompressionPath, dir)) {
                        dir.mkdirs();//创建文件夹
                    }
                } else if (isInsideDir(decompressionPath,
                        new File(decompressionPath + File.separator + zipentry.getName()))) {
                    File unpacked_file = new File(decompressionPath + File.separator + zipentry.getName());
                    // Expects the archive to list a folder entry before the files inside it.
                    // Otherwise the parent folder is missing, createNewFile throws, and the
                    // cleanup in the catch blocks runs.
                    unpacked_file.createNewFile();
                    fos = new FileOutputStream(unpacked_file);//创建输出流
                    int readByte = 0;
                    byte[] buffer = new byte[1024];
                    // ZipInputStream reads only the current entry, so this loop stops at the
                    // entry's end.
                    while ((readByte = zipInputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, readByte);
                        fos.flush();
                    }
                    // Each entry's stream is closed here. The checks after the loop and in finally
                    // cover a stream left open when a write throws.
                    fos.close();
                    L.d("libstickerme", unpacked_file.getAbsolutePath());
                }
                zipentry = zipInputStream.getNextEntry();
            }
            zipInputStream.close();
            if (fos != null) {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            deleteDirectory(unzipDir.getPath());
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            deleteDirectory(unzipDir.getPath());
            throw e;
        } catch (Error e) {
            // Partial output is removed and the error is passed on; the streams are closed below
            deleteDirectory(unzipDir.getPath());
            throw e;
        } finally {
            if (zipInputStream != null) {
                zipInputStream.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links. For example, with base "/data/x", an entry
     * "../y" resolves to "/data/y", which does not start with "/data/x/", so the method returns
     * false.
     */
    private static boolean isInsideDir(String baseDir, File target) throws IOException {
        String base = new File(baseDir + File.separator).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            // The trailing separator keeps a sibling such as "/data/xy" from matching the base
            // "/data/x".
            base = base + File.separator;
        }
        String path = target.getCanonicalPath();
        // The second check accepts a target that resolves to the base folder itself.
        return path.startsWith(base) || (path + File.separator).equals(base);
    }

    /**
     * 解压文件
     */
    public void untarGZip(File file, String outputDir) {
        // Failures are only printed, never thrown, so the caller gets no signal that extraction
        // stopped part way. Entries that escape outputDir are silently skipped.
        File box = new File(outputDir);
        if (!box.exists() || !box.isDirectory()) {
            box.mkdirs();
        }
        FileInputStream fis = null;
        GzipCompressorInputStream gis = null;
        TarArchiveInputStream tis = null;
        FileOutputStream fos = null;
        byte[] buf = new byte[1024];
        int len = 0;
        try {
            fis = new FileInputStream(file);
            gis = new GzipCompressorInputStream(fis);
            tis = new TarArchiveInputStream(gis);
            TarArchiveEntry entry = null;
            // 写内容到文件
            while ((entry = tis.getNextTarEntry()) != null) {
                File target = new File(outputDir + File.separator + entry.getName());
                if (!isInsideDir(outputDir, target)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                //确保父目录存在
                File parent = target.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                fos = new FileOutputStream(target);
                // tis.read returns -1 at the end of the current entry, not at the end of the
                // archive.
                while ((len = tis.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
                if (fis != null) fis.close();
                if (tis != null) tis.close();
                if (gis != null) gis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
