/*
 * Builds AppActivity under Robolectric against the SDK classes under stubs, then drains the main
 * looper so that the load callbacks those classes post can run. Because those classes log instead
 * of acting, most checks search ShadowLog. The tests cover the startup layout (feed container at
 * frame index 0, banner at index 1), a reward reaching the script bridge and a later second
 * reward, play failure before a load completes, the banner closing on tap, and replacement of the
 * feed ad on a second request.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.NativeAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void start() {
        // Static fields can carry over between tests run in the same sandbox, so the native loader
        // and view are cleared before each new activity is built.
        ToponManagerHolder.atNative = null;
        ToponManagerHolder.mATNativeAdView = null;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The reward, banner and native loads only post their callbacks, so nothing counts as
        // loaded until the looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Substring match over every captured log message, so a longer message containing the text
     * also counts.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void startShowsFeedAndBanner() {
        assertSame(activity, AppActivity.activity);
        // ATSDK.init logs "init " followed by the app id, so this shows which id was passed at
        // startup.
        assertTrue(logged("init YOUR_TOPON_APP_ID"));
        FrameLayout frame = activity.mFrameLayout;
        assertSame(AppActivity.layout_feed, frame.getChildAt(0));
        // NativeAd.renderAdContainer clears the container before adding its label, which leaves
        // exactly one child.
        assertEquals(1, ((ViewGroup) AppActivity.layout_feed).getChildCount());
        // NativeAd.prepare reports the impression, and the test expects the native event listener
        // to log it.
        assertTrue(logged("native ad onAdImpressed"));
        View banner = frame.getChildAt(1);
        // Expects the banner laid out at the full screen width in pixels, with a height of 100 px.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getWidth());
        assertEquals(100, banner.getHeight());
    }

    @Test
    public void rewardReachesCocosThenCountsDown() {
        // When the ad is loaded, show fires start, end, reward and close at once. runOnGLThread
        // goes through runOnUiThread, which runs immediately on the test's main thread, so the log
        // is already present on the next line.
        AppActivity.showRewardVideoAd();
        assertTrue(logged("cc.game.emit('reward')"));
        // Advances the paused main-looper clock by five seconds so that delayed tasks and any
        // reload callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(TTAdManagerHolder.currentTime >= 24 && TTAdManagerHolder.currentTime <= 75);
        AppActivity.showRewardVideoAd();
        // A count of 2 only holds if a new reward ad finished loading during idleFor, because the
        // first show cleared the loaded flag.
        assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.msg.contains("cc.game")).count());
    }

    @Test
    public void showBeforeLoadGrantsNothing() {
        // The looper is not idled after this call, so the posted load callback has not run when
        // show is called.
        ToponManagerHolder.loadRewardVideoAd();
        AppActivity.showRewardVideoAd();
        assertTrue(logged("onRewardedVideoAdPlayFailed"));
        // A failed play grants no reward, so no script string reaches the bridge.
        assertFalse(logged("cc.game"));
    }

    @Test
    public void bannerTapClosesOnce() {
        FrameLayout frame = activity.mFrameLayout;
        View banner = frame.getChildAt(1);
        // A tap makes ATBannerView call onBannerClose, and the test expects that to remove the
        // banner from the frame.
        banner.performClick();
        assertNull(banner.getParent());
        assertEquals(1, frame.getChildCount());
        // The second tap calls onBannerClose again on a banner that has no parent, and the frame
        // must stay unchanged.
        banner.performClick();
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void secondFeedRequestReplacesAd() {
        NativeAd first = ToponManagerHolder.mNativeAd;
        // Each request makes ATNative create a new NativeAd once the looper runs, so the ad held
        // afterwards must be a different object.
        ToponManagerHolder.loadFeedAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(first);
        assertNotSame(first, ToponManagerHolder.mNativeAd);
        // Rendering the second ad replaces the first, so the container still holds one child and
        // not two.
        assertEquals(1, ((ViewGroup) AppActivity.layout_feed).getChildCount());
    }
}
