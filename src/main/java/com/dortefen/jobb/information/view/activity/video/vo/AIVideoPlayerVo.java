/*
 * Serializable data holder for one AI video player page. It carries media URLs and sizes, resume
 * and delivery ids, suitable and unsuitable tag data, paging parameters, and audio and lyric
 * content, along with nested interfaces of int constants for view type, suitability, report and
 * edit-tag states. Gson's SerializedName maps two fields from differently named JSON keys. The
 * only logic is getNotNullDeliverIdList.
 */
package com.dortefen.jobb.information.view.activity.video.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AIVideoPlayerVo implements Serializable{
    private static final long serialVersionUID = -796605111837383293L;
    public static final String MANUAL_KEY = "manual";

    public interface ViewType {
        int VIDEO_TYPE = 0;
        int AUDIO_TYPE = 1;
    }

    public String reportAction;
    public String icon;
    public String imageurl;
    public String videourl;
    public String width;
    public String height;
    public String name;
    public String position;
    /**
     * jbinfo and question start as empty lists on construction, so code that builds this object
     * directly can iterate them without null checks.
     */
    public List<AIVideoReportTag> jbinfo = new ArrayList<>();
    public List<String> question = new ArrayList<>();
    public boolean defaultPause;
    public List<Long> segmentEndTime;

    public int resumeState;
    public int suitablestate; // 合适标记状态: 0-未标记、1-合适
    public String deliverid; // 简历ID
    public String suitTagText; // 合适原因标签
    public int lastNoDeletePageIndex = 1; // 上次不是删除状态加载至页数
    public int pageIndex = -1; // 分页请求参数
    public int pageSize = 60; // 分页请求参数
    public boolean hasNext = true; // 是否加载下一页数据
    public List<String> deliverIdList = new ArrayList<>();
    public int videoBrand = 0; // 视频类型，0：普通视频，1：自由品牌视频

    public boolean hasUnSuitIntercept;

    public String audioTitle;
    public String audioAnimation;
    public List<AIVideoLrc> videoLrcs;
    public boolean isTextVideo;// 是否是文本视频

    public static class SuitTagBean implements Serializable {
        public String key;
        public int editable;
        public int specific;
        public String text;
    }

    public List<SuitTagBean> suitTagNewList;

    public List<String> suitTagList;//合适列表标签
    public String unSuitTagText; //不合适原因标签
    public List<String> unsuitTagList;//不合适列表标签
    public List<SuitTagBean> unsuitTagNewList;

    @SerializedName("skiptitle")
    public String questionMoreText;

    @SerializedName("infoid")
    public long jobInfoId;

    //待处理职位个数标识
    public int jbstate;

    /**
     * Same values as the 0/1 comment on suitablestate, plus 2 for a not-suitable mark.
     */
    public interface SuitableType {
        int STATE_NO_SIGN = 0;
        int STATE_IS_SUITABLE = 1;
        int STATE_IS_NO_SUITABLE = 2;
    }

    public interface ReportType {
        //是否上报过, 0未上报、1已上报
        int STATE_NO_REPORT = 0;
        int STATE_IS_REPORT = 1;
    }

    public interface EditTagFlag {
        int NEED_EDIT_TAG_FLAG = 1;
    }

    /**
     * 获取非空简历id集合
     * @return 简历ID集合
     */
    public List<String> getNotNullDeliverIdList() {
        // A null list is replaced in place and an empty one gets deliverid as its only entry, so
        // callers always receive a non-null list. For example, empty plus deliverid "A" gives
        // ["A"]. The change persists on this object, so a second call adds nothing because the
        // list is no longer empty.
        if (deliverIdList == null) {
            deliverIdList = new ArrayList<>();
        }
        if (deliverIdList.isEmpty()) {
            deliverIdList.add(deliverid);
        }
        return deliverIdList;
    }
}
