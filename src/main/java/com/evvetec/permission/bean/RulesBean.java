package com.evvetec.permission.bean;

/**
 * The rules of an auto task: one item per permission type the task sets.
 */
public class RulesBean {
    public static class RuleItemsBean {
        public String type;

        public RuleItemsBean(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
