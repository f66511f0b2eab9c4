/*
 * Holds one process-wide flag marking that the dynamics list has changed. The flag stays set until
 * some caller clears it with setChanged(false).
 */
package com.obvadex.renrenplay.android.common.manager;

/**
 * 动态列表是否有变化的全局标记
 */
public class DynamicStateManager {
    /**
     * Created eagerly when the class loads, so every caller shares this one instance.
     */
    private static final DynamicStateManager instance = new DynamicStateManager();
    private boolean changed;

    private DynamicStateManager() {
    }

    public static DynamicStateManager getInstance() {
        return instance;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
