/*
 * Moves an image along a path on each animation frame by turning the animated distance into x and
 * y translation.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;
import android.widget.ImageView;

public class PathAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PathMeasure measure;
    /**
     * Two-slot output buffer reused by getPosTan on every frame, so no array is allocated per
     * frame.
     */
    public final float[] points;
    public final ImageView imageView;

    public PathAnimatorUpdateListener(PathMeasure measure, float[] points, ImageView imageView) {
        this.measure = measure;
        this.points = points;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();
        // The tangent is not needed, so null is passed for it.
        measure.getPosTan(value, points, null);
        imageView.setTranslationX(points[0]);
        imageView.setTranslationY(points[1]);
    }
}
