/*
 * Final RequestOptions subclass whose overrides only narrow return types to GlideRequestOptions,
 * so option chains keep access to the three preset helpers. GlideRequests turns any options it
 * stores into this type. The preset helpers respect Glide's auto-clone mode: when it is on, they
 * apply the preset to a clone and return that; otherwise they write onto this object through
 * GlideOptions.
 */
package com.dalsalor.maxnina.base.glide;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        // Glide's clone copies the settings and clears the locked and auto-clone flags, so the
        // copy can be changed freely.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The multiplier must lie between 0 and 1; a value of 0.5 asks for half the target size.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions format(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // The type parameter ties the value's type to the Option key, so a mismatched value fails
        // at compile time.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions override(int size) {
        // Same as override(size, size); this is the form the presets use with the ImageLoadHelper
        // sizes.
        return (GlideRequestOptions) super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions diskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    public final GlideRequestOptions lock() {
        // After lock, later changes throw unless autoClone is enabled; in that case they go to
        // copies.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    @NonNull
    public final GlideRequestOptions autoClone() {
        // autoClone turns auto-cloning on and also locks this object; the preset helpers check for
        // this state with isAutoCloneEnabled.
        return (GlideRequestOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions applyListOptions() {
        // When isAutoCloneEnabled() is true these options must not change; a copy from clone() gets the settings and is
        // returned instead of this.
        if (isAutoCloneEnabled()) {
            // The clone has auto-clone switched off, so this recursive call takes the mutating
            // branch and the recursion ends after one step.
            return clone().applyListOptions();
        }
        GlideOptions.applyListOptions(this);
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions applyDetailOptions() {
        // Without this guard, each preset call would return a fresh copy and this object would be
        // returned without the preset.
        if (isAutoCloneEnabled()) {
            return clone().applyDetailOptions();
        }
        GlideOptions.applyDetailOptions(this);
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions applyCoverOptions() {
        // Uses the same clone-first guard as the list and detail helpers.
        if (isAutoCloneEnabled()) {
            return clone().applyCoverOptions();
        }
        GlideOptions.applyCoverOptions(this);
        return this;
    }
}
