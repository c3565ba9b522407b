/*
 * Abstracts one HTTP request. Callers set the method and headers, call execute, read the response
 * code, headers and body stream, and then disconnect.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    /**
     * Integer method codes for callers, while setMethod itself takes a method name string.
     */
    public static final int METHOD_POST = 1;

    public static final int METHOD_GET = 0;

    public boolean setMethod(final String method) throws ProtocolException;

    public void addHeader(final String name, final String value);

    public void execute() throws IOException;

    public InputStream getInputStream() throws IOException;

    public int getResponseCode() throws IOException;

    public String getResponseHeaderField(final String headerField);

    public Map<String, List<String>> getRequestProperties();

    public void disconnect();

    public Map<String, List<String>> getResponseHeaders();

    /**
     * Lets an implementation report whether a cached response for the URL is still usable for the
     * given cache time.
     */
    boolean isCacheValid(final String url,final long cacheTime);
}
