/*
 * Mutable crash record: callers fill its JSON body key by key and attach a Header separately; the
 * header stays null until setHeader is called.
 */
package crash.entity;

import com.apm.insight.entity.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One crash log: its JSON body and the header built for it.
 */
public class LogEntry {
    public final JSONObject json = new JSONObject();
    private Header header;

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // JSONException is a checked exception, so it is rethrown unchecked, for example when
            // the value is a NaN number.
            throw new IllegalArgumentException(e);
        }
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Header getHeader() {
        return header;
    }
}
