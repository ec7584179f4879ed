/*
 * Compile-time string constants naming popup ids, some prefixed with "growth_" and the rest plain
 * names.
 */
package com.dortefen.client.framework.dialogctr

object ToastNameDefine {

    const val GROWTH_COUPON = "growth_coupon"

    const val GROWTH_MEDAL = "growth_medal"

    const val GROWTH_REWARD = "growth_reward"

    const val new_user_guide = "new_user_guide"

    const val GROWTH_NEW_USER_GUIDE = "growth_new_user_guide"

    const val coupon_list = "coupon_list"

    const val beehive_operate = "beehive_operate"

    const val im_incentive = "im_incentive"

}
