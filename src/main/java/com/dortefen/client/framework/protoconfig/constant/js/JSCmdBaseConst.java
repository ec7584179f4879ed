/*
 * Holds shared name strings and the .js and .css file suffixes as interface constants, which
 * JSCmdConst inherits by extending this interface.
 */
package com.dortefen.client.framework.protoconfig.constant.js;

public interface JSCmdBaseConst {
    String ZCM_M_APPLICATION = "zcmMApplication";
    String GANJI_M_APPLICATION = "ganjiMApplication";
    String ZCM_PIPELINE = "zcmPipeline";
    String JS_SUFFIX = ".js";
    String CSS_SUFFIX = ".css";
}
