package com.dortefen.zhuanzhuan.push.getui;

import com.igexin.sdk.PushService;

/**
 * 个推要求接入方提供的推送服务，运行在个推 SDK 的推送进程中
 */
public class PushDelegateService extends PushService {
}
