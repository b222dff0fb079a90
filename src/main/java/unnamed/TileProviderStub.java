/*
 * Binder stub for a tile-provider interface: the subclass supplies getTile, and
 * dispatchTransaction decodes incoming calls and writes the reply. asInterface returns the local
 * TileProvider when the binder lives in this process and otherwise wraps the binder in a
 * TileProviderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public abstract class TileProviderStub extends StubBase implements TileProvider {
    public static TileProvider asInterface(IBinder binder) {
        if (binder == null) return null;
        // queryLocalInterface returns an object only when the binder is local and registered under
        // this descriptor.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
        if (iInterface instanceof TileProvider)
            return (TileProvider) iInterface;
        return new TileProviderProxy(binder);
    }

    public TileProviderStub() {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flag) throws RemoteException {
        // Only code 1 is answered: it reads x, y and zoom in that order, then writes a
        // no-exception marker followed by the tile. Any other code returns false.
        switch (code) {
            case 1: {
                int x = in.readInt();
                int y = in.readInt();
                int zoom = in.readInt();
                ParcelWriter.enforceNoDataAvail(in);
                Tile tile = this.getTile(x, y, zoom);
                out.writeNoException();
                ParcelWriter.writeTypedObject(out, tile);
                return true;
            }
        }
        return false;
    }
}
