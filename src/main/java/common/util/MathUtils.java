/*
 * Linear interpolation helper; for example max 10, min 2, t 0.5 and base 2 give 0.5 * 8 + 2 = 6.
 */
package common.util;

public class MathUtils {
    /**
     * A value between min and max for t in [0, 1): t * (max - min) + base.
     */
    public static float interpolate(float max, float min, float t, float base) {
        return t * (max - min) + base;
    }
}
