/*
 * Receives a TagSubmitVo result, which PublishTagHelper builds when it gets a tag error.
 */
package com.dortefen.zpb.settle.in.tagguide.inter;

import com.dortefen.zpb.settle.in.tagguide.bean.TagSubmitVo;

public interface ITagRefreshCallBack {
    void onRefresh(TagSubmitVo mTagSubmitVo);
}
