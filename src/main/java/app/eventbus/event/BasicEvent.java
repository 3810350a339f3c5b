/*
 * Plain Event subtype that adds no fields and is delivered like any other Event.
 */
package app.eventbus.event;

import app.eventbus.Event;

/**
 * 基础类型发射
 */
public class BasicEvent extends Event {

    public BasicEvent(boolean removeLogin) {

    }
}
