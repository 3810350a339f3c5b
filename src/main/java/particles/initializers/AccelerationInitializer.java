/*
 * Gives a particle an acceleration vector: a magnitude drawn between the two bounds and a
 * whole-degree direction, split into X and Y by cosine and sine.
 */
package particles.initializers;

import com.plattysoft.leonids.Particle;

import common.util.MathUtils;

import java.util.Random;

public class AccelerationInitializer implements ParticleInitializer {

    public float minAcceleration;
    public float maxAcceleration;
    public int minAngle;
    public int maxAngle;

    public AccelerationInitializer(float minAcceleration, float maxAcceleration, int minAngle, int maxAngle) {
        this.minAcceleration = minAcceleration;
        this.maxAcceleration = maxAcceleration;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    public void initialize(Particle particle, Random r) {
        int angle = minAngle;
        // nextInt excludes its bound, so the angle lies in [minAngle, maxAngle): 0 and 90 give 0
        // to 89. A maxAngle below minAngle makes nextInt throw.
        if (maxAngle != minAngle) {
            angle = minAngle + r.nextInt(maxAngle - minAngle);
        }
        // Converts degrees to radians: 90 becomes π/2, giving cos 0 and sin 1, so all of the
        // acceleration goes to Y.
        float radAngle = (float) (angle * Math.PI / 180);
        float speed = MathUtils.interpolate(
                maxAcceleration, minAcceleration, r.nextFloat(), minAcceleration);
        double sin = Math.sin(radAngle);
        double cos = Math.cos(radAngle);
        particle.mAccelerationX = (float) (speed * cos);
        particle.mAccelerationY = (float) (speed * sin);
    }
}
