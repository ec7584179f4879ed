package com.dortefen.bangjob.constant;

import com.dortefen.client.framework.protoconfig.constant.config.Config;

/**
 * The app's page addresses (user agreement, privacy, qualification search), as set in
 * {@link Config}.
 */
public class CurrentConstant extends Config {
}
