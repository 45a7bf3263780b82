package app.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances.
 */
public class GlideRequestManager extends c.b.a.j_2 {

    @Override
    public c.b.a.i_2 l(Class transcodeClass) {
        // Every builder from this manager is a GlideRequestBuilder, which the casts in n, p and m
        // rely on.
        return new GlideRequestBuilder<>(b_4, this, transcodeClass, c_4);
    }

    @Override
    public c.b.a.i_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public c.b.a.i_2 p(String string) {
        GlideRequestBuilder builder = (GlideRequestBuilder) n();
        // Sets the model the same way GlideRequestBuilder.H does, on a fresh builder from n.
        builder.L = string;
        builder.O = true;
        return builder;
    }

    @Override
    public GlideRequestBuilder<Bitmap> m() {
        // A Bitmap builder with the static j_2.a options applied on top.
        return (GlideRequestBuilder) l(Bitmap.class).A_2(c.b.a.j_2.a);
    }

    public GlideRequestManager(c.b.a.c_2 glide, c.b.a.o.h_2 lifecycle,
                               c.b.a.o.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Wraps options that are not {@link AppRequestOptions} before passing them on.
     *
     * @param requestOptions custom requestOptions
     */
    @Override
    public void s(c.b.a.r.e_2 requestOptions) {
        // Options of any other type are wrapped, so the stored options are always
        // AppRequestOptions; existing ones pass through as they are.
        super.s(!(requestOptions instanceof AppRequestOptions) ? new AppRequestOptions().z(requestOptions) : requestOptions);
    }
}
