package com.dortefen.loginsdk.broker.resetpassword

import com.dortefen.loginsdk.model.password.CompositeRule

/**
 * A rule group with its check state on screen: 0 normal, 1 warning, 2 pass.
 */
class CompositeRuleExtend(val compositeRule: CompositeRule, var mRuleSate: Int = 0)
