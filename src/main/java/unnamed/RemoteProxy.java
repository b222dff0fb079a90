/*
 * Sends binder transactions for one interface descriptor. Callers take a descriptor-headed parcel
 * from createParcelWithToken, write their arguments, then hand it to transactAndRead or
 * transactOneway. Each of those recycles that request parcel, so it must not be touched afterward.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
   public final String descriptor;
   public final IBinder binder;

   public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.binder.transact(code, data, reply, 0);
         // Rethrows any exception the remote side wrote into the reply, before the caller reads
         // any results.
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      // The caller owns the returned reply and must recycle it after reading.
      return reply;
   }

   // Sends the given transaction code as a one-way call
   public final void transactOneway(int code, Parcel data) throws RemoteException {
      try {
         // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed and null is passed.
         this.binder.transact(code, data, (Parcel)null, 1);
      } finally {
         data.recycle();
      }

   }

   public final Parcel createParcelWithToken() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.descriptor);
      return parcel;
   }

   public RemoteProxy(IBinder binder, String descriptor) {
      this.binder = binder;
      this.descriptor = descriptor;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
