/*
 * Plain holder of two boxed Integer fields, so either may be null when a value is absent.
 */
package com.syvetor.basis.bean;

/**
 * Timeout in seconds of the first splash ad for one user group.
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
