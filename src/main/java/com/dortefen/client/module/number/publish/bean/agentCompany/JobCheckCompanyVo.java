/*
 * Result of checking whether the agent company may be chosen freely, with submit keys to clear and
 * a tip.
 */
package com.dortefen.client.module.number.publish.bean.agentCompany;

import java.io.Serializable;
import java.util.List;

public class JobCheckCompanyVo implements Serializable {
    public boolean isSupport; // 代招公司是否支持自主选择
    public List<String> clearSubmitKeys; // 需要清空的提交字段
    public String tipMsg; // 提示文案
}
