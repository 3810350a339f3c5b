package tracker.api.network;

/**
 * Network client a tracker sends through (TrackerApi.getNetClient).
 */
public interface NetClient {
}
