// Stand-in for the Kuaishou ad SDK's AdInfo (com.kwad.sdk.core.response.model): the SDK is not served on Maven
// Central. The ad's base info, which the loaders read by reflection from the SDK's ad objects.
package com.kwad.sdk.core.response.model;

public class AdInfo {

    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
