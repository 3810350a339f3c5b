/*
 * Two levels, FIRST and SECOND, passed to header suppliers and to config and init calls.
 */
package tracker.api;

public enum Level {
    FIRST(0),

    SECOND(1);

    Level(int value) {}
}
