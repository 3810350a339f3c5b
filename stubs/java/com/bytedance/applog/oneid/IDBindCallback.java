// Stand-in for the ByteDance AppLog analytics SDK's IDBindCallback (not served here); the tree names the type only.
package com.bytedance.applog.oneid;

public interface IDBindCallback {
}
