// Small replacement for the render.animations library (not served here): bouncing entrances.
package render.animations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class Bounce {
    // Drops in from above the screen, overshoots and bounces back into place while fading in.
    public static AnimatorSet InDown(View view) {
        float top = -view.getResources().getDisplayMetrics().heightPixels;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, top, 30f, -10f, 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 1f, 1f));
        return animatorSet;
    }

    // Grows from small past its size, shrinks back and settles while fading in.
    public static AnimatorSet In(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.3f, 1.05f, 0.9f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.3f, 1.05f, 0.9f, 1f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 1f, 1f));
        return animatorSet;
    }
}
