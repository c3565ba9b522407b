/*
 * Defines a Binder IPC contract for six device-identifier queries and supplies both ends of it.
 * IDeviceIdStub is the service side: onTransact checks the interface token, dispatches by
 * transaction code to the abstract methods, and writes a no-exception marker followed by the
 * result. IDeviceIdProxy is the client side: each method writes the token and any package string,
 * transacts with the matching code, rethrows any remote exception and reads the result. Both sides
 * must agree on the descriptor, the codes and the order of values in each parcel.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 设备标识服务接口
 * 提供获取设备唯一标识符的方法
 */
public interface IDeviceIdService extends IInterface {
    String getOaid() throws RemoteException;

    String getVaid() throws RemoteException;

    boolean isSupported() throws RemoteException;

    String getAaid(String pkg) throws RemoteException;

    String getUdid(String pkg) throws RemoteException;

    boolean isLimited(String pkg) throws RemoteException;


    abstract class IDeviceIdStub extends Binder implements IDeviceIdService {
        /**
         * The proxy writes this as the interface token and the stub checks it with
         * enforceInterface, so both ends must hold the same text.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION in declaration order, getOaid
         * at +0 through isLimited at +5; the proxy repeats these offsets inline, so renumbering
         * here alone would route calls to the wrong method.
         */
        public static final int TRANSACTION_getOaid = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_getVaid = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_isSupported = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_getAaid = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_getUdid = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_isLimited = (IBinder.FIRST_CALL_TRANSACTION + 5);

        public IDeviceIdStub() {
            // Registering under DESCRIPTOR lets queryLocalInterface on this binder hand back this
            // object directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it is local and implements this
         * interface, or otherwise a new proxy that marshals every call; a fresh proxy is built on
         * each such call.
         */
        public static IDeviceIdService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDeviceIdService))) {
                return ((IDeviceIdService) iin);
            }
            return new IDeviceIdProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Unlisted codes fall through to Binder.onTransact; INTERFACE_TRANSACTION replies with
            // the descriptor without checking any token.
            switch (code) {
                case TRANSACTION_getOaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getOaid();
                    // The no-exception marker must come before the value, because the proxy calls
                    // readException before reading the result.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getVaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getVaid();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isSupported: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isSupported();
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0; the proxy reads any non-zero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getAaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // The package name is the only argument and is read right after the token, in
                    // the order the proxy writes it.
                    _arg0 = data.readString();
                    String _result = this.getAaid(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getUdid: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _result = this.getUdid(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isLimited: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.isLimited(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side that holds only the remote binder, so one proxy can serve any number of
         * calls.
         */
        public static class IDeviceIdProxy implements IDeviceIdService {
            private IBinder remote;

            public IDeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally even when transact
                // or readException throws; flags 0 makes the call wait for the reply.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION + 0, _data, _reply, 0);
                    // Reading the exception first turns a failure reported by the service into a
                    // thrown exception here, before the string is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getVaid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION + 2, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int counts as true, matching the 1 or 0 the stub writes.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getAaid(String pkg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The package string goes after the token, where the stub reads it following
                    // enforceInterface.
                    _data.writeString(pkg);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION + 3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getUdid(String pkg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION + 4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLimited(String pkg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION + 5, _data, _reply, 0);
                    _reply.readException();
                    // Non-zero means true, as in isSupported.
                    _result = ((0 != _reply.readInt()));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

}
