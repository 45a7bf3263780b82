package app.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances.
 */
public class GlideRequestManager extends com.bumptech.glide.RequestManager {

    @Override
    public com.bumptech.glide.RequestBuilder as(Class transcodeClass) {
        // Every builder from this manager is a GlideRequestBuilder, which the casts in asDrawable, load and asBitmap
        // rely on.
        return new GlideRequestBuilder<>(glide, this, transcodeClass, context);
    }

    @Override
    public com.bumptech.glide.RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // A Bitmap builder with the static bitmap decode options applied on top.
        return (GlideRequestBuilder) super.asBitmap();
    }

    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
                               com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Wraps options that are not {@link AppRequestOptions} before passing them on.
     *
     * @param requestOptions custom requestOptions
     */
    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options of any other type are wrapped, so the stored options are always
        // AppRequestOptions; existing ones pass through as they are.
        super.setRequestOptions(!(requestOptions instanceof AppRequestOptions) ? new AppRequestOptions().apply(requestOptions) : requestOptions);
    }
}
