/*
 * Supplies Glide with a module that excludes no other modules and builds each request manager
 * through the GlideRequestManager constructor reference.
 */
package com.bumptech.glide;

import android.content.Context;

import app.util.GlideRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module, in the place where Glide looks for the one its annotation processor
 * generates: it makes every request manager a {@link GlideRequestManager}, which
 * app.util.GlideRequestManagers casts to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * Glide creates this class reflectively with a Context, but nothing here uses it.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
