/*
 * Extends VolleyError so it can travel through Volley's error path. Its fields start at 0 or null
 * and are filled by setters after construction.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** A server answer that carried an error: its status, error code, message and the raw response. */
public class StarbabaServerError extends VolleyError {

    private int status;
    private int errorCode;
    private String message;
    private String response;

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // A message set through setMessage wins. While that is null, the detail given to the
        // constructor is returned instead, or null.
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
