package app.util;

import android.content.Context;

import java.util.ArrayList;

/**
 * Request builder that keeps its own type on chained calls.
 *
 * @param <TranscodeType> The specific type of load request
 */
public class GlideRequestBuilder<TranscodeType> extends c.b.a.i_2 implements Cloneable {

    @Override
    public c.b.a.i_2 A_2(c.b.a.r.a_2 other) {
        // Overrides cast the parent result back so chained calls keep this builder type.
        return (GlideRequestBuilder) super.A_2(other);
    }

    @Override
    public c.b.a.i_2 G(Object model) {
        // Setting the model and marking it set, without the parent, keeps this builder as the
        // return value; H and loadString do the same.
        L = model;
        O = true;
        return this;
    }

    @Override
    public c.b.a.i_2 H(String string) {
        L = string;
        O = true;
        return this;
    }

    /**
     * @param string the model to load
     * @return this builder
     */
    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        L = string;
        O = true;
        return this;
    }

    @Override
    public c.b.a.r.a_2 a(c.b.a.r.a_2 other) {
        // a routes to A_2 instead of super.a, so both names apply options through the same path.
        return (GlideRequestBuilder) super.A_2(other);
    }

    @Override
    public c.b.a.r.a_2 d(Class resourceClass) {
        return (GlideRequestBuilder) super.d(resourceClass);
    }

    @Override
    public c.b.a.r.a_2 e(c.b.a.n.r.k cacheStrategy) {
        return (GlideRequestBuilder) super.e(cacheStrategy);
    }

    @Override
    public c.b.a.r.a_2 f(c.b.a.n.t.c.l downsampleStrategy) {
        return (GlideRequestBuilder) super.f(downsampleStrategy);
    }

    @Override
    public c.b.a.r.a_2 i() {
        return (GlideRequestBuilder) super.i();
    }

    @Override
    public c.b.a.r.a_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public c.b.a.r.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public c.b.a.r.a_2 n(int width, int height) {
        return (GlideRequestBuilder) super.n(width, height);
    }

    @Override
    public c.b.a.r.a_2 o(c.b.a.f_2 priority) {
        return (GlideRequestBuilder) super.o(priority);
    }

    @Override
    public c.b.a.r.a_2 s(c.b.a.n.k option, Object value) {
        return (GlideRequestBuilder) super.s(option, value);
    }

    @Override
    public c.b.a.r.a_2 t(c.b.a.n.j_2 signature) {
        return (GlideRequestBuilder) super.t(signature);
    }

    @Override
    public c.b.a.r.a_2 u(boolean flag) {
        return (GlideRequestBuilder) super.u(flag);
    }

    @Override
    public c.b.a.r.a_2 y(boolean flag) {
        return (GlideRequestBuilder) super.y(flag);
    }

    @Override
    public c.b.a.i_2 z(c.b.a.r.d_2 listener) {
        // A null listener is ignored; the list is created on first use, and listeners are kept in
        // order, duplicates included.
        if (listener != null) {
            if (M == null) {
                M = new ArrayList<>();
            }
            M.add(listener);
        }
        return this;
    }

    public GlideRequestBuilder(c.b.a.c_2 glide, c.b.a.j_2 requestManager,
                               Class transcodeClass, Context context) {
        // The arguments go straight to the parent; GlideRequestManager.l is the place that builds
        // these.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder) super.c_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone returns the same result as c_5.
        return c_5();
    }
}
