package com.dortefen.client.framework.rx.utils;

import java.util.List;

/**
 * 需要在请求中带上uid的地址和命令
 */
public class WhiteListVO {
    public List<String> urls;
    public List<String> cmds;
}
