/*
 * Defines a Binder interface that carries one MessageSnapshot from one process to another. The
 * sending side calls onSnapshot on a proxy, which writes an interface token, a presence flag and
 * the snapshot into a parcel and sends it one-way; the receiving side's stub checks the token,
 * rebuilds the snapshot and calls its own onSnapshot. Both sides must agree on the descriptor, the
 * transaction code and this field order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadIpcCallback extends IInterface {

    void onSnapshot(MessageSnapshot snapshot) throws RemoteException;

    abstract class FileDownloadCallbackStub extends Binder implements FileDownloadIpcCallback {
        /**
         * Both writeInterfaceToken and enforceInterface compare against this string, so a peer
         * using any other descriptor is rejected.
         */
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        public static final int TRANSACTION_onSnapshot = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public FileDownloadCallbackStub() {

            // Registering the local interface lets queryLocalInterface hand back this object to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);

        }

        public static FileDownloadIpcCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the stub itself is returned and calls are plain method calls
            // with no parceling; otherwise a proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof FileDownloadIpcCallback))) {
                return (FileDownloadIpcCallback) iin;
            }
            return new FileDownloadCallbackProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSnapshot:
                    data.enforceInterface(DESCRIPTOR);
                    MessageSnapshot _arg0;
                    // A leading 0 means the sender passed null, so no snapshot bytes follow.
                    if ((0 != data.readInt())) {
                        _arg0 = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onSnapshot(_arg0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class FileDownloadCallbackProxy implements FileDownloadIpcCallback {
            private IBinder remote;

            public FileDownloadCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSnapshot(MessageSnapshot snapshot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((snapshot != null)) {
                        _data.writeInt(1);
                        snapshot.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // One-way with no reply parcel: the call returns without waiting for the
                    // receiver, and errors thrown there do not come back to the caller.
                    this.remote.transact(TRANSACTION_onSnapshot, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the pooled parcel is returned even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }
}
