// Stand-in for the ByteDance content SDK's IDPQuizHandler (not served here): takes the chosen option of a quiz card.
package com.bytedance.sdk.dp;

public interface IDPQuizHandler {
    void reportResult(int choice);
}
