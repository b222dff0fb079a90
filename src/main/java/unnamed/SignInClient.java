/*
 * Client for the sign-in binder service that fixes its GoogleSignInOptions at construction. The
 * constructor copies the caller's options, or uses the builder's no-argument constructor when none
 * are given. It then passes SessionIds.current() to the builder, adds each scope requested in the
 * client settings, and stores the built result. The overrides give the service descriptor and
 * start action, and wrap a bound IBinder in a SignInServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Iterator;

public final class SignInClient extends BaseGmsClient {
   public final GoogleSignInOptions signInOptions;

   public SignInClient(Context context, Looper looper, ClientSettings settings, @Nullable GoogleSignInOptions options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener failureListener) {
      super(context, looper, 91, settings, connectionCallbacks, failureListener);
      GoogleSignInOptions.a builder;
      // A null options argument is allowed; the builder then comes from its no-argument
      // constructor instead of a copy.
      if (options != null) {
         builder = new GoogleSignInOptions.a(options);
      } else {
         builder = new GoogleSignInOptions.a();
      }

      builder.e(SessionIds.current());
      // Add every scope requested through the client settings
      if (!settings.getRequestedScopes().isEmpty()) {
         Iterator scopes = settings.getRequestedScopes().iterator();

         while(scopes.hasNext()) {
            builder.d((Scope)scopes.next());
         }
      }

      this.signInOptions = builder.a();
   }

   @Override
   public final IInterface createServiceInterface(IBinder binder) {
      Object proxy;
      // A null binder yields a null interface rather than a proxy.
      if (binder == null) {
         proxy = null;
      } else {
         // If the binder already holds an in-process SignInServiceProxy for this descriptor, it is
         // reused rather than wrapped a second time. The descriptor string here must stay equal to
         // the one returned by getServiceDescriptor.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
         if (local instanceof SignInServiceProxy) {
            proxy = (SignInServiceProxy)local;
         } else {
            proxy = new SignInServiceProxy(binder);
         }
      }

      return (IInterface)proxy;
   }

   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.auth.api.signin.internal.ISignInService";
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.auth.api.signin.service.START";
   }

   @Override
   public final int getMinApkVersion() {
      return 12451000;
   }

   public final GoogleSignInOptions getSignInOptions() {
      return this.signInOptions;
   }
}
