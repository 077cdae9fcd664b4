/*
 * Runs the app from its launcher entry under Robolectric. start resolves the launch intent, and
 * open builds and fully starts each activity it is given. print then walks that activity's content
 * view depth first, writing each TextView's class and text. The second screen is found by asking
 * the splash's shadow which intent it started once main-looper time has moved on.
 */
package com.bradezo.winfreeunlimitedinpubg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way a launcher does, with Robolectric as its host: `mvn -q test -Dtest=AppHost`.
 * It opens the manifest's launcher activity, lets the splash delay pass and prints the screen that is up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);

        // Advances the main looper's clock 1500 ms so delayed posts due by then run. StartTest
        // expects the splash to have started its next screen by this point.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // getNextStartedActivity returns null if nothing was started, and open would then throw on
        // getComponent.
        open(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component in the intent: the class is loaded by that name and must be
        // an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the layout exists before it
        // is printed.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        print(activity);
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(activity.findViewById(android.R.id.content));
    }

    private static void printTexts(View view) {
        // Checked before ViewGroup, so Buttons and EditTexts, being TextViews, print their text
        // here.
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
