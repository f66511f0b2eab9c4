/*
 * Configures Glide so that network images load through an OkHttp client with ProgressInterceptor
 * added, which lets listeners keyed by URL follow each download.
 */
package com.obvadex.renren.android.lib.base.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide 配置（生成 GlideApp）：网络图片经 OkHttp 加载，并报告下载进度
 */
@GlideModule
public class ObvaDexGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // A separate client from CommonOkHttpClient, so it does not use the timeouts from
        // NetWorkConstants.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor()).build();
        // replace takes the place of Glide's default loader for GlideUrl to InputStream, so every
        // network load goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
