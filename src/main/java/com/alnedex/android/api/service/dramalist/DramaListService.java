package com.alnedex.android.api.service.dramalist;

import com.alnedex.android.api.bean.dramalist.DramaCacheModel;

import app.component.LifecycleComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Drama lists by category, handed from a list to the script detail screen.
 */
public class DramaListService extends LifecycleComponent {
    private final Map<Integer, DramaCacheModel> cache = new HashMap<>();

    public void putToCache(int category, DramaCacheModel model) {
        cache.put(category, model);
    }

    public DramaCacheModel getCacheModel(int category) {
        return cache.get(category);
    }
}
