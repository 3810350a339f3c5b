package crash.reporter;

/**
 * Settings handed to every crash reporter.
 */
public class CrashConfig {
}
