/*
 * Contract for a holder that returns a value and reports isInitialized.
 */
package app.core.base;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
