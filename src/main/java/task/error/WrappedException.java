/*
 * Unchecked exception that wraps any Throwable as its cause.
 */
package task.error;

public class WrappedException extends RuntimeException {
    public WrappedException(Throwable e) {
        super(e);
    }
}
