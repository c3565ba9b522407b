package com.talratra.guang.base.services.function;

import unnamed.ResultCallback3;
import unnamed.SuccessCallback;

/** The in-app purchase function of the SDK (the members its callers use so far). */
public interface FunctionInnerBuy {

    /** Checks a user token with the server; the token is kept once the server accepts it. */
    void verifyToken(String token, SuccessCallback<String> successCallback, ResultCallback3 errorCallback);
}
