/*
 * A mutable holder for an HTTP request's method, URL, headers and query parameters, whose setters
 * return this so calls can be chained.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder2 {
    private Map<String, String> headers;
    /**
     * Stays GET until setMethod is called.
     */
    private String method = "GET";
    private Map<String, String> queryParams;
    private String url;

    public Map<String, String> getHeaders() {
        // Created lazily, and the live field is returned, so callers can add headers straight into
        // it.
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        return this.headers;
    }

    public RequestBuilder2 setMethod(String str) {
        this.method = str;
        return this;
    }

    public RequestBuilder2 setUrl(String str) {
        this.url = str;
        return this;
    }

    /**
     * Replaces the whole map; passing null makes the next getQueryParams create an empty one.
     */
    public RequestBuilder2 setQueryParams(Map<String, String> map) {
        this.queryParams = map;
        return this;
    }

    public Map<String, String> getQueryParams() {
        if (this.queryParams == null) {
            this.queryParams = new HashMap<>();
        }
        return this.queryParams;
    }

    /**
     * Has no default; it is null until setUrl is called.
     */
    public String getUrl() {
        return this.url;
    }

    public String getMethod() {
        return this.method;
    }

    public RequestBuilder2 setHeaders(Map<String, String> map) {
        this.headers = map;
        return this;
    }
}
