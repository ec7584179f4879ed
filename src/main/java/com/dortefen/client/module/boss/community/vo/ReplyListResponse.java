/*
 * Holds a read tag and a list of replies.
 */
package com.dortefen.client.module.boss.community.vo;

import java.util.List;

@Deprecated
public class ReplyListResponse {

    public String readtag;
    public List<Reply> list;

}
