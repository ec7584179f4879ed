/*
 * Holds a read tag and a list of comments.
 */
package com.dortefen.client.module.boss.community.vo;

import java.util.List;

@Deprecated
public class CommentListResponse {

    public String readtag;
    public List<Comment> comlist;

}
