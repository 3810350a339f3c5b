/*
 * Callback that EventBus invokes on the main thread for each delivered Event.
 */
package app.eventbus;

public interface EventListener {
    void onEvent(Event event);
}
