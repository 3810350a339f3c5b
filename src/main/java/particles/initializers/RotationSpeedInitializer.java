/*
 * Sets a particle's rotation speed from one nextFloat draw per particle, passed with both bounds
 * to MathUtils.interpolate.
 */
package particles.initializers;

import com.plattysoft.leonids.Particle;

import common.util.MathUtils;

import java.util.Random;

public class RotationSpeedInitializer implements ParticleInitializer {

    public float minRotationSpeed;
    public float maxRotationSpeed;

    public RotationSpeedInitializer(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
    }

    @Override
    public void initialize(Particle particle, Random r) {
        // The bounds are neither ordered nor checked here. Whatever the caller passed goes
        // straight to interpolate.
        particle.mRotationSpeed = MathUtils.interpolate(
                maxRotationSpeed, minRotationSpeed, r.nextFloat(), minRotationSpeed);
    }
}
