package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

/**
 * 功能支持通知项
 */
public class BeanArousal extends ResMsg {
}
