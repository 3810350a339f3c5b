/*
 * Empty marker type passed through the coin animation, where FlyAnimatorListener casts it to
 * MainActTextUpdater.
 */
package app.dialog;

public interface RewardCallback {
}
