/*
 * Typed Glide request builder whose overrides narrow the return type of each chained call to
 * GlideRequestBuilder, so the preset helpers stay reachable after placeholder, override, load or
 * listener. GlideRequests.as creates the instances through the package-private constructor. The
 * three apply*Options helpers pass this builder to GlideOptions, which writes the shared
 * placeholder, size and no-animation settings onto it, and then return the same builder.
 */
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
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Each helper applies its setting to this builder's own options (Glide 4.9 keeps them in the
 * builder) and keeps the GlideRequestBuilder type for the chain.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(
            @DrawableRes int resourceId) {
        // The cast relies on the parent returning this builder, or a copy with the same runtime
        // class, rather than a plain RequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int width,
                                                       int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(
            int size) {
        // A single size sets both width and height, so override(100) gives the same result as
        // override(100, 100).
        return (GlideRequestBuilder<TranscodeType>) super.override(size);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transformWith(
            @NonNull Transformation<Bitmap> transformation) {
        // Adds a new name instead of overriding transform: it calls the inherited transform and
        // narrows the result with the same cast.
        return (GlideRequestBuilder<TranscodeType>) transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        // dontAnimate() is the same step the shared option presets end with.
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyListOptions() {
        // The results of the preset's chained calls are discarded; its settings land on this
        // builder, which is then returned.
        GlideOptions.applyListOptions(this);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyDetailOptions() {
        GlideOptions.applyDetailOptions(this);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyCoverOptions() {
        GlideOptions.applyCoverOptions(this);
        return this;
    }

    /**
     * Package-private, so builders come from GlideRequests.as, which passes in its own Glide
     * instance, manager and context.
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
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Both load overloads keep the builder type, so the model can be set before or after a
        // preset in the same chain.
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
    public GlideRequestBuilder<TranscodeType> clone() {
        // The clone keeps its runtime class, so a copied builder still offers the preset helpers.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
