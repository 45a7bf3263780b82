/*
 * Glide request builder subclass whose overrides each call the parent method and cast the result
 * back to GlideRequestBuilder, so a chain such as load, override and diskCacheStrategy keeps this
 * type to the end. Instances come from GlideRequestManager.as, which is what makes the casts in
 * that manager hold. The parent is extended raw, so TranscodeType appears only on these return
 * types and is not checked against the transcode class given to the constructor.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;

/**
 * Request builder that keeps its own type on chained calls.
 *
 * @param <TranscodeType> The specific type of load request
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder implements Cloneable {

    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions other) {
        // Merges the given options into this request; the result is cast back so further chained
        // calls stay on this class.
        return (GlideRequestBuilder) super.apply(other);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // Accepts any model type the parent can load; load(String) below covers the string case
        // directly.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    /**
     * @param string the model to load
     * @return this builder
     */
    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        // Calls the parent's load(String) directly, bypassing the override above, with the same
        // result.
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        return (GlideRequestBuilder) super.signature(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener listener) {
        // Adds a listener alongside any already set rather than replacing it, and keeps this type
        // for chaining.
        return (GlideRequestBuilder) super.addListener(listener);
    }

    public GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager,
                               Class transcodeClass, Context context) {
        // The arguments go straight to the parent; GlideRequestManager.as is the place that builds
        // these.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The copy is cast like the other results, so a cloned builder can be changed and chained
        // on its own.
        return (GlideRequestBuilder) super.clone();
    }
}
