// Stand-in for the MSA OAID SDK's IdSupplier (com.bun.miitmdid): the SDK is not served on Maven Central.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
