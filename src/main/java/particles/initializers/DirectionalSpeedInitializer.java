/*
 * Sets a particle's velocity from a speed drawn between the bounds and a whole-degree direction,
 * resolved into X and Y with cosine and sine. The constructor normalizes the angles once, so
 * initialize can sample without checks.
 */
package particles.initializers;

import com.plattysoft.leonids.Particle;

import common.util.MathUtils;

import java.util.Random;

public class DirectionalSpeedInitializer implements ParticleInitializer {

    public float minSpeed;
    public float maxSpeed;
    public int minAngle;
    public int maxAngle;

    public DirectionalSpeedInitializer(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        // Negative angles are shifted up by 360, then the pair is put in order: minAngle -90 and
        // maxAngle -10 become 270 and 350.
        while (this.minAngle < 0) {
            this.minAngle += 360;
        }
        while (this.maxAngle < 0) {
            this.maxAngle += 360;
        }
        if (this.minAngle > this.maxAngle) {
            int aux = this.minAngle;
            this.minAngle = this.maxAngle;
            this.maxAngle = aux;
        }
    }

    @Override
    public void initialize(Particle p, Random r) {
        float speed = MathUtils.interpolate(maxSpeed, minSpeed, r.nextFloat(), minSpeed);
        int angle = minAngle;
        // The upper bound is excluded, so a range of 270 to 350 samples 270 through 349.
        if (maxAngle != minAngle) {
            angle = minAngle + r.nextInt(maxAngle - minAngle);
        }
        float radAngle = (float) (angle*Math.PI / 180);
        double sin = Math.sin(radAngle);
        double cos = Math.cos(radAngle);
        p.mSpeedX = (float) (speed * cos);
        p.mSpeedY = (float) (speed * sin);
    }
}
