/*
 * Factory that ignores its options argument and, on every call, returns a new SignInService built
 * from the context, looper, settings and both listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class SignInClientBuilder extends ServiceApi.ClientBuilder {
   @Override
   public final ServiceApi.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener failureListener) {
      return new SignInService(context, looper, settings, connectionCallbacks, failureListener);
   }
}
