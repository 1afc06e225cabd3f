/*
 * Passes every configuration call Glide makes (options, component registration, manifest parsing)
 * on to one SimpleGlideModule built in the constructor. It also gives Glide the factory for its
 * request managers, so those managers are GlideRequests instances.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.dalsalor.maxnina.base.glide.GlideRequests;
import com.dalsalor.maxnina.base.glide.SimpleGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule: Glide finds the module
 * only through this class name, and its request manager factory hands out GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Built once with this wrapper, so all of Glide's calls reach the same module instance.
     */
    private final SimpleGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new SimpleGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // When the module answers false, Glide does not look for modules declared in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module class is left out.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Glide calls this for each lifecycle it tracks; returning GlideRequests here is
                // what lets callers treat the managers Glide hands out as GlideRequests.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
