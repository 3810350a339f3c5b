/*
 * Runnable executed on the main looper that hands one Event to every registered listener, in the
 * bus's iteration order.
 */
package app.eventbus;

import android.util.Log;

public class EventDelivery implements Runnable {

    public final EventBus bus;
    public final Event event;

    public EventDelivery(EventBus bus, Event event) {
        this.bus = bus;
        this.event = event;
    }

    @Override
    public void run() {
        for (EventListener l : bus.listeners) {
            try {
                if (event.timestamp == 0) {
                    event.timestamp = System.currentTimeMillis();
                }
                l.onEvent(event);
            } catch (Throwable t) {
                Log.w(EventBus.TAG, "dpbus handle error: ", t);
            }
        }
    }
}
