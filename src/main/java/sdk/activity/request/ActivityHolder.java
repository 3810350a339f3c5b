/*
 * Empty class that declares no fields and no methods.
 */
package sdk.activity.request;

public class ActivityHolder {
}
