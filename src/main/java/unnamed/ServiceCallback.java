/*
 * Binder interface that delivers one Bundle result; the call can fail with RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void onResult(Bundle bundle) throws RemoteException;
}
