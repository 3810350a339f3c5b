/*
 * Holds one process-wide flag, false until set; volatile makes writes visible across threads.
 */
package sdk.config;

public class ConfigFlags {
    public static volatile boolean enabled;
}
