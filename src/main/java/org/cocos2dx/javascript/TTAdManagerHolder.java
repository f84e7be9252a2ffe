/*
 * Forwards reward-video loading to ToponManagerHolder and holds a shared static currentTime
 * counter.
 */
package org.cocos2dx.javascript;

public class TTAdManagerHolder {

    /**
     * Starts at 0; the tests expect it to be between 24 and 75 five seconds after a reward.
     */
    public static int currentTime;

    public static void loadRewardVideoAd() {
        ToponManagerHolder.loadRewardVideoAd();
    }
}
