/*
 * Sets a particle's X and Y speeds independently, each from its own bounds and its own nextFloat
 * draw.
 */
package particles.initializers;

import com.plattysoft.leonids.Particle;

import common.util.MathUtils;

import java.util.Random;

public class SpeedInitializer implements ParticleInitializer {

    public float speedXMin;
    public float speedXMax;
    public float speedYMin;
    public float speedYMax;

    public SpeedInitializer(float xMin, float xMax, float yMin, float yMax) {
        this.speedXMin = xMin;
        this.speedXMax = xMax;
        this.speedYMin = yMin;
        this.speedYMax = yMax;
    }

    @Override
    public void initialize(Particle p, Random r) {
        // Because the two axes are sampled separately, the velocity can fall anywhere in a
        // rectangle, rather than along a chosen direction as in DirectionalSpeedInitializer.
        p.mSpeedX = MathUtils.interpolate(speedXMax,
                speedXMin, r.nextFloat(), speedXMin);
        p.mSpeedY = MathUtils.interpolate(speedYMax,
                speedYMin, r.nextFloat(), speedYMin);
    }
}
