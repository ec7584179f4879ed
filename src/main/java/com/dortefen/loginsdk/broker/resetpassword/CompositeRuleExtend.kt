package com.dortefen.loginsdk.broker.resetpassword

import com.dortefen.loginsdk.model.password.CompositeRule

/**
 * A rule group with its check state on screen: 0 normal, 1 warning, 2 pass.
 */
class CompositeRuleExtend(val compositeRule: CompositeRule, var mRuleSate: Int = 0) {

    /**
     * An empty password shows the normal state; otherwise the group passes when at least
     * minRequiredMatches of its rules give the result they ask for.
     */
    fun check(password: String?): Int {
        mRuleSate = if (password.isNullOrEmpty()) {
            0
        } else {
            val matched = compositeRule.rules.count { rule ->
                Regex(rule.regular).matches(password) == rule.validatePass
            }
            if (matched >= compositeRule.minRequiredMatches) 2 else 1
        }
        return mRuleSate
    }
}
