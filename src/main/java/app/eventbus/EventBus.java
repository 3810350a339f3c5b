/*
 * Singleton bus that moves each posted Event from the caller's thread to a dedicated
 * HandlerThread, then back to the main looper for the listener calls. post queues a message, and
 * BusHandler wraps it in an EventDelivery that it posts to mainHandler.
 */
package app.eventbus;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingDeque;

public class EventBus {
    public static volatile EventBus instance;

    public static final String TAG = "DPBus";
    public static final int MESSAGE_EVENT = 13145200;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A LIFO view over a deque: add pushes to the front, so iteration calls the most recently
     * registered listener first.
     */
    public final Collection<EventListener> listeners =
            Collections.asLifoQueue(new LinkedBlockingDeque<>());

    public Handler handler;

    public HandlerThread thread;

    public EventBus(){
        synchronized (this) {
            if (handler == null || thread == null) {
                thread = new HandlerThread(TAG, 5);
                thread.start();
                handler = new BusHandler(this, thread.getLooper());
            }
        }
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public void register(EventListener listener) {
        // Registering the same listener twice is ignored, so each listener is called once per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void post(Event event) {
        Message msg = Message.obtain();
        msg.what = MESSAGE_EVENT;
        msg.obj = event;
        handler.sendMessage(msg);
    }
}
