/*
 * Serializable model for one wheel picker field: title, prefix and suffix text, current and
 * default values, and the option list, with getCurrName mapping currValue to the display name of
 * the matching option.
 */
package com.dortefen.client.module.number.NRPublish.bean.common;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;

import java.io.Serializable;
import java.util.List;

public class WheelPickDataVo implements Serializable {
    public boolean must;
    public String title; //标题
    public String unitPrefix;//文案前缀
    public String unitSuffix;//文案后缀
    public String currValue; //当前值
    public String defaultValue; //默认值
    public List<PublishActionListVo> list;
    //获取当前值显示的名字
    public String getCurrName(){
        // An empty currValue, or a list that ArrayUtils.notEmpty rejects, gives an empty name with
        // no lookup.
        if(TextUtils.isEmpty(currValue) || !ArrayUtils.notEmpty(list)){
            return "";
        }
        for(PublishActionListVo vo : list){
            if(vo==null){
                continue;
            }
            // The first non-null option whose dataValue equals currValue wins; e.g. currValue "2"
            // with options ("1", A) and ("2", B) returns B, and no match falls through to an empty
            // string.
            if(currValue.equals(vo.dataValue)){
                return vo.dataName;
            }
        }
        return "";
    }
}
