/*
 * Serializable bean describing one media folder for the picker: its name, path, cover, image list,
 * item count, list position and a selected flag. Fields are public and are also reachable through
 * getters and setters.
 */
package com.obvadex.renrenplay.android.find.selector;

import com.obvadex.renrenplay.android.find.beans.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaFolder implements Serializable {

    public int getPosition() {
        return position;
    }

    public String getPath() {
        return path;
    }

    public int getCount() {
        return count;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public String getCover() {
        return cover;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int position;
    public String path;
    public int count;
    /**
     * Starts as an empty list, so getImages is not null unless setImages passes null. count is
     * stored separately and is not derived from this list.
     */
    public List<LocalMedia> images=new ArrayList<>();
    public String cover;
    public boolean selected;
    public String name;
}
