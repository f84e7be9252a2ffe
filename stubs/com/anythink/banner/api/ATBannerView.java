// Stand-in for the TopOn ad SDK's banner: a grey frame once loaded; a tap on it stands for its close button.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

public class ATBannerView extends FrameLayout {

    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(v -> listener.onBannerClose(new ATAdInfo()));
    }

    /**
     * Empty here, so the id is ignored; the SDK's banner loads ads for the placement set this way.
     */
    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            setBackgroundColor(Color.GRAY);
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo());
        });
    }
}
