/*
 * Dagger provider that returns a new RetainedLifecycleImpl on every get.
 */
package app.main;

public final class ProviderFactory implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
