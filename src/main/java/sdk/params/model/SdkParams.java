/*
 * Empty class that declares no fields and no methods.
 */
package sdk.params.model;

public class SdkParams {
}
