/*
 * Requests one page of the AI video delivery list and parses the result into AIVideoListResultVo.
 * The constructor only stores the page index and the filter string. processParams sends them
 * later, together with the shared static page size, a temporary font key from the ZpBAiVideoProxy
 * service and fixed format and font type values.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoListResultVo;
import com.dortefen.wand.spi.android.ServiceProvider;

public class GetAIVideoResumeListTask extends AiInterBaseTask<AIVideoListResultVo> {

    /**
     * 分页大小
     */
    public static int pageSize = 10;

    /**
     * 当前页码
     */
    private int pageIndex;

    /**
     * 查询条件
     */
    private String mFilterParams;

    /**
     * 获得列表分页大小
     *
     * @return 列表分页大小
     */
    public static int getPageSize() {
        return pageSize;
    }

    /**
     * 设置列表分页大小
     *
     * @param mPageSize 列表分页大小
     */
    public static void setPageSize(int mPageSize) {
        pageSize = mPageSize;
    }

    public GetAIVideoResumeListTask(int pageIndex, String filterParams) {
        this.pageIndex = pageIndex;
        this.mFilterParams = filterParams;
    }

    @Override
    protected void processParams() {
        addParam("filterParams", mFilterParams);
        addParam("page", pageIndex);
        addParam("pagesize", pageSize);
        // The key is fetched when params are processed, not when the task is built, so each
        // request carries the key current at that moment.
        addParam("fontKey", ServiceProvider.getService(ZpBAiVideoProxy.class).getTemporaryFontKey());
        addParam("format", "1");
        addParam("fontType", "ttf");
    }

    @Override
    public String getUrl() {
        return "https://api.example/aiinter/client/deliverlist";
    }
}
