package tracker.api.callback;

/**
 * Told the outcome of a send (TrackerApi.sendWithCallback / sendAsync).
 */
public interface SendCallback {
}
