// Stand-in for the Kuaishou ad SDK's KsImage (com.kwad.sdk.api): the SDK is not served on Maven Central.
package com.kwad.sdk.api;

public class KsImage {

    private final String imageUrl;

    KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
