package app.settings;

import java.io.Serializable;

/**
 * Plain value holder. Because it is Serializable, any field added must be serializable too.
 */
public class ItemData implements Serializable {

    public boolean enabled;
    public String title;
    public int iconRes, order;

    public ItemData(boolean enabled, String title, int iconRes, int order) {
        this.enabled = enabled;
        this.title = title;
        this.iconRes = iconRes;
        this.order = order;
    }
}
