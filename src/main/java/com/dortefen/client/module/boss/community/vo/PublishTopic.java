/*
 * Plain data holder for a topic's id and description, whose toString prints both fields in single
 * quotes.
 */
package com.dortefen.client.module.boss.community.vo;

public class PublishTopic {

    public String topicid;
    public String topicdesc;

    @Override
    public String toString() {
        return "PublishTopic{" +
                "topicid='" + topicid + '\'' +
                ", topicdesc='" + topicdesc + '\'' +
                '}';
    }
}
