/*
 * A Binder interface with two calls: getValue returns a string and isEnabled returns a boolean.
 * BinderStub is the service side. Its onTransact checks the interface token, dispatches code 1 to
 * getValue and code 2 to isEnabled, and writes a no-exception marker before the result.
 * asInterface returns the object itself when the binder is local and otherwise wraps it in
 * BinderProxy. BinderProxy writes the token, sends the matching code and reads the reply in the
 * same order. Each class computes its descriptors with its own private decode routine.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteConfigService extends IInterface {
    String getValue() throws RemoteException;
    boolean isEnabled() throws RemoteException;

    public static abstract class BinderStub extends Binder implements RemoteConfigService {
        static {
            // Runs decode once when the class loads and discards the result.
            decode("", 17);
        }

        public static RemoteConfigService asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) return null;
            // A non-null match means the service lives in this process, so calls go straight to
            // the object without parceling.
            IInterface queryInterface = iBinder.queryLocalInterface(decode("", 69));
            if (queryInterface != null && (queryInterface instanceof RemoteConfigService)) {
                return (RemoteConfigService) queryInterface;
            }
            // Any other binder, including a remote one, is wrapped so each call goes through
            // transact.
            return new BinderProxy(iBinder);
        }

        // Turns character pairs into bytes, then undoes the XOR chaining between neighbouring bytes.
        private static String decode(String s, int key) {
            try {
                // Two characters make one byte, so an odd trailing character is ignored: for
                // example, seven characters give three bytes.
                int length = s.length() / 2;
                char[] chars = s.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    // The first character of each pair sets the high four bits and the second sets
                    // the low four bits.
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // The key is mixed with a class-specific constant, so BinderStub and BinderProxy
                // decode the same input differently.
                byte mask = (byte) (key ^ 0x26);
                // The first byte is XORed only with a fixed constant. Each later byte is XORed
                // with the mask and the already decoded previous byte, so the bytes must be
                // decoded in order.
                bytes[0] ^= 0x7c;
                byte previous = bytes[0];
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Decoded again on every transaction, including the descriptor query.
            String descriptor = decode("", 121);
            switch (i) {
                case 1:
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor, so getValue is never reached for a mismatched caller.
                    parcel.enforceInterface(descriptor);
                    String value = getValue();
                    // The marker must precede the result because the proxy calls readException
                    // before reading the value.
                    parcel2.writeNoException();
                    parcel2.writeString(value);
                    return true;
                case 2:
                    parcel.enforceInterface(descriptor);
                    boolean enabled = isEnabled();
                    parcel2.writeNoException();
                    // The boolean is sent as an int, 1 or 0, matching readInt() != 0 on the proxy
                    // side.
                    parcel2.writeInt(enabled ? 1 : 0);
                    return true;
                // Answers the descriptor query without checking a token.
                case IBinder.INTERFACE_TRANSACTION:
                    parcel2.writeString(descriptor);
                    return true;
                default:
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public static final class BinderProxy implements RemoteConfigService {
            /**
             * Every proxy call is sent through this binder, and asBinder returns it.
             */
            private IBinder mRemote;
            public BinderProxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            // Turns character pairs into bytes, then undoes the XOR chaining between neighbouring bytes.
            private static String decode(String s, int key) {
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Same steps as the stub's decode, but with different constants.
                    byte mask = (byte) (key ^ 0x38);
                    bytes[0] ^= 0x7a;
                    byte previous = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final String getValue() throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decode("", 124));
                    // Flag 0 makes the call wait for the service's reply.
                    boolean transact = mRemote.transact(1, obtain, obtain2, 0);
                    // getDefaultImpl always returns null, so a false transact result never takes
                    // this fallback and goes on to readException.
                    if (!transact && BinderStub.getDefaultImpl() != null) {
                        return BinderStub.getDefaultImpl().getValue();
                    }
                    // Rethrows an exception the service side wrote before the result is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token from decode has to match the stub's descriptor for
                    // enforceInterface to accept the call.
                    obtain.writeInterfaceToken(decode("", 27));
                    boolean transact = mRemote.transact(2, obtain, obtain2, 0);
                    if (!transact && BinderStub.getDefaultImpl() != null) {
                        return BinderStub.getDefaultImpl().isEnabled();
                    }
                    obtain2.readException();
                    // Any non-zero int counts as true.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Always null, so neither proxy method ever delegates to a default implementation.
         */
        public static RemoteConfigService getDefaultImpl() { return null; }
    }
}
