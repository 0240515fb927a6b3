/*
 * Holds one selectable entry: a selected flag, a title and two int icon values. Each is set by the
 * constructor and left public and mutable, and being Serializable, an instance can be written with
 * Java object serialization.
 */
package app.settings;

import java.io.Serializable;

public class ItemData implements Serializable {

    public boolean selected;
    public String title;
    public int icon, selectedIcon;

    public ItemData(boolean selected, String title, int icon, int selectedIcon) {
        this.selected = selected;
        this.title = title;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }
}
