package unnamed;

import java.io.IOException;

import okhttp3.Call;

/**
 * Adapts an OkHttp {@link Call} to a {@link CallAdapter}.
 *
 * @see CallAdapter
 */
public class OkHttpCallAdapter implements CallAdapter {

    /**
     * The OkHttp {@link Call} instance we want to adapt.
     */
    public final Call call;

    /**
     * Ctor that accepts an instance of the {@link Call}
     *
     * @param call call, a call we want to adapt
     */
    public OkHttpCallAdapter(Call call) {
        // The call is stored as given, and each adapter wraps exactly one call.
        this.call = call;
    }

    /**
     * Wraps the {@link Call} into a {@link CallAdapter} instance
     *
     * @param other the very call to adapt
     * @return call adapter wrapping the call
     */
    public static CallAdapter wrap(Call other) {
        return new OkHttpCallAdapter(other);
    }

    /**
     * Executes the call and converts its response with the {@link ResponseConverter}.
     *
     * @return instance of the {@link OkHttpResponse}.
     * @throws IOException in case the call failed.
     */
    @Override
    public OkHttpResponse execute() throws IOException {
        // This blocks the current thread. An OkHttp Call can be executed only once, so a second
        // execute() on this adapter throws IllegalStateException.
        return ResponseConverter.convert(call.execute());
    }
}
