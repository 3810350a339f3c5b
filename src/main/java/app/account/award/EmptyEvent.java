/*
 * Event with no fields; its type alone carries the meaning.
 */
package app.account.award;

import app.eventbus.Event;

public class EmptyEvent extends Event {
    public EmptyEvent() {
    }
}
