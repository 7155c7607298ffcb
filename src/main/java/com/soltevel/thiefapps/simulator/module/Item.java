/*
 * Carries one article row from the database to the screens. The fields are set only in the
 * constructor and read through getters, so an Item does not change after creation.
 */
package com.soltevel.thiefapps.simulator.module;

/**
 * One article of the database: its title, its text as HTML and the name of its icon drawable.
 */
public class Item {
    private String title;
    private String text;
    private String icon;

    public Item(String title, String text, String icon) {
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
