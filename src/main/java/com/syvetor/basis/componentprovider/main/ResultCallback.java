/*
 * An abstract class rather than an interface, so implementers subclass it and override the single
 * onResult.
 */
package com.syvetor.basis.componentprovider.main;

/** Hands a result of type T back to whoever asked for it. */
public abstract class ResultCallback<T> {

    public abstract void onResult(T data);
}
