package app.main;

/**
 * Provider that returns a new instance on every get call.
 */
public final class ProviderFactory implements I4.d_2 {
    @Override
    public final Object get() {
        return new E4.h_2();
    }
}
