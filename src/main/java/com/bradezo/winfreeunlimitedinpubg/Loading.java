/*
 * Wraps a Dialog holding only a ProgressBar. Callers show it while they wait and dismiss it when
 * done.
 */
package com.bradezo.winfreeunlimitedinpubg;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

public class Loading {
    private Dialog dialog;

    public void showDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.show();
    }

    public boolean isVisible() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Call only after showDialog, because dialog stays null until then.
        dialog.dismiss();
    }
}
