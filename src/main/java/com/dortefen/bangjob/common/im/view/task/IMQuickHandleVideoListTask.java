/*
 * Fetches a page of quick-entry videos from /aiinter/expressvideo and decodes the reply into
 * IMQuickHandleVideoList. processParams sends paging, the current temporary font key and the font
 * format. The mapping function then copies the list-level font key onto every entry, so each item
 * carries the key it needs.
 */
package com.dortefen.bangjob.common.im.view.task;

import com.dortefen.bangjob.common.im.vo.IMQuickHandleVideoList;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import rx.functions.Func1;

/**
 * @description: 快速入口数据获取task
 */
public class IMQuickHandleVideoListTask extends DemotionNewBaseEncryptTask<IMQuickHandleVideoList> {

    public IMQuickHandleVideoListTask() {
        super("/aiinter/expressvideo");
    }

    @Override
    public Func1<Wrapper02, IMQuickHandleVideoList> getMapFunc() {
        // Returns null when the payload is null or JSON parsing yields nothing, so subscribers
        // must handle a null list.
        return new MapFunc2<Wrapper02, IMQuickHandleVideoList>() {
            @Override
            public IMQuickHandleVideoList transform(Object o) {
                if (o == null) {
                    return null;
                }
                IMQuickHandleVideoList interList = JsonUtils.getDataFromJson(o.toString(), IMQuickHandleVideoList.class);
                if (interList == null) {
                    return null;
                }
                // The key is copied only when both the entry list and the key are present; an
                // empty key leaves every entry's own value untouched.
                if (interList.getInterviewList() != null && !StringUtils.isEmpty(interList.getFontKey())) {
                    //表示接口拿下来的key是有效的，将key赋值给下载刷新。
                    for (int i = 0; i < interList.getInterviewList().size(); i++) {
                        interList.getInterviewList().get(i).setFontKey(interList.getFontKey());
                    }
                }
                return interList;
            }
        };
    }

    @Override
    protected void processParams() {
        // pageIndex and pageSize are inherited fields, so they must be set on the task before it
        // runs.
        addParams("pageIndex", pageIndex);
        addParams("pageSize", pageSize);
        addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType", "ttf");
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }
}
