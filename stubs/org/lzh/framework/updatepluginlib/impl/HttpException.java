// Stand-in for org.lzh.framework.updatepluginlib (UpdatePlugin library, not served on Maven Central):
// the HTTP error that the update check and download raise on a non-2xx answer.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {

    public HttpException(int code, String errorMsg) {
        super(String.format("HTTP %s: %s", code, errorMsg));
    }
}
