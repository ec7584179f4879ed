/*
 * Serializable extra publish parameters: values to fill back, a title, the route of the parent
 * page for AI results, a company check object and two display flags.
 */
package com.dortefen.client.module.number.publish.bean;

import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.agentCompany.JobCheckCompanyVo;

import java.io.Serializable;
import java.util.List;

public class PublishExParam implements Serializable {
    private static final long serialVersionUID = -4239209631110979191L;
    public List<BackFillVo> backFillVOS;

    public String titleName;

    public String aiParentPage; //AI结果回填的父节点的路由

    public boolean noEffect;

    public JobCheckCompanyVo jobCheckCompanyVo;

    public boolean shieldCloseTemplate = false;//true时最后一页不显示“信息已填完整”提示框, 默认会显示
}
