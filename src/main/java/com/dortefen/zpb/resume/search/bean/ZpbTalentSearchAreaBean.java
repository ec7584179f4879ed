/*
 * Plain node of the area tree, linked to its parent by pid. toString prints all four fields under
 * the label TalentSearchAreaBean.
 */
package com.dortefen.zpb.resume.search.bean;

public class ZpbTalentSearchAreaBean {
    public String id;                // 区域 id
    public String name;            // 区域名称
    public String level;        // 应该是区域层级
    public String pid;            // 父区域 ID

    @Override
    public String toString() {
        return "TalentSearchAreaBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", level='" + level + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }
}
