// Stand-in for the MSA OAID SDK's IIdentifierListener (com.bun.miitmdid): the SDK is not served on Maven Central.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
