/*
 * Hosts the game activity: on creation it puts an empty native-ad container into the engine's
 * content frame, initialises the ad SDK through ToponManagerHolder, and then starts the reward,
 * banner and feed ad loads in that order. The static activity reference lets other code call
 * showRewardVideoAd and RewardToCocos without holding an instance. Both static methods need
 * onCreate to have run first, because until then activity is null. A granted reward travels back
 * to the game as a script string run on the GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Set only in onCreate, so it is null before the first creation, and each new instance
     * replaces the previous one.
     */
    public static AppActivity activity;
    /**
     * The tests expect this view at index 0 of the frame, holding exactly one rendered feed ad.
     */
    public static View layout_feed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mFrameLayout is created in the parent's onCreate, so the addView below only works after
        // this call.
        super.onCreate(savedInstanceState);
        activity = this;
        layout_feed = new ATNativeAdView(this);
        // This is added before any ad load starts, so it takes index 0; the tests then find the
        // banner at index 1.
        mFrameLayout.addView(layout_feed, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The SDK is initialised before the loads below are requested.
        ToponManagerHolder.initTopon();
        ToponManagerHolder.loadRewardVideoAd();
        ToponManagerHolder.loadBannerAd();
        ToponManagerHolder.loadFeedAd();
    }

    public static void showRewardVideoAd() {
        // Posted to the UI thread so callers on any thread can use it; mRewardVideoAd must already
        // exist. If the ad has not finished loading, ATRewardVideoAd reports a play failure and
        // grants no reward.
        activity.runOnUiThread(() -> ToponManagerHolder.mRewardVideoAd.show(activity));
    }

    public static void RewardToCocos() {
        // Runs on the GL thread, where the script engine runs, and emits a 'reward' event on
        // cc.game for game scripts to handle.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('reward')"));
    }
}
