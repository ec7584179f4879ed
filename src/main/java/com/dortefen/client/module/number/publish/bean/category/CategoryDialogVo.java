/*
 * Data for a category dialog: a titled and described list of CategoryVo entries, plus its action
 * buttons as CateGoryButtonVo items.
 */
package com.dortefen.client.module.number.publish.bean.category;

import java.util.List;

public class CategoryDialogVo {
    /**
     主列表
     */
    public List<CategoryVo> list;
    /**
     提交修正/改为其他按钮的数组
     */
    public List<CateGoryButtonVo> buttons;
    /**
     主列表的标题
     */
    public String title;
    /**
     主列表的描述
     */
    public String content;
}
