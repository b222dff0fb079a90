// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: n5, an asynchronous result (Async); i(handler) hears it on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class n5<T> {
    public interface c<T> {
        void a(n5<T> task, T result);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<c<T>> handlers = new ArrayList<>();
    private boolean done;
    private T result;

    public static <T> n5<T> of(T result) {
        n5<T> task = new n5<>();
        task.set(result);
        return task;
    }

    public synchronized void set(T value) {
        result = value;
        done = true;
        for (c<T> handler : handlers) {
            main.post(() -> handler.a(this, value));
        }
        handlers.clear();
    }

    public synchronized n5<T> i(c<T> handler) {
        if (done) {
            T value = result;
            main.post(() -> handler.a(this, value));
        } else {
            handlers.add(handler);
        }
        return this;
    }
}
