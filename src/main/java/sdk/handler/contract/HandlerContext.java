/*
 * Marker interface passed to RequestHandler.handle; it declares no methods.
 */
package sdk.handler.contract;

public interface HandlerContext {

}
