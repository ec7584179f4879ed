/*
 * Fetches the exit dialog text as AiVideoExitDescVo, adding no parameters; the empty processParams
 * keeps the base step from running.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.interview.bean.AiVideoExitDescVo;

// 退出弹窗的文案
public class AIVideoGetExitDescTask extends ZpBaseTask<AiVideoExitDescVo> {
    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/getExitDesc";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    protected void processParams() {

    }
}
