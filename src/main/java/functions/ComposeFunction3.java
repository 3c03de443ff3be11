package functions;

import app.core.base.Lambda;

/**
 * Represents a function that accepts three arguments and produces a result.
 *
 * @param <T1> the type of the first argument
 * @param <T2> the type of the second argument
 * @param <T3> the type of the third argument
 * @param <R>  the type of the result of the function
 */
public interface ComposeFunction3<T1, T2, T3, R> extends Lambda {
    /**
     * The `invoke` method is a functional interface method that takes three arguments
     * and returns a result of type R. It is intended to be used as a lambda expression
     * or method reference.
     *
     * @param p1 the first argument of the method
     * @param p2 the second argument of the method
     * @param p3 the third argument of the method
     * @return the result of the method
     */
    R invoke7(T1 p1, T2 p2, T3 p3);
}
