/*
 * Marker interface that declares no methods.
 */
package sdk.config;

public interface ConfigObserver {
}
