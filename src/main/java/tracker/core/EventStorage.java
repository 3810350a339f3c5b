package tracker.core;

/**
 * Storage of a tracker's events (TrackerApi.getStorage / setStorageProvider).
 */
public interface EventStorage {
}
