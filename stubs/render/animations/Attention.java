// Small replacement for the render.animations library (not served here): attention seekers.
package render.animations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class Attention {
    // Shrinks a little, then grows while wobbling left and right, and settles back.
    public static AnimatorSet Tada(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f));
        return animatorSet;
    }
}
