// Stand-in for the Leonids particle library's Particle (not served here): the state the project's
// particles/initializers set, moved along speed and acceleration (px per ms) by ParticleSystem.
package com.plattysoft.leonids;

public class Particle {
    public float mSpeedX;
    public float mSpeedY;
    public float mAccelerationX;
    public float mAccelerationY;
    public float mInitialRotation;
    public float mRotationSpeed;
    public float mScale = 1f;

    float x;
    float y;
    float rotation;
    private float startX;
    private float startY;
    private long startTime;

    void start(float x, float y, long now) {
        startX = x;
        startY = y;
        startTime = now;
        update(now);
    }

    void update(long now) {
        long t = now - startTime;
        x = startX + mSpeedX * t + mAccelerationX * t * t;
        y = startY + mSpeedY * t + mAccelerationY * t * t;
        rotation = mInitialRotation + mRotationSpeed * t / 1000f;
    }

    long age(long now) {
        return now - startTime;
    }
}
