/*
 * Abstract handle to a result of type R. Callers can block on it with await and a timeout, or
 * register a callback that receives a Status.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    public interface ResultCallback {
        void onResult(@NonNull Status status);
    }

    @NonNull
    public abstract R await(long time, @NonNull TimeUnit timeUnit);

    public abstract void setResultCallback(@NonNull ResultCallback resultCallback);
}
