package tracker.api.data;

/**
 * Privacy settings given to a tracker (TrackerApi.setPrivacyConfig).
 */
public interface PrivacyConfig {
}
