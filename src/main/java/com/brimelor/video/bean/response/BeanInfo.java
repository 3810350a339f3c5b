/*
 * Generic response wrapper whose info field holds a single payload of type T.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanInfo<T> extends ResMsg {
    private T info;

    public T getInfo() {
        return info;
    }
}
