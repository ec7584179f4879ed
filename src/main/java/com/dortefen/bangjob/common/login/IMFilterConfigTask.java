package com.dortefen.bangjob.common.login;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * IM 消息过滤配置（原样的 JSON 字符串，含 filterVersion）；服务端没有配置时为空串
 */
public class IMFilterConfigTask extends AbsEncryptTask<String> {

    public IMFilterConfigTask() {
        super("https://api-one.example", "/im/filterconfig");
    }
}
