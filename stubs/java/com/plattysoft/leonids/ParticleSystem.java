// Stand-in for the Leonids particle library's ParticleSystem (not served here): emits particles of one drawable over
// the activity's content, set up through the project's particles/initializers, and removes itself when done.
package com.plattysoft.leonids;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import particles.initializers.AccelerationInitializer;
import particles.initializers.DirectionalSpeedInitializer;
import particles.initializers.ParticleInitializer;
import particles.initializers.RotationSpeedInitializer;

/**
 * Each emit call here adds its own overlay view and animator, and every particle is a newly built
 * object run through all initializers, whereas Leonids allocates a pool of maxParticles particles
 * up front and reuses them.
 */
public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final List<ParticleInitializer> initializers = new ArrayList<>();
    private final List<Particle> active = new ArrayList<>();
    private final Random random = new Random();

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = activity.getResources().getDrawable(drawableResId, activity.getTheme());
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        initializers.add(new DirectionalSpeedInitializer(minSpeed, maxSpeed, minAngle, maxAngle));
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        initializers.add(new RotationSpeedInitializer(rotationSpeed, rotationSpeed));
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        initializers.add(new AccelerationInitializer(acceleration, acceleration, angle, angle));
        return this;
    }

    /** Emits {@code particlesPerSecond} from (x, y) for {@code emittingTime} ms; each particle lives timeToLive ms. */
    public void emit(int x, int y, int particlesPerSecond, int emittingTime) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        ParticleView view = new ParticleView(activity);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        animator.setDuration(emittingTime + timeToLive);
        int[] emitted = {0};
        animator.addUpdateListener(a -> {
            long now = a.getCurrentPlayTime();
            long due = Math.min(now, emittingTime) * particlesPerSecond / 1000;
            while (emitted[0] < due && active.size() < maxParticles) {
                Particle p = new Particle();
                for (ParticleInitializer initializer : initializers) {
                    initializer.initialize(p, random);
                }
                p.start(x, y, now);
                active.add(p);
                emitted[0]++;
            }
            for (int i = active.size() - 1; i >= 0; i--) {
                if (active.get(i).age(now) > timeToLive) {
                    active.remove(i);
                } else {
                    active.get(i).update(now);
                }
            }
            view.invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                active.clear();
                parent.removeView(view);
            }
        });
        animator.start();
    }

    private final class ParticleView extends View {
        ParticleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = drawable.getIntrinsicWidth() / 2;
            int h = drawable.getIntrinsicHeight() / 2;
            drawable.setBounds(-w, -h, w, h);
            for (Particle p : active) {
                canvas.save();
                canvas.translate(p.x, p.y);
                canvas.rotate(p.rotation);
                canvas.scale(p.mScale, p.mScale);
                drawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
