/*
 * Tests the first two screens, plus the openFromHome helper the other screen tests use to arrive
 * the way a user does. Each started intent is captured through the activity's shadow rather than
 * launched. The test checks the intent's component and then builds the target screen itself.
 */
package com.bradezo.winfreeunlimitedinpubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Daily Spin", ((TextView) splash.findViewById(R.id.mainTxt)).getText().toString());

        // Nothing is started right after setup; the splash must wait for its delay.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Running 1500 ms of main-looper time lets the delayed launch fire.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes, so Back from Home does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeOpensSpinAndWithdraw() {
        openFromHome(R.id.spinBtn, SpinActivity.class);
        openFromHome(R.id.withdrawBtn, WithdrawActivity.class);
    }

    /** Taps a home screen button, as a user reaches a screen, and builds the screen it opens. */
    static <T extends Activity> ActivityController<T> openFromHome(int button, Class<T> screen) {
        // Each call builds a fresh Home. Calling it twice, as homeOpensSpinAndWithdraw does, taps
        // each button on its own Home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertFalse(home.isFinishing());
        // Returned unbuilt so callers pick the lifecycle steps, such as create() only or full
        // setup().
        return Robolectric.buildActivity(screen, intent);
    }
}
