package particles.initializers;

import com.plattysoft.leonids.Particle;

import common.util.MathUtils;

import java.util.Random;

public class ScaleInitializer implements ParticleInitializer {

    public float minScale;
    public float maxScale;

    public ScaleInitializer(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    public void initialize(Particle p, Random r) {
        // Each particle gets one independent nextFloat draw, passed to MathUtils.interpolate with
        // both scale bounds.
        p.mScale = MathUtils.interpolate(maxScale, minScale, r.nextFloat(), minScale);
    }

}
