/*
 * Gson model holding a title and content pair, each read from its same-named JSON key.
 */
package com.dortefen.bangjob.common.invite.modle;

import com.google.gson.annotations.SerializedName;

public class JobInviteSelectTopInfoVo {

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;
}
