/*
 * A server error type for the ad SDK that adds nothing to StarbabaServerError except its own type.
 */
package com.talratra.guang.base.net;

import com.syvetor.basis.net.StarbabaServerError;

/** The ad SDK's server error: the answer's error code and message, as the framework's server error carries them. */
public class YGServerError extends StarbabaServerError {

    public YGServerError() {
        super();
    }
}
