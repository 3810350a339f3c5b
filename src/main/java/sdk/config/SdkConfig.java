/*
 * Public static, mutable defaults shared by the whole process: three status and level ints, five
 * ints that start at zero, and four float ratios. A write from any code changes the value for
 * every reader.
 */
package sdk.config;

public class SdkConfig {
    public static int statusOk = 1;
    public static int statusFailed = 2;
    public static int level = 3;

    public static int offset = 0;
    public static int index = 0;
    public static int count = 0;
    public static int limit = 0;
    public static int retryCount = 0;

    public static float ratioLow = 0.9f;
    public static float ratioMid = 2f;
    public static float ratioHigh = 9f;
    public static float ratioDefault = 1f;

    public SdkConfig() {
    }
}
