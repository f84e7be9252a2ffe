// Stand-in for the TopOn ad SDK's native ad: renders a plain "Ad" label and reports its impression on prepare.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {

    private ATNativeEventListener listener;

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        TextView ad = new TextView(view.getContext());
        ad.setText("Ad");
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setTextColor(Color.BLACK);
        view.removeAllViews();
        view.addView(ad);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo info) {
        if (listener != null) listener.onAdImpressed(view, new ATAdInfo());
    }

    public void destory() {
        listener = null;
    }
}
