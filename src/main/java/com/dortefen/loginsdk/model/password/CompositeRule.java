package com.dortefen.loginsdk.model.password;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组密码规则：至少 minRequiredMatches 条规则的结果与其 validatePass 相符时本组通过
 */
public class CompositeRule {

    public int comboId;
    public String description;
    public int minRequiredMatches;
    public boolean validateByFrontend;
    public final List<Rule> rules = new ArrayList<>();

    public static class Rule {
        public int ruleId;
        public String regular;
        /** 正则命中时是否算通过（false 表示命中即不通过） */
        public boolean validatePass;
    }

    public void decode(JSONObject json) {
        comboId = json.optInt("comboId");
        description = json.optString("description");
        minRequiredMatches = json.optInt("minRequiredMatches");
        validateByFrontend = json.optBoolean("validateByFrontend");
        rules.clear();
        JSONArray array = json.optJSONArray("rules");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            Rule rule = new Rule();
            rule.ruleId = obj.optInt("ruleId");
            rule.regular = obj.optString("regular");
            rule.validatePass = obj.optBoolean("validatePass");
            rules.add(rule);
        }
    }
}
