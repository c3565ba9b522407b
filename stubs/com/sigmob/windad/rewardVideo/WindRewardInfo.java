// Stand-in for the Sigmob ad SDK's WindRewardInfo (com.sigmob.windad.rewardVideo): the SDK is not served on Maven Central.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {

    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
