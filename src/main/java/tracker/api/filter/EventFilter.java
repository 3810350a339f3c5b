package tracker.api.filter;

/**
 * Decides which events a tracker sends (TrackerApi.setEventFilter).
 */
public interface EventFilter {
}
