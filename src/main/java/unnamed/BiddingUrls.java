/*
 * Builds three endpoint URLs once, at class initialization, by appending two StringDecoder
 * segments to the channel base from DeviceInfoBuilder.getChannel; baseUrl is declared first, so it
 * is set before they read it.
 */
package unnamed;

public class BiddingUrls {

    private static final String baseUrl = DeviceInfoBuilder.getChannel();
    public static final String bidUrl = baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportUrl = baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logUrl = baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
}
