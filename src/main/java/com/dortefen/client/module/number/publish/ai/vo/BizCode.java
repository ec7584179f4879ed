/*
 * Named integer business result codes, from -1 for an unset value up to 5.
 */
package com.dortefen.client.module.number.publish.ai.vo;

public interface BizCode {

    int DEFAULT = -1;
    int SUCCESS = 0;
    int NEED_CONTINUE = 1;
    int PARAMS_ERROR = 2;
    int OTHER_ERROR_INTERRUPT = 3;
    int MAX_ROLL = 4;
    int TITLE_ERROR = 5;
}
