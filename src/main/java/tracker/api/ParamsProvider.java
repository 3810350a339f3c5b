/*
 * Supplies a map of string parameters, as returned by the tracker's getParamsProvider.
 */
package tracker.api;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> getParams();
}
