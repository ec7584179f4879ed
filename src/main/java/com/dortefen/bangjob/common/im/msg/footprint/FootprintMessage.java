/*
 * Carries one chat message's visitor-footprint details on top of AbstractMessage: the visited
 * path, where the visitor came from, the search key, filter parameters, a url, extra data, a post
 * id and a send flag. FootprintLMD fills it from stored JSON, and FootprintItemViewGen reads the
 * path, source, search key and filter back for display. Every getter and setter reports its call
 * before touching the field.
 */
package com.dortefen.bangjob.common.im.msg.footprint;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.client.hotfix.Hack;

public class FootprintMessage extends AbstractMessage {

    /**
     * Always shown on the row, prefixed with the visit label.
     */
    private String visitorPath;
    /**
     * A null or empty value here hides the source line; searchkey and filterParams follow the same
     * rule for their own lines.
     */
    private String visitorFrom;
    private String searchkey;
    private String filterParams;
    private String url;
    private String data;

    /**
     * Kept as a string, as it comes from the JSON payload.
     */
    private String postId;
    /**
     * Set from FootprintLMD: true only when the stored btntext was empty.
     */
    private boolean isSend;

    public FootprintMessage() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getVisitorPath() {
        ReportHelper.report("4ff2118428f1bcbe915b8a33f6f8d741");
        return visitorPath;
    }

    public void setVisitorPath(String visitorPath) {
        ReportHelper.report("85d78c32e3390e226501c47c7500d978");
        this.visitorPath = visitorPath;
    }

    public String getVisitorFrom() {
        ReportHelper.report("716d8470d61b04e37311e1f1785e910e");
        return visitorFrom;
    }

    public void setVisitorFrom(String visitorFrom) {
        ReportHelper.report("8044ad5567deb9b058fb44ddf232113c");
        this.visitorFrom = visitorFrom;
    }

    public String getUrl() {
        ReportHelper.report("acb6478d1f5cb64e67a92ec5a4fbcf55");
        return url;
    }

    public void setUrl(String url) {
        ReportHelper.report("827efaeaa969f2e85ece8a19b2c3e93b");
        this.url = url;
    }

    public String getData() {
        ReportHelper.report("83953fe8cab7ceb9c1c79b1f2a24a002");
        return data;
    }

    public void setData(String data) {
        ReportHelper.report("0f18b6f6455189d105daf7c4894e2dc1");
        this.data = data;
    }

    public String getPostId() {
        ReportHelper.report("4cde545321bab7020e37ba93cf6666f5");
        return postId;
    }

    public void setPostId(String postId) {
        ReportHelper.report("2d79641d45328697a22a011170c81ce7");
        this.postId = postId;
    }

    public boolean isSend() {
        ReportHelper.report("d965dff3b76ff4ff43808234145e9572");
        return isSend;
    }

    public void setSend(boolean send) {
        ReportHelper.report("63ac3a0c821c79497d8ac97a58831b80");
        isSend = send;
    }

    public String getSearchkey() {
        ReportHelper.report("ace2c36ab4415715610a3eef3229f972");
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        ReportHelper.report("8ade8dc8fefca674163edbfcc1972708");
        this.searchkey = searchkey;
    }

    public String getFilterParams() {
        ReportHelper.report("cc2fe5a815736dc2911551d863fe1ce6");
        return filterParams;
    }

    public void setFilterParams(String filterParams) {
        ReportHelper.report("589261308b80480e7de04af1cebfbfd7");
        this.filterParams = filterParams;
    }
}
