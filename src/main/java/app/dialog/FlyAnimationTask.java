/*
 * Adds one coin image to the overlay layout and flies it along a measured path, then asks
 * ViewUtils.startFlyAnimation for the next flight right away, without waiting for this one to
 * land. PathAnimatorUpdateListener moves the image each frame, and FlyAnimatorListener removes it
 * and updates the balance text when it lands. The offsets array is a one-element counter shared by
 * this task and every listener it creates, so a landing sees whatever value later tasks have left
 * there.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PathMeasure;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ViewUtils;

public final class FlyAnimationTask implements Runnable {
    public final Activity activity;
    public final Bitmap bitmap; 
    public final RelativeLayout layout;
    public final RelativeLayout.LayoutParams params;
    public final PathMeasure measure;
    public final RewardCallback callback;
    /**
     * Shared mutable counter; only index 0 is read or written.
     */
    public final int[] offsets;
    public final long duration;

    public FlyAnimationTask(Activity activity,
                            Bitmap bitmap,
                            RelativeLayout layout,
                            RelativeLayout.LayoutParams params,
                            PathMeasure pathMeasure,
                            RewardCallback callback,
                            int[] offsets,
                            long duration) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.layout = layout;
        this.params = params;
        this.measure = pathMeasure;
        this.callback = callback;
        this.offsets = offsets;
        this.duration = duration;
    }

    @Override
    public final void run() {
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(bitmap);
        layout.addView(imageView, params);
        // Animates travelled distance, not a fraction: with a path 300 px long the value runs from
        // 0 to 300 over the 500 ms set below.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, measure.getLength());
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new PathAnimatorUpdateListener(measure, new float[]{0.0F, 0.0F}, imageView));
        FlyAnimatorListener listener = new FlyAnimatorListener(layout, imageView, callback, offsets);
        animator.start();
        animator.addListener(listener);
        // 剩余次数减一后继续下一次动画
        offsets[0]--;
        ViewUtils.startFlyAnimation(offsets[0], duration, activity, bitmap, measure, layout, params, callback);
    }
}
