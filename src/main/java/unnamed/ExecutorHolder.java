/*
 * Holds a process-wide ExecutorFactory in a volatile field that starts as a default factory and
 * can be replaced.
 */
package unnamed;

public final class ExecutorHolder {
    public static final ExecutorFactory DEFAULT_EXECUTOR = new DefaultExecutorFactory(null);
    public static volatile ExecutorFactory executor;

    public static ExecutorFactory getExecutor() {
        return executor;
    }

    static {
        executor = DEFAULT_EXECUTOR;
    }
}
