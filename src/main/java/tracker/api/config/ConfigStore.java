package tracker.api.config;

/**
 * Local parameters of a tracker instance (TrackerApi.getLocalParams).
 */
public interface ConfigStore {
}
