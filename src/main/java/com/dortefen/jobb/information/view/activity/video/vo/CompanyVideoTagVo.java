/*
 * Holds one video tag, made of a label id, a label name and the tag text, plus a flag for whether
 * it is being edited. copy returns a new instance with the same four values.
 */
package com.dortefen.jobb.information.view.activity.video.vo;

public class CompanyVideoTagVo {
    private String labelId;
    private String labelName;
    private String tagContent;
    /**
     * Stays false unless set by the four-argument constructor or setEdit.
     */
    private boolean isEdit = false;

    public CompanyVideoTagVo() {

    }

    /**
     * 构造增加标签
     *
     * @param labelId
     * @param labelName
     * @param tagContent
     */
    public CompanyVideoTagVo(String labelId, String labelName, String tagContent) {
        // Used to add a tag, so isEdit keeps its default of false.
        this.labelId = labelId;
        this.labelName = labelName;
        this.tagContent = tagContent;
    }

    public CompanyVideoTagVo(String labelId, String labelName, String tagContent, boolean isEdit) {
        this.labelId = labelId;
        this.labelName = labelName;
        this.tagContent = tagContent;
        this.isEdit = isEdit;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Gives a separate object, so changing the copy's fields leaves this tag untouched. The String
     * fields are immutable, so sharing them is harmless.
     */
    public CompanyVideoTagVo copy() {
        return new CompanyVideoTagVo(labelId, labelName, tagContent, isEdit);
    }

}
