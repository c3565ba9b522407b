package com.syvetor.basis.componentprovider.push;

/** The framework's push service, as the component manager hands it out (ComponentManager.PushProvider). */
public interface IPushService {
}
