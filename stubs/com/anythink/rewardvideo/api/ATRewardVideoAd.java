// Stand-in for the TopOn ad SDK's reward video: a loaded ad plays to its end at once on show.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {

    private ATRewardVideoListener listener;
    private boolean loaded;

    /**
     * Both arguments are ignored here; the SDK's reward video loads ads for the given placement.
     */
    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo();
        if (!loaded) {
            listener.onRewardedVideoAdPlayFailed(new AdError("ad not loaded"), info);
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
