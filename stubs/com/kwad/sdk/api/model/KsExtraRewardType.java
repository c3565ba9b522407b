// Stand-in for the Kuaishou ad SDK's KsExtraRewardType (com.kwad.sdk.api.model): the SDK is not served on Maven
// Central. Marks an int as an extra-reward type.
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
