/*
 * Immutable carrier for a tab's title, label and type strings, all set once in the constructor and
 * only read back through getters.
 */
package com.lanbeno.mall.entity;

public class TabItemData {

    private final String title;
    private final String label;
    private final String type;

    public TabItemData(String title, String label, String type) {
        this.title = title;
        this.label = label;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }
}
