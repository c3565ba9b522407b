/*
 * Binder interface for three string-returning calls across processes. asInterface returns the
 * local object when the binder lives in this process and otherwise wraps it in LookupServiceProxy,
 * which packs each call into a Parcel and sends it with transact. On the receiving side,
 * LookupServiceStub.onTransact checks the interface token, dispatches on the transaction code to
 * the abstract methods and writes the result back. Both sides decode their descriptor strings at
 * run time with private helpers, and the proxy's token must equal the stub's descriptor for a call
 * to be accepted.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILookupService extends IInterface {

    String lookupValue(String str) throws RemoteException;

    String lookupName(String str) throws RemoteException;

    String getVersion() throws RemoteException;

    abstract class LookupServiceStub extends Binder implements ILookupService {

        /**
         * Transaction codes shared by the stub and the proxy. A call reaches the right method only
         * when both sides use the same number, so renumbering breaks peers built against the old
         * values.
         */
        static final int TRANSACTION_getVersion = 1;
        static final int TRANSACTION_lookupValue = 2;
        static final int TRANSACTION_lookupName = 3;

        static {
            // Runs the decoder once when the class is initialised and discards the result.
            decodeDescriptor("", 116);
        }

        public static ILookupService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface yields an object only when the binder was created in this
            // process with a matching descriptor. Any other result, including an object that does
            // not implement this interface, falls back to a proxy.
            IInterface iin = obj.queryLocalInterface(decodeDescriptor("", 104));
            return (iin == null || !(iin instanceof ILookupService)) ? new LookupServiceProxy(obj) : (ILookupService) iin;
        }

        // 解码十六进制编码、逐字节异或的字符串
        private static String decodeDescriptor(String encoded, int seed) {
            // Any failure, such as an unknown charset name or input too short to supply a first
            // byte, is printed and returned as an empty string rather than thrown.
            try {
                // Each output byte takes two input characters, and integer division drops an odd
                // trailing character.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index << 1;
                    // The first character's position in the lookup string supplies the high four
                    // bits, and the second's position supplies the low four.
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // Chained XOR: each byte is restored from its encoded value, the previously
                // restored byte and a key derived from the seed. Seed 116 gives key 116 ^ 0x71 =
                // 0x05, so a restored first byte 0x41 followed by an encoded 0x20 yields 0x41 ^
                // 0x20 ^ 0x05 = 0x64. Bytes must therefore be processed left to right.
                byte key = (byte) (seed ^ 0x71);
                bytes[0] ^= 0x7a;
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

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded again on every incoming transaction.
            String descriptor = decodeDescriptor("", 30);
            String result;
            if (code == TRANSACTION_getVersion) {
                // enforceInterface rejects a parcel whose leading token differs from the
                // descriptor. It also moves the read position past the token, so the arguments can
                // be read next.
                data.enforceInterface(descriptor);
                result = getVersion();
            } else if (code == TRANSACTION_lookupValue) {
                data.enforceInterface(descriptor);
                result = lookupValue(data.readString());
            } else if (code == TRANSACTION_lookupName) {
                data.enforceInterface(descriptor);
                result = lookupName(data.readString());
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(descriptor);
                return true;
            }
            // The reply holds an exception header followed by the string, the order in which the
            // proxy calls readException and readString.
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        public static final class LookupServiceProxy implements ILookupService {
            /**
             * Binder handle passed in by asInterface; every call goes through it, and asBinder
             * returns it.
             */
            private IBinder remote;

            public LookupServiceProxy(IBinder remote) {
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
                    // The proxy's key uses seed ^ 0x26 and XORs the first byte with 0x11, unlike
                    // the stub's 0x71 and 0x7a, so the two helpers are not interchangeable.
                    byte key = (byte) (seed ^ 0x26);
                    bytes[0] ^= 0x11;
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
                    // The token is written first and the arguments after it, matching the order in
                    // which onTransact reads them.
                    data.writeInterfaceToken(decodeToken("", 100));
                    // Flag 0 makes a synchronous call that waits for the reply. A false result
                    // from transact goes to the default implementation only when one is set.
                    if (!this.remote.transact(TRANSACTION_getVersion, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getVersion();
                    }
                    // readException rethrows any exception the remote side wrote into the reply
                    // header.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled on every path, including the early return and
                    // thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String lookupValue(String arg0) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 54));
                    // A null argument is written as a null marker and arrives as null at the
                    // stub's readString.
                    data.writeString(arg0);
                    if (!this.remote.transact(TRANSACTION_lookupValue, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().lookupValue(arg0);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String lookupName(String arg0) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 45));
                    data.writeString(arg0);
                    if (!this.remote.transact(TRANSACTION_lookupName, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().lookupName(arg0);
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
         * Returns null, so each proxy method reads the reply even when transact reports failure.
         */
        public static ILookupService getDefaultImpl() {
            return null;
        }
    }
}
