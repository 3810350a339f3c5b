package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

/**
 * 广告联盟
 */
public class BeanUnion extends ResMsg {
}
