// Stand-in for the Kuaishou ad SDK's internal KSAdVideoPlayConfigImpl (com.kwad.components): the SDK is not served
// on Maven Central. The play settings a native ad's video view takes.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
}
