/*
 * Reports the wrapped message's type, or 0 when no message is set.
 */
package sdk.params.model;

public class MessageWrapper {
    public SdkMessage message;

    public final int getType() {
        if (this.message == null) {
            return 0;
        }
        return this.message.type();
    }
}
