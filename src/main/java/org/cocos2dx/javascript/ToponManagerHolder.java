/*
 * Wires the AnyThink (TopOn) ad SDK into the Cocos activity through static methods that all use
 * AppActivity.activity as their context. initTopon is meant to run before any load method, since
 * each one builds an SDK object against that activity. Rewarded video forwards each reward to
 * Cocos through AppActivity.RewardToCocos. When the video is closed, it starts a cooldown
 * countdown that is published in TTAdManagerHolder.currentTime. The banner is added to the
 * activity's frame layout and removed when the user closes it. Native ads reuse one ATNative
 * loader across calls and render each newly loaded ad into the layout_feed view, destroying the ad
 * it replaces.
 */
package org.cocos2dx.javascript;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

public class ToponManagerHolder {

    /**
     * App credentials and per-format placement IDs passed to the SDK; the splash ID is not read by
     * any method here.
     */
    private static String TopOnAppID = "YOUR_TOPON_APP_ID";
    private static String TopOnAppKey = "YOUR_TOPON_APP_KEY";
    private static String bannerTopOnPlacementID = "YOUR_BANNER_PLACEMENT_ID";
    private static String nativeTopOnPlacementID = "YOUR_NATIVE_PLACEMENT_ID";
    private static String rewardTopOnPlacementID = "YOUR_REWARD_PLACEMENT_ID";
    private static String splashTopOnPlacementID = "YOUR_SPLASH_PLACEMENT_ID";

    //初始化TopOn的SDK
    public static void initTopon() {
        ATSDK.init(AppActivity.activity, TopOnAppID, TopOnAppKey);
    }

    /**
     * Replaced on every loadRewardVideoAd call, so it refers to the most recent request.
     */
    public static ATRewardVideoAd mRewardVideoAd;
    public static void loadRewardVideoAd() {
        mRewardVideoAd = new ATRewardVideoAd(AppActivity.activity, rewardTopOnPlacementID);
        mRewardVideoAd.load();
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e("MIAO","onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Log.e("MIAO","onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            // Closing a video triggers a reload through TTAdManagerHolder and starts a random
            // cooldown.
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                TTAdManagerHolder.loadRewardVideoAd();
                // The duration is random()*50000+30000 ms, so it runs from 30 seconds to just
                // under 80 seconds, ticking once a second.
                CountDownTimer countDownTimer = new CountDownTimer((long) (Math.random()*50000+30000), 1000) {
                    @Override
                    public void onTick(long l) {
                        // The cast applies to l before dividing, so integer division truncates:
                        // for example, l = 45678 ms publishes 45 seconds.
                        TTAdManagerHolder.currentTime = (int) l/1000;
                        Log.i("MIAO","剩余时间："+TTAdManagerHolder.currentTime);
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

            }

            @Override
            public void onReward(ATAdInfo entity) {
                AppActivity.RewardToCocos(); //获得奖励，通知cocos
            }
        });
    }

    /**
     * 加载AT的横幅banner
     */
    public static void loadBannerAd() {
        // Each call builds a new banner view, and earlier banners stay attached until they are
        // closed.
        ATBannerView bannerView = new ATBannerView(AppActivity.activity);
        bannerView.setPlacementId(bannerTopOnPlacementID);
        int width = UIUtils.getScreenWidthInPx(AppActivity.activity);
        // Full screen width in pixels, with a fixed height of 100 pixels.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, 100));
        // The view is attached before loadAd, so the ad already has a container when it arrives.
        AppActivity.activity.mFrameLayout.addView(bannerView);
        bannerView.loadAd();
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e("MIAO","onBannerFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {

            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // The getParent check stops removeView from running on a view that is already
                // detached.
                if (null != bannerView && bannerView.getParent() != null) {
                    AppActivity.activity.mFrameLayout.removeView(bannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e("MIAO","onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
    }

    /**
     * State shared between loadFeedAd and its listener: the single loader, the ad currently shown,
     * the target view and the prepare info.
     */
    static ATNative atNative;
    static NativeAd mNativeAd;
    static ATNativeAdView mATNativeAdView;
    static ATNativePrepareInfo nativePrepareInfo;
    /**
     * 加载AT的原生广告
     */
    public static void loadFeedAd() {
        // The loader is created only on the first call; later calls reuse it and only issue a new
        // request.
        if(atNative == null) {
            atNative = new ATNative(AppActivity.activity, nativeTopOnPlacementID, new ATNativeNetworkListener() {

                @Override
                public void onNativeAdLoaded() {
                    Log.i("MIAO","onNativeAdLoaded");
                    if (atNative == null) return;
                    // A load callback can arrive while no ad is ready; in that case it returns
                    // without touching the view.
                    if (!atNative.checkAdStatus().isReady()) return;

                    // The feed view is taken lazily from AppActivity.layout_feed and kept for
                    // every later ad.
                    if (mATNativeAdView == null)
                        mATNativeAdView = (ATNativeAdView) AppActivity.layout_feed;

                    NativeAd nativeAd = atNative.getNativeAd();
                    if (nativeAd != null) {
                        // The previous ad is destroyed before it is replaced, so only one native
                        // ad is bound to the view at a time.
                        if (mNativeAd != null) {
                            mNativeAd.destory();
                        }
                        mNativeAd = nativeAd;
                        mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                            @Override
                            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                                Log.i("MIAO", "native ad onAdImpressed:\n" + entity.toString());
                            }

                            @Override
                            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                                Log.i("MIAO", "native ad onAdClicked:\n" + entity.toString());
                            }

                            @Override
                            public void onAdVideoStart(ATNativeAdView view) {
                                Log.i("MIAO", "native ad onAdVideoStart");
                            }

                            @Override
                            public void onAdVideoEnd(ATNativeAdView view) {
                                Log.i("MIAO", "native ad onAdVideoEnd");
                            }

                            @Override
                            public void onAdVideoProgress(ATNativeAdView view, int progress) {
                                Log.i("MIAO", "native ad onAdVideoProgress:" + progress);
                            }
                        });

                        // Express ads render their own layout into the container, which fills the
                        // view before prepare binds it.
                        if (mNativeAd.isNativeExpress()) {
                            mNativeAd.renderAdContainer(mATNativeAdView, null);
                        }

                        mNativeAd.prepare(mATNativeAdView, nativePrepareInfo);
                    }
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    Log.i("MIAO","onNativeAdLoadFail:" + adError.getFullErrorInfo());
                }


            });
        }
        // Runs on every call, including the first, after the listener has been attached by the
        // constructor.
        atNative.makeAdRequest();
    }

}
