/*
 * Event carrying a count and an enabled flag; note the constructor takes count first.
 */
package app.account.award;

import app.eventbus.Event;

public class RewardParams extends Event {
    public boolean enabled;
    public int count;

    public RewardParams(int count, boolean enabled) {
        this.enabled = enabled;
        this.count = count;
    }
}
