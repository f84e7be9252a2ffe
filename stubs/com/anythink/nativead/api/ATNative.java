// Stand-in for the TopOn ad SDK's native loader: each request loads one express ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdStatusInfo;

public class ATNative {

    private final ATNativeNetworkListener listener;
    private NativeAd ad;

    /**
     * Context and placement id are ignored here, whereas the SDK's loader requests ads for that
     * placement.
     */
    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new NativeAd();
            listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ad != null);
    }

    public NativeAd getNativeAd() {
        NativeAd taken = ad;
        ad = null;
        return taken;
    }
}
