package com.talratra.guang.base.net;

import java.io.Serializable;

/** Base of the beans that API answers are parsed into. */
public class BaseModel implements Serializable {
}
