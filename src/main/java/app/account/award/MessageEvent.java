/*
 * Event that carries a single text message given at construction.
 */
package app.account.award;

import app.eventbus.Event;

public class MessageEvent extends Event {
    public String message;
    public MessageEvent(String message) {
        this.message = message;
    }
}
