/*
 * Acts as a two-way RPC request that completes with the "data" bundle of its response, or with
 * Bundle.EMPTY when that entry is absent.
 */
package unnamed;

import android.os.Bundle;

public final class BundleResponseCallback extends RpcRequest<Bundle> {

    public BundleResponseCallback(int rpcId, int taskId, Bundle data) {
        super(rpcId, 1, data);
    }

    @Override
    public final void handleResponse(Bundle b) {
        b = b.getBundle("data");
        complete((b == null) ? Bundle.EMPTY : b);
    }

    @Override
    public final boolean isOneWay() {
        return false;
    }
}
