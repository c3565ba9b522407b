/*
 * Maps the network type reported by the utilcode NetworkUtils library to a display string, with
 * one decoded constant for each type. Each case decodes its own string, measures the time since
 * the method was entered, prints that time only past a fixed threshold, and then returns. The type
 * comes from NetworkUtils.getNetworkType().
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkNameHelper {

    /**
     * Every branch ends in a return, so no statement follows the switch. The default branch makes
     * sure each possible type produces a value.
     */
    public static String getNetworkName(Context context) {
        long startTime = System.currentTimeMillis();
        String networkName;
        // Switching on an enum reference throws NullPointerException if getNetworkType() returns
        // null.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_ETHERNET: {
                // Ethernet stores its string in its own local instead of networkName but follows
                // the same decode, time, print and return steps as every other case.
                String ethernetName = StringDecoder.decode(new byte[]{}, new byte[]{});
                // elapsed is measured from method entry, so it covers the getNetworkType() call as
                // well as the decode.
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1712037132126L;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return ethernetName;
            }
            case NETWORK_WIFI: {
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1712037132126L;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkName;
            }
            case NETWORK_4G: {
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1712037132126L;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkName;
            }
            case NETWORK_3G: {
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1712037132126L;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkName;
            }
            case NETWORK_2G: {
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1712037132126L;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkName;
            }
            // Unknown and no-connection types have their own cases instead of falling through to
            // default, so each can be given its own string.
            case NETWORK_UNKNOWN: {
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1712037132126L;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkName;
            }
            case NETWORK_NO: {
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1712037132126L;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkName;
            }
            // Reached for any NetworkType constant not listed above.
            default: {
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1712037132126L;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkName;
            }
        }
    }
}
