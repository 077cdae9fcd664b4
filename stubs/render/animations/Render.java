// Small replacement for the render.animations library (not served here): runs a view animation built by
// Attention or Bounce for the given duration.
package render.animations;

import android.animation.AnimatorSet;
import android.content.Context;

public class Render {
    private AnimatorSet animatorSet;
    private long duration = 1000;

    public Render(Context context) {
    }

    public void setAnimation(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
