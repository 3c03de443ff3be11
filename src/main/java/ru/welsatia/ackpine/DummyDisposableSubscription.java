/*
 * Stateless singleton subscription that always reports itself disposed and whose dispose does
 * nothing.
 */
package ru.welsatia.ackpine;

public final class DummyDisposableSubscription implements DisposableSubscription {

    public static final DummyDisposableSubscription INSTANCE = new DummyDisposableSubscription();
    private static final boolean isDisposed;

    static {
        isDisposed = true;
    }

    private DummyDisposableSubscription() {

    }

    @Override
    public boolean isDisposed() {
        return isDisposed;
    }

    @Override
    public void dispose() {
    }

    /**
     * Every instance equals every other and returns the same constant hash, which keeps equals and
     * hashCode consistent. The private constructor leaves INSTANCE as the only one.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DummyDisposableSubscription)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -141313137;
    }

    @Override
    public String toString() {
        return "DummyDisposableSubscription";
    }
}
