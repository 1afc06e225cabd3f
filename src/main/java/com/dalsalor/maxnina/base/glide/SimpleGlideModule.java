/*
 * Configures Glide for the whole app from code only, with manifest modules turned off. Glide runs
 * the memory-based format choice and the URL loader replacement when it builds its shared
 * instance.
 */
package com.dalsalor.maxnina.base.glide;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.dalsalor.maxnina.base.glide.network.loader.InputStreamFactory;

import java.io.InputStream;

/**
 * Glide 通用配置
 * 1. 根据内存等级配置图片质量
 * 2. 网络 InputStream 使用自定义加载器
 */
public class SimpleGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for older-style modules, so only
        // this class configures it.
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the service is not available, no default options are set and Glide keeps its own
        // default format.
        if (activityManager != null) {
            // getMemoryClass returns megabytes: 128 gives PREFER_RGB_565 at 2 bytes per pixel, and
            // 192 gives PREFER_ARGB_8888 at 4 bytes per pixel.
            final int threshold = 150;
            builder.setDefaultRequestOptions(new RequestOptions()
                    .format(activityManager.getMemoryClass() <= threshold
                            ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888));
        }
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes any loader factories already registered for GlideUrl to InputStream, so
        // every such load goes through InputStreamFactory.
        registry.replace(GlideUrl.class, InputStream.class, new InputStreamFactory());
    }
}
