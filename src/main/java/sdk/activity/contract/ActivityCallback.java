/*
 * Empty marker interface with no methods; ActivityDispatcher implements it.
 */
package sdk.activity.contract;

public interface ActivityCallback {
}
