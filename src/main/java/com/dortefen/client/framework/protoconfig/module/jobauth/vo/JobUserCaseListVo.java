package com.dortefen.client.framework.protoconfig.module.jobauth.vo;

import java.io.Serializable;

/**
 * Reply of the verification user-case request; the app reads nothing from it yet.
 */
public class JobUserCaseListVo implements Serializable {
}
