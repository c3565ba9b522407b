// Stand-in for the Kuaishou ad SDK's AdTemplate (com.kwad.sdk.core.response.model): the SDK is not served on Maven
// Central. Holds the infos of the ads one answer carries.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {

    public List<AdInfo> adInfoList = new ArrayList<>();
}
