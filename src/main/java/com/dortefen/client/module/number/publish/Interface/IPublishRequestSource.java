package com.dortefen.client.module.number.publish.Interface;

/**
 * 发布请求的来源，随发布参数yijianduofa上传
 */
public interface IPublishRequestSource {

    enum RequestSource {
        NORMAL_PUBLISH(0),//普通发布
        AI_PUBLISH(1),//AI发布
        PUBLISH_EDIT(2),//修改职位
        SINGLE_PUBLISH_EDIT(3),//单项修改
        NEW_NORMAL_PUBLISH(4);//分步发布

        private final int value;

        RequestSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
