/*
 * Holds route path constants in nested classes. ActivityPath declares none, and IProvider holds
 * the string paths under which shared service providers are looked up.
 */
package com.obvadex.renren.android.lib.base.config;

public class ARouterConfig {

    public static class ActivityPath {



    }

    public static class IProvider {
        //得到公共信息
        public static final String GET_COMMON_INFO_SERVICE = "/localnetworkinfo/service";
        //启动一个Activity
        public static final String START_NEW_ACTIVITY_SERVICE = "/localeintent/service";
        //speex音频
        public static final String GET_SPEEX_SERVICE = "/localspeex/service";
        //获取emj信息
        public static final String GET_EMJ_INFO_SERVICE = "/localemjinfo/service";
        //获取用户信息
        public static final String GET_USER_INFO_SERVICE = "/localuserinfo/service";
    }
}
