/*
 * Binder IPC interface that asks a remote service for an identifier string. asInterface returns
 * the in-process implementation when the binder has one, and otherwise wraps the binder in Proxy2.
 * Proxy2.getOpenId writes the descriptor and three strings into a Parcel, sends transaction code 1
 * and reads back a string reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {

    public static abstract class OpenIdStub extends Binder implements IOpenId {
        /**
         * A null binder gives null. A local object is returned only if it also implements IOpenId;
         * any other binder gets a new proxy.
         */
        public static IOpenId asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && (iInterface instanceof IOpenId)) {
                return (IOpenId) iInterface;
            }
            Proxy2 proxyC = new Proxy2(iBinder);
            return proxyC;
        }

        public static class Proxy2 implements IOpenId {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                IBinder iBinder =  this.remote;
                return iBinder;
            }

            public String getOpenId(String str, String str2, String str3)
                    throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    parcelObtain.writeString(str);
                    parcelObtain.writeString(str2);
                    parcelObtain.writeString(str3);
                    // Flags 0 makes this a synchronous call. readException rethrows any exception
                    // the remote side wrote, before the reply string is read.
                    this.remote.transact(1, parcelObtain, parcelObtain2, 0);
                    parcelObtain2.readException();
                    String strReadString = parcelObtain2.readString();
                    return strReadString;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }
        }

    }


}
