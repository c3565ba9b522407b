/*
 * Adds no fields of its own; both constructors pass straight through to StarbabaServerError.
 */
package com.syvetor.basis.net;

/** The server error the base framework's JSON requests deliver. */
public class CommonServerError extends StarbabaServerError {

    public CommonServerError() {
        super();
    }

    public CommonServerError(String detail) {
        super(detail);
    }
}
