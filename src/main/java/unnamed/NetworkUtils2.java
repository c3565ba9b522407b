/*
 * Finds the device's current IPv4 address as a string, based on the type of the active network. A
 * mobile connection is answered by scanning network interfaces, and a Wi-Fi connection by
 * formatting the integer address that WifiManager reports. Any other type, or no connected
 * network, gives null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils2 {

    public static String getActiveIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils4.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only a connected mobile or Wi-Fi network yields an address; other network types fall
        // through to null.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) AppUtils4.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return formatIpv4(wifiManager.getConnectionInfo().getIpAddress());
            }
        }
        return null;
    }

    /**
     * Reads the int low byte first, in the order WifiManager stores it: 0x0100A8C0 gives 192, 168,
     * 0, 1 in that order between the separators. Masking with 0xFF drops the sign bits that the
     * arithmetic shift brings in, and >> binds tighter than & in the last term.
     */
    public static String formatIpv4(int address) {
        return (address & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((address >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((address >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (address >> 24 & 0xFF);
    }

    public static String getMobileIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils4.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // Returns the first non-loopback IPv4 address over all interfaces, not only
                    // the cellular one, so interface order decides the result when several
                    // qualify.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddress.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    // A SocketException ends the scan, and the method then returns null.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


}
