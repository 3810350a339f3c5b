package tracker.api;

/**
 * Supplies the current page to a tracker (TrackerApi.get/setPageProvider).
 */
public interface PageProvider {
}
