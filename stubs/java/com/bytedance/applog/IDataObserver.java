// Stand-in for the ByteDance AppLog analytics SDK's IDataObserver (not served here); the tree names the type only.
package com.bytedance.applog;

public interface IDataObserver {
}
