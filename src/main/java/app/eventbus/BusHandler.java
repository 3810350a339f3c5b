/*
 * Runs on the bus's background looper and forwards each Event message to the main thread, where
 * EventDelivery calls the listeners.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BusHandler extends Handler {

    public final EventBus bus;

    public BusHandler(EventBus bus, Looper looper) {
        super(looper);
        this.bus = bus;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with a different what code, or whose obj is not an Event, are dropped silently.
        boolean isEventMsg =
                msg.what == EventBus.MESSAGE_EVENT
                        &&
                        msg.obj instanceof Event;

        if (isEventMsg) {
            EventDelivery delivery = new EventDelivery(bus, (Event) msg.obj);
            bus.mainHandler.post(delivery);
        }
    }

}
