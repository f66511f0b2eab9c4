/*
 * Keeps a static Context set by init and exposes the main HTTP API and the report API. Each is
 * fetched from the ComponentManager singleton by its class on every call.
 */
package com.alnedex.android.api.context;

import android.content.Context;

import com.alnedex.android.api.api.MainHttpApi;
import com.alnedex.android.api.report.PiaXiReportApi;

import app.component.ComponentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 对外请求的API
 */

public class PiaXiInstanceApiContext {

    /**
     * The field is public and static, so it holds whatever context init last received and stays
     * null until init runs.
     */
    public static Context piaxiContext;

    /**
     * 初始化
     */
    public static void init(Context context) {
        piaxiContext = context;
    }

    public static MainHttpApi mainHttpApi() {
        return ComponentManager.getInstance().getComponent(MainHttpApi.class);
    }
    public static PiaXiReportApi reportApi() {
        return ComponentManager.getInstance().getComponent(PiaXiReportApi.class);
    }

    public static void main(String[] args) {
        List<String>list=new ArrayList<>();
        Collections.addAll(list,"zhao","long","ri");
        Set<String>set=new HashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
    }

}
