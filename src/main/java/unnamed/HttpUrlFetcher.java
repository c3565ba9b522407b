/*
 * Performs a blocking HTTP GET or POST described by a RequestBuilder2 and returns the response
 * body as one string. execute opens the connection through openConnection2, which uses GET only
 * when the method equals "GET" in any letter case, and POST otherwise. GET carries the URL-encoded
 * parameters in the query string, while POST writes the same encoding as the request body. Status
 * codes outside 2xx become an HttpException, and isLargeFile reports false to the AdLoadTask base.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpUrlFetcher extends AdLoadTask {

    /**
     * 构建 get 请求连接
     */
    private HttpURLConnection buildGetConnection(RequestBuilder2 requestBuilder) throws IOException {
        // The parameters go after a '?' only when the map is non-empty; for url "/a" and {k=v},
        // the final URL is "/a?k=v". getQueryParams must return a map here, since size() is called
        // on it.
        StringBuilder stringBuilder = new StringBuilder(requestBuilder.getUrl());
        Map<String, String> params = requestBuilder.getQueryParams();
        if (params.size() > 0) {
            stringBuilder.append("?");
            stringBuilder.append(buildQueryString(params));
        }
        String url = stringBuilder.toString();
        URL httpUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("GET");
        Map<String, String> headers = requestBuilder.getHeaders();
        applyHeaders(headers, connection);

        // The connection is opened before it is returned, so execute can read the status straight
        // away.
        connection.connect();
        return connection;
    }

    private HttpURLConnection buildPostConnection(RequestBuilder2 requestBuilder) throws IOException {
        URL httpUrl = new URL(requestBuilder.getUrl());
        HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
        // Output is enabled so the body can be written. Headers are applied before getOutputStream
        // because writing the body starts the request, and request properties can no longer be set
        // after that.
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("POST");

        Map<String, String> headers = requestBuilder.getHeaders();
        applyHeaders(headers, connection);

        Map<String, String> params = requestBuilder.getQueryParams();
        String queryString = buildQueryString(params);
        // The body is the form-encoded parameter string in UTF-8, for example a=1&b=2; an empty or
        // null map sends an empty body.
        connection.getOutputStream().write(queryString.getBytes("utf-8"));
        return connection;
    }

    /**
     * Each key and value is URL-encoded in UTF-8 and joined as key=value, with '&' after each
     * pair. A null value becomes the text "null" through String.valueOf, and pairs follow the
     * map's key iteration order.
     */
    private String buildQueryString(Map<String, String> paramMap) throws IOException {
        if (paramMap == null || paramMap.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : paramMap.keySet()) {
            stringBuilder.append(URLEncoder.encode(key, "utf-8")).append("=").append(URLEncoder.encode(String.valueOf(paramMap.get(key)), "utf-8")).append("&");
        }
        // This point is reached only with at least one entry, so there is always a trailing '&' to
        // remove.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Copies every header into the connection; a null map would throw here, so getHeaders must
     * return a map.
     */
    private void applyHeaders(Map<String, String> headers, HttpURLConnection connection) {
        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }
    }

    private HttpURLConnection openConnection2(RequestBuilder2 request) throws IOException {
        HttpURLConnection connection;
        // Any method other than GET, such as PUT or DELETE, is sent as a POST.
        if (request.getMethod().equalsIgnoreCase("GET")) {
            connection = buildGetConnection(request);
        } else {
            connection = buildPostConnection(request);
        }
        return connection;
    }


    @Override
    public boolean isLargeFile() {
        return false;
    }

    @Override
    public String execute(RequestBuilder2 request) throws Exception {
        HttpURLConnection connection = openConnection2(request);
        // getResponseCode sends the request if it has not been sent yet and blocks until the
        // status line arrives.
        int responseCode = connection.getResponseCode();
        // Only codes 200 to 299 count as success; a 304 or 404, for example, disconnects and
        // throws an HttpException with the code and message.
        if (!(responseCode >= 200 && responseCode < 300)) {
            connection.disconnect();
            throw new HttpException(responseCode, connection.getResponseMessage());
        }

        InputStream inputStream = connection.getInputStream();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        String line;
        StringBuilder stringBuilder = new StringBuilder();
        // readLine strips line breaks, so a multi-line body comes back joined without any
        // newlines.
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line);
        }

        connection.disconnect();

        return stringBuilder.toString();
    }
}
