/*
 * Sends a map of string fields as a URL-encoded form body to a URL and logs each line of the
 * response. postForm builds key=value pairs joined by '&', gets a connection from openConnection,
 * writes the body, then reads the reply. openConnection installs a socket factory from a new
 * SSLContext on HTTPS connections and sets connect and read timeouts. Any I/O or TLS setup failure
 * propagates to the caller as a checked exception.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpFormPoster {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Applied separately to connecting and to each read, so a slow response can take longer than
     * 3000 ms in total.
     */
    private static final int TIMEOUT_MS = 3000;

    public HttpFormPoster() {
    }

    public static void postForm(Map<?, ?> fields, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection conn = openConnection(url);
        StringBuilder sb = new StringBuilder();
        // Keys and values are cast to String, so a map holding another type throws
        // ClassCastException. Pairs follow the map's key iteration order.
        Iterator<?> i = fields.keySet().iterator();

        while (i.hasNext()) {
            // A separator goes before every pair but the first. For a map iterating a=1 then b=2,
            // the body is a=1&b=2.
            if (sb.length() != 0) {
                sb.append('&');
            }

            String key = (String) i.next();
            sb.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            sb.append('=');
            sb.append(URLEncoder.encode((String) fields.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // Output must be enabled before getOutputStream is called; for HTTP this also turns the
        // request into a POST.
        conn.setDoOutput(true);
        // The writer uses the default charset, but the URL-encoded body is plain ASCII, so the
        // bytes sent are the same.
        OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
        Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(sb.toString());
        writer.flush();
        writer.close();
        Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reading the response completes the exchange. An HTTP error status surfaces here as an
        // IOException.
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

        String line;
        while ((line = reader.readLine()) != null) {
            Logger5.debug(TAG, line);
        }

        reader.close();
    }

    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection conn = url.openConnection();
        if (conn instanceof HttpsURLConnection) {
            // A new context is built for each connection, with an empty key manager array so no
            // client certificate is offered.
            SSLContext context = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // null selects the platform's default trust managers
            context.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory socketFactory = context.getSocketFactory();
            ((HttpsURLConnection) conn).setSSLSocketFactory(socketFactory);
        }

        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        return conn;
    }
}
