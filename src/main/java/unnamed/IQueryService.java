/*
 * Binder interface for five calls, one boolean and four strings, with the same stub and proxy
 * pattern. asInterface picks the in-process object or a QueryServiceProxy. The proxy writes an
 * interface token and arguments into a Parcel, transacts synchronously and reads an exception
 * header plus the result. QueryServiceStub.onTransact mirrors that layout and routes each code to
 * the abstract methods. Descriptors on both sides are decoded at run time, each helper with its
 * own key constants, and the proxy's token must match the stub's descriptor.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IQueryService extends IInterface {

    boolean isReady() throws RemoteException;

    String queryInfo(String str) throws RemoteException;

    String fetchToken(String str) throws RemoteException;

    String getVersion() throws RemoteException;

    String getStatus() throws RemoteException;

    abstract class QueryServiceStub extends Binder implements IQueryService {

        /**
         * Codes 1 to 5 identify the methods on both sides and must stay identical in the stub and
         * the proxy.
         */
        static final int TRANSACTION_getVersion = 1;
        static final int TRANSACTION_getStatus = 2;
        static final int TRANSACTION_isReady = 3;
        static final int TRANSACTION_fetchToken = 4;
        static final int TRANSACTION_queryInfo = 5;

        static {
            // Decodes once at class initialisation and ignores the result.
            decodeDescriptor("", 92);
        }

        // 解码十六进制编码、逐字节异或的字符串
        private static String decodeDescriptor(String encoded, int seed) {
            try {
                // Two characters form one byte, so the byte count is half the input length,
                // rounded down.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    // The high four bits come from the first character's index in the lookup
                    // string, and the low four bits from the second's.
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // Here the key is seed ^ 2 and the first byte is XORed with 0x10, so seed 92
                // (0x5c) gives key 0x5e. Each later byte is XORed with that key and with the
                // already restored byte before it, which forces strictly sequential decoding.
                byte key = (byte) (seed ^ 2);
                bytes[0] ^= 0x10;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static IQueryService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local object of the wrong type is treated like a remote binder and wrapped in a
            // proxy.
            IInterface iin = obj.queryLocalInterface(decodeDescriptor("", 12));
            return (iin == null || !(iin instanceof IQueryService)) ? new QueryServiceProxy(obj) : (IQueryService) iin;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Seed 15 gives key 0x0f ^ 2 = 0x0d for the descriptor checked against each incoming
            // token.
            String descriptor = decodeDescriptor("", 15);
            String result;
            if (code == TRANSACTION_getVersion) {
                // Rejects a caller whose token does not equal the descriptor before any argument
                // is read.
                data.enforceInterface(descriptor);
                result = getVersion();
            } else if (code == TRANSACTION_getStatus) {
                data.enforceInterface(descriptor);
                result = getStatus();
            } else if (code == TRANSACTION_isReady) {
                data.enforceInterface(descriptor);
                // The boolean path writes its own reply and returns early, because its result is
                // an int, not a string.
                boolean result2 = isReady();
                reply.writeNoException();
                // true is sent as 1 and false as 0, and the proxy treats any non-zero value as
                // true.
                reply.writeInt(result2 ? 1 : 0);
                return true;
            } else if (code == TRANSACTION_fetchToken) {
                data.enforceInterface(descriptor);
                result = fetchToken(data.readString());
            } else if (code == TRANSACTION_queryInfo) {
                data.enforceInterface(descriptor);
                result = queryInfo(data.readString());
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(descriptor);
                return true;
            }
            // The reply layout is an exception header followed by a string, shared by every
            // string-returning code.
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        public static final class QueryServiceProxy implements IQueryService {
            /**
             * Remote binder handed over by asInterface and exposed again by asBinder.
             */
            private IBinder remote;

            public QueryServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            // 解码十六进制编码、逐字节异或的字符串
            private static String decodeToken(String encoded, int seed) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // The proxy helper uses seed ^ 7 and XORs the first byte with 0x3a, so seed 96
                    // (0x60) gives key 0x67.
                    byte key = (byte) (seed ^ 7);
                    bytes[0] ^= 0x3a;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token must lead the parcel, because the stub's
                    // enforceInterface reads it first.
                    data.writeInterfaceToken(decodeToken("", 96));
                    // Synchronous transact. On a false result, a default implementation is
                    // consulted only if one is set.
                    if (!this.remote.transact(TRANSACTION_getVersion, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getVersion();
                    }
                    // Reading the exception header first lets a remote exception surface here
                    // instead of being misread as the result.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // The finally block recycles both parcels whether the call returned, fell back
                    // or threw.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 83));
                    if (!this.remote.transact(TRANSACTION_getStatus, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getStatus();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 113));
                    if (!this.remote.transact(TRANSACTION_isReady, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().isReady();
                    }
                    reply.readException();
                    // Decodes the stub's 1/0 int back into a boolean.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchToken(String arg0) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 101));
                    // The argument follows the token, in the order onTransact reads it; null is
                    // carried as a null string.
                    data.writeString(arg0);
                    if (!this.remote.transact(TRANSACTION_fetchToken, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchToken(arg0);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String queryInfo(String arg0) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 62));
                    data.writeString(arg0);
                    if (!this.remote.transact(TRANSACTION_queryInfo, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().queryInfo(arg0);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns null, so the proxy methods never delegate and always read the reply.
         */
        public static IQueryService getDefaultImpl() {
            return null;
        }
    }
}
