// Stand-in for the mediation ad SDK (an ad service, not rebuilt): the reward a finished reward video
// gives; it carries nothing here.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
