package app.util;

/**
 * Request options that keep their own type on chained calls.
 */
public final class AppRequestOptions extends c.b.a.r.e_2 implements Cloneable {

    @Override
    public c.b.a.r.a_2 a(c.b.a.r.a_2 other) {
        // Every override calls the parent and casts the result, so a chain of calls keeps
        // returning AppRequestOptions.
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public c.b.a.r.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public c.b.a.r.a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone goes through c_5 rather than Object.clone, matching that override.
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public c.b.a.r.a_2 d(Class resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    public c.b.a.r.a_2 e(c.b.a.n.r.k cacheStrategy) {
        return (AppRequestOptions) super.e(cacheStrategy);
    }

    @Override
    public c.b.a.r.a_2 f(c.b.a.n.t.c.l downsampleStrategy) {
        return (AppRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public c.b.a.r.a_2 h() {
        // Sets the flag directly and returns this object, without calling the parent.
        t = true;
        return this;
    }

    @Override
    public c.b.a.r.a_2 i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public c.b.a.r.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public c.b.a.r.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public c.b.a.r.a_2 n(int width, int height) {
        return (AppRequestOptions) super.n(width, height);
    }

    @Override
    public c.b.a.r.a_2 o(c.b.a.f_2 priority) {
        return (AppRequestOptions) super.o(priority);
    }

    @Override
    public c.b.a.r.a_2 s(c.b.a.n.k option, Object value) {
        return (AppRequestOptions) super.s(option, value);
    }

    @Override
    public c.b.a.r.a_2 t(c.b.a.n.j_2 signature) {
        return (AppRequestOptions) super.t(signature);
    }

    @Override
    public c.b.a.r.a_2 u(boolean flag) {
        return (AppRequestOptions) super.u(flag);
    }

    @Override
    public c.b.a.r.a_2 y(boolean flag) {
        return (AppRequestOptions) super.y(flag);
    }

    /**
     * Typed entry to a; GlideRequestManager.s uses it to wrap options of other types.
     */
    public AppRequestOptions z(c.b.a.r.a_2<?> other) {
        return (AppRequestOptions) super.a(other);
    }
}
