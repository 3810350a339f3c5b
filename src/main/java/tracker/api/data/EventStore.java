package tracker.api.data;

/**
 * Events kept for one tracker instance (TrackerApi.getEventStore).
 */
public interface EventStore {
}
