/*
 * Holds small helpers for the live comment feed. One checks whether two comment lists hold the
 * same messages in the same order, and the other picks a color resource for a commenter's name.
 */
package com.dortefen.client.module.video.live.comment;

import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.vo.LiveCommentBean;

import java.util.List;

public class CommentUtils {
    /**
     * Lists match only if their sizes are equal and the message IDs are equal index by index. For
     * example, [a,b] and [a,c] fail at index 1, which is checked first because the loop runs from
     * the end. Both lists and every messageID must be non-null, otherwise a NullPointerException
     * is thrown. The lock is on the class, so concurrent calls run one at a time.
     */
    public synchronized static boolean compare(List<LiveCommentBean> oldlist,List<LiveCommentBean> newlist){
        if (oldlist.size()!=newlist.size()){
            return false;
        }
        for (int i = oldlist.size()-1;i>=0;i--){
            if (!oldlist.get(i).messageID.equals(newlist.get(i).messageID)){
                return false;
            }
        }
        return true;
    }

    public static int randomColor(){
        int[] colors={R.color.comment_user_color1,
                R.color.comment_user_color2,
                R.color.comment_user_color3,
                R.color.comment_user_color5,
                R.color.comment_user_color5,
        };
        // Math.random() is in [0,1), so the index is 0 to 4 and stays within the five-element
        // array. The result is a color resource ID, not a resolved color.
        int random=(int) (Math.random()*5);
        return colors[random];
    }
}
