/*
 * Exposes one shared Empty instance, INSTANCE, so callers can reuse it.
 */
package app.core.base;

public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
