/*
 * Keeps one shared list of media folders, created lazily on the first getInstance call, which
 * callers store, read and clear.
 */
package com.obvadex.renrenplay.android.find.selector;

import java.util.List;

public class FolderCache {

    private FolderCache(){}
    static volatile FolderCache instance;
    /**
     * 获取单例
     * @return FolderCache
     */
    public static FolderCache getInstance(){
        if(instance==null){
            instance=new FolderCache();
        }
        return instance;
    }

    /**
     * Null before setFolders is called and again after clearFolders, so readers must handle null.
     */
    List<MediaFolder> folders;

    public List<MediaFolder> getFolders() {
        return folders;
    }

    public void clearFolders(){
        folders=null;
    }

    public void setFolders(List<MediaFolder> folders) {
        this.folders = folders;
    }
}
