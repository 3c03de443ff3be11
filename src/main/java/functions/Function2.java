package functions;

import app.core.base.Lambda;

/**
 * Represents a function that accepts two arguments and produces a result.
 *
 * @param <T1> the type of the first argument
 * @param <T2> the type of the second argument
 * @param <R>  the type of the result of the function
 */
public interface Function2<T1, T2, R> extends Lambda {
    /**
     * Invokes the function with two arguments and returns the result.
     *
     * @param p1 the first argument
     * @param p2 the second argument
     * @return the result of the function
     */
    R invoke(T1 p1, T2 p2);
}
