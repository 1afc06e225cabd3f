package com.dalsalor.maxnina.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each helper keeps the builder's options as GlideRequestOptions: reused when already that type,
 * otherwise copied into a new one, then the setting is applied and stored in b.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(
            @DrawableRes int resourceId) {
        // Copying via apply(b) keeps previously set options when converting to
        // GlideRequestOptions.
        b = a() instanceof GlideRequestOptions ? ((GlideRequestOptions) a()).a(resourceId)
                : new GlideRequestOptions().apply(b).a(resourceId);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int width,
                                                       int height) {
        b = a() instanceof GlideRequestOptions ? ((GlideRequestOptions) a()).override(width, height)
                : new GlideRequestOptions().apply(b).override(width, height);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> timeout(
            int timeout) {
        b = a() instanceof GlideRequestOptions ? ((GlideRequestOptions) a()).b(timeout)
                : new GlideRequestOptions().apply(b).b(timeout);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transformWith(
            @NonNull Transformation<Bitmap> transformation) {
        b = a() instanceof GlideRequestOptions ? ((GlideRequestOptions) a()).a(transformation)
                : new GlideRequestOptions().apply(b).a(transformation);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyCenterCrop() {
        // h() is the same step the shared option presets end with.
        b = a() instanceof GlideRequestOptions ? ((GlideRequestOptions) a()).h()
                : new GlideRequestOptions().apply(b).h();
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyListOptions() {
        // Delegates to the list preset, which replaces placeholder and second value but keeps
        // other options.
        b = a() instanceof GlideRequestOptions ? ((GlideRequestOptions) a()).applyListOptions()
                : new GlideRequestOptions().apply(b).applyListOptions();
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyDetailOptions() {
        b = a() instanceof GlideRequestOptions ? ((GlideRequestOptions) a()).applyDetailOptions()
                : new GlideRequestOptions().apply(b).applyDetailOptions();
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyCoverOptions() {
        b = a() instanceof GlideRequestOptions ? ((GlideRequestOptions) a()).applyCoverOptions()
                : new GlideRequestOptions().apply(b).applyCoverOptions();
        return this;
    }

    /**
     * Package-private; instances come from GlideRequests.as.
     */
    GlideRequestBuilder(@NonNull Glide glide,
                        @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull RequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> b() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    /**
     * clone returns b(), keeping the GlideRequestBuilder type for copies.
     */
    @Override
    @CheckResult
    public Object clone() {
        return b();
    }
}
