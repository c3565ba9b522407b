/*
 * Lets a subclass detach itself on ON_DESTROY. The owner must pass setLifecycle() the same
 * Lifecycle it registered the observer on; otherwise onLifecycleDestroy() has nothing to remove.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 在所观察的生命周期销毁时自动注销的观察者
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleObserver {

    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }
}
