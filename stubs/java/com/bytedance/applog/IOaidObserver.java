// Stand-in for the ByteDance AppLog analytics SDK's IOaidObserver (not served here); the tree names the type only.
package com.bytedance.applog;

public interface IOaidObserver {
}
