/*
 * Sets a particle's starting rotation to a whole number drawn from a range, or to the fixed value
 * when both bounds match.
 */
package particles.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class InitialRotationInitializer implements ParticleInitializer {
    public int minRotation;
    public int maxRotation;

    public InitialRotationInitializer(int minRotation, int maxRotation) {
        this.minRotation = minRotation;
        this.maxRotation = maxRotation;
    }

    @Override
    public void initialize(Particle particle, Random r) {
        int angle = minRotation;
        if (minRotation != maxRotation) {
            // nextInt excludes maxRotation, so bounds of 0 and 360 give 0 to 359.
            angle = r.nextInt(maxRotation - minRotation) + minRotation;
        }
        particle.mInitialRotation = angle;
    }
}
