/*
 * Global mutable static settings for sharing: page paths and share keys with fixed defaults, plus
 * shareSource and context, which stay null until some caller assigns them.
 */
package com.alnedex.library.piaxi.config;

import android.content.Context;

public class ShareConfig {

    public static String scenarioDetailPath= "/sub_scenario/detail/index";
    public static String productDetailPath = "/sub_product/pages/product/detail/index";
    public static String topicIndexPath = "/sub_topic/index";

    public static String discoveryShareKey = "share_discovery";
    public static String mainShareKey = "share_main";

    public static String shareSource ;

    public static Context context ;

}
