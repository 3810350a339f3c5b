package sdk.config;

/**
 * Empty class with no fields or methods.
 */
public class ConfigStubF {
}
