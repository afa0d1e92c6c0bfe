/*
 * Stand-in for the KProgressHUD library (com.kaopiz.kprogresshud), compiled into the app: no
 * registry here serves it. Called members only: a real dialog with a spinning indicator; dismiss
 * closes it.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final ProgressBar spinner;
    private int animationSpeed = 1;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        dialog.setContentView(spinner);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The spinner is the only style there is. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        dialog.setCancelable(isCancellable);
        return this;
    }

    /** A scale of the spin speed: 2 turns twice as fast as 1. */
    public KProgressHUD setAnimationSpeed(int scale) {
        animationSpeed = Math.max(1, scale);
        return this;
    }

    /** How dark the screen behind the HUD gets, 0 (not at all) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(1000 / animationSpeed);
            spin.setInterpolator(new LinearInterpolator());
            spin.setRepeatCount(Animation.INFINITE);
            spinner.startAnimation(spin);
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            spinner.clearAnimation();
            dialog.dismiss();
        }
    }
}
