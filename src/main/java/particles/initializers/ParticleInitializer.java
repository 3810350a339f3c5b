/*
 * Strategy that sets one property of a newly created particle from a Random.
 */
package particles.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public interface ParticleInitializer {
    public void initialize(Particle particle, Random r);
}
