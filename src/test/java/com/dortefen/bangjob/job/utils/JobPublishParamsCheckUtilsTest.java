package com.dortefen.bangjob.job.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobPublishParamsCheckUtilsTest {

    @Test
    public void jobNameMustBeTwoToTwelveCharactersWithChinese() {
        assertEquals("请输入职位名称", JobPublishParamsCheckUtils.checkJobName(""));
        assertEquals("职位名称只能输入2-12个字", JobPublishParamsCheckUtils.checkJobName("销"));
        assertEquals("职位名称只能输入2-12个字", JobPublishParamsCheckUtils.checkJobName("销售代表销售代表销售代表销"));
        assertEquals("职位名称只能输入汉字、字母或数字", JobPublishParamsCheckUtils.checkJobName("销售$"));
        // a comma lies between "+" and "。" but is not one of the allowed marks
        assertEquals("职位名称只能输入汉字、字母或数字", JobPublishParamsCheckUtils.checkJobName("销售,代表"));
        assertEquals("请添加中文描述", JobPublishParamsCheckUtils.checkJobName("sales"));
        assertEquals("", JobPublishParamsCheckUtils.checkJobName("销售代表销售代表销售代表"));
    }

    @Test
    public void headcountAndAddressBounds() {
        assertEquals("", JobPublishParamsCheckUtils.checkperpleNumber("若干"));
        assertEquals("", JobPublishParamsCheckUtils.checkperpleNumber("999"));
        assertEquals("招聘人数只能输入1-999的阿拉伯数字或“若干”", JobPublishParamsCheckUtils.checkperpleNumber("1000"));
        assertEquals("招聘人数只能输入1-999的阿拉伯数字或“若干”", JobPublishParamsCheckUtils.checkperpleNumber("0"));
        assertEquals("招聘人数只能输入1-999的阿拉伯数字或“若干”", JobPublishParamsCheckUtils.checkperpleNumber("00"));
        assertEquals("详细地址请填写4-50个字", JobPublishParamsCheckUtils.checkWorkPlace("中关村", 1, 1));
        assertEquals("", JobPublishParamsCheckUtils.checkWorkPlace("中关村大街", 1, 1));
    }
}
