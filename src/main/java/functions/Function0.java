package functions;

import app.core.base.Lambda;

/**
 * Represents a function that accepts no arguments and produces a result.
 *
 * @param <R> the type of the result of the function
 */
@FunctionalInterface
public interface Function0<R> extends Lambda {
    /**
     * Invokes this function and returns the result.
     *
     * @return the result of the function
     */
    R invoke();
}
