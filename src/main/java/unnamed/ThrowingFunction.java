/*
 * Function whose apply may throw an exception of type TException.
 */
package unnamed;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
