/*
 * Describes one searchable title with its category names and ids, and supplies the display strings
 * for the tree-select node interface. Empty name fields are shown as empty strings.
 */
package com.dortefen.client.module.number.publish.bean.title;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.view.widgets.treeselect.INodeTextDesc;

import java.io.Serializable;
import java.util.Objects;

/**
 * 发布数据实体类 - 输入框搜索组件 .list 中的数据
 */
public class PublishTitleItemVo implements Serializable, INodeTextDesc {
    public String titleName;
    public String cate3Name;
    public String parentId;
    public String cateName;
    public String parentCateId;
    public String cate3Id;
    public String cate2Name;
    public String cateId;
    public String cate2Id;
    /// 为 1 时表示免费
    public int freeChannelFlag;

    @Override
    public boolean isFree() {
        // Any other flag value, including the default 0, means not free.
        return freeChannelFlag == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PublishTitleItemVo that = (PublishTitleItemVo) o;
        return Objects.equals(cateName, that.cateName)
                && Objects.equals(titleName, that.titleName)
                && Objects.equals(cateId, that.cateId)
                && Objects.equals(parentCateId, that.parentCateId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cateName, titleName, cateId, parentCateId);
    }

    @Override
    public String displayName() {
        if (TextUtils.isEmpty(titleName)) return "";
        return titleName;
    }

    @Override
    public String displayTitle() {
        if (TextUtils.isEmpty(cateName)) return "";
        return cateName;
    }

    @Override
    public String displayInfo() {
        if (TextUtils.isEmpty(cate2Name)) {
            if (TextUtils.isEmpty(cate3Name)) {
                return "";
            } else {
                return cate3Name;
            }
        } else {
            if (TextUtils.isEmpty(cate3Name)) {
                return cate2Name;
            } else {
                return cate2Name + "-" + cate3Name;
            }
        }
    }

    @Override
    public String getChannelIconUrl() {
        return "";
    }
}
