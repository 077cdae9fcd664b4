/*
 * Tests the spin screen, reaching it each time by tapping Home's spin button. They check its
 * texts, toasts and the counters it keeps in the PREFS shared preferences. Time is moved on by
 * idling the main looper, which lets delayed spin results, loading dialogs and ad callbacks run.
 * Robolectric gives each test a fresh application, so the preferences start empty unless a test
 * seeds them before building the screen.
 */
package com.bradezo.winfreeunlimitedinpubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {
    /**
     * Opened by name so tests can seed the screen's counters and read back what it wrote.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", Context.MODE_PRIVATE);

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void threeSpinsEarnByTheDegreeReachedThenStop() {
        SpinActivity spin = StartTest.openFromHome(R.id.spinBtn, SpinActivity.class).setup().get();
        assertEquals("UC : 0", spin.pointsTxt.getText().toString());

        // Running total of UC expected from the degree reached: 3091 earns 10, 2130 earns 5 and
        // 4500 earns 0. For example, 3091 then 4500 then 2130 gives 10, 10 and 15.
        int expected = 0;
        for (int i = 1; i <= 3; i++) {
            assertEquals("Spin", spin.start.getText().toString());
            spin.start.performClick();
            // 2000 ms lets the spin finish and its result be stored before the checks.
            idle(2000);
            assertTrue(spin.degree == 3091 || spin.degree == 2130 || spin.degree == 4500);
            expected += spin.degree == 3091 ? 10 : spin.degree == 2130 ? 5 : 0;
            assertEquals("UC : " + expected, spin.pointsTxt.getText().toString());
            assertEquals(expected, prefs.getInt("Points", -1));
            assertEquals(i, prefs.getInt("TotalSpin", 0));
            // adsTimes counts spins since the last interstitial; three spins leave it at 3.
            assertEquals(i, prefs.getInt(SpinActivity.adsTimes, 0));

            // A loading dialog follows every spin and must be gone after a further 3000 ms.
            assertTrue(spin.loading.isVisible());
            idle(3000);
            assertFalse(spin.loading.isVisible());
        }

        // Once the three spins are used, the button text changes and another tap only toasts.
        assertEquals("Today's Spins Are Completed.", spin.start.getText().toString());
        spin.start.performClick();
        assertEquals("You Have Completed Today's Spins.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftGrantsOneExtraSpinOnceADay() {
        // Seeds a day with all three spins used and three spins since the last ad, before the
        // screen is built.
        prefs.edit().putInt("TotalSpin", 3).putInt(SpinActivity.adsTimes, 3).commit();
        SpinActivity spin = StartTest.openFromHome(R.id.spinBtn, SpinActivity.class).setup().get();
        // getCreatedFromResId tells which drawable is shown: the closed gift means today's reward
        // is unclaimed.
        assertEquals(R.drawable.gift_closed, shadowOf(spin.giftBox.getDrawable()).getCreatedFromResId());
        assertEquals("Today's Spins Are Completed.", spin.start.getText().toString());

        spin.giftBox.performClick();
        assertTrue(spin.loading.isVisible());
        idle(3000);
        assertEquals("You Have Got 1 Extra Spin.", ShadowToast.getTextOfLatestToast());
        assertFalse(spin.loading.isVisible());
        // The extra spin lowers TotalSpin from 3 to 2, leaving one spin before the limit of 3.
        assertEquals(2, prefs.getInt("TotalSpin", 0));
        // The claim is stored under a key named by currentDate, which is why a second claim the
        // same day is refused.
        assertTrue(prefs.getBoolean(spin.currentDate, false));
        assertEquals(R.drawable.gift, shadowOf(spin.giftBox.getDrawable()).getCreatedFromResId());

        spin.giftBox.performClick();
        assertEquals("You Have Already Received The Reward.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, prefs.getInt("TotalSpin", 0));

        // The extra spin is the fourth since the last ad: it shows the interstitial at once.
        spin.start.performClick();
        idle(2100);
        // adsTimes goes from 3 to 4 and then back to 0 when the interstitial closes. With the
        // shown InterstitialAd, show() reports the close at once.
        assertEquals(0, prefs.getInt(SpinActivity.adsTimes, -1));
        assertEquals("Today's Spins Are Completed.", spin.start.getText().toString());
    }

    @Test
    public void withoutAnInterstitialTheSpinAndGiftDialogsStillClose() {
        // fills is static, so finally restores it; left false, later tests in the same JVM would
        // get unfilled interstitials.
        InterstitialAd.fills = false;
        try {
            SpinActivity spin = StartTest.openFromHome(R.id.spinBtn, SpinActivity.class).setup().get();
            spin.start.performClick();
            idle(2000);
            // With no interstitial loaded, the loading dialog still appears and must still close.
            assertTrue(spin.loading.isVisible());
            idle(3000);
            assertFalse(spin.loading.isVisible());

            spin.giftBox.performClick();
            idle(3000);
            assertEquals("You Have Got 1 Extra Spin.", ShadowToast.getTextOfLatestToast());
            assertFalse(spin.loading.isVisible());
        } finally {
            InterstitialAd.fills = true;
        }
    }

    @Test
    public void giftToastsWhenTheRewardIsNotLoadedOrNotAvailable() {
        // Only create() runs and the looper is not idled, so any ad load posted to the main looper
        // has not completed yet.
        ActivityController<SpinActivity> controller = StartTest.openFromHome(R.id.spinBtn, SpinActivity.class);
        SpinActivity spin = controller.create().get();
        spin.giftBox.performClick();
        assertEquals("Loading Reward Please Wait!!", ShadowToast.getTextOfLatestToast());

        // Setting the field directly reaches the not-available branch without needing a failed
        // load.
        spin.rewardAvailable = false;
        spin.giftBox.performClick();
        assertEquals("Reward Not Available At The Moment Try Again Later!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean(spin.currentDate, false));

        // Leaving the screen stops the gift box's tada loop.
        controller.destroy();
        // Checks the handler for pending messages with what code 0, the kind the loop would leave
        // queued.
        assertFalse(spin.giftTaskHandler.hasMessages(0));
    }
}
