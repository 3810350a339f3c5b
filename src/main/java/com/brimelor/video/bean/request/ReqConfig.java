package com.brimelor.video.bean.request;

/**
 * 获取配置
 */
public class ReqConfig {
}
