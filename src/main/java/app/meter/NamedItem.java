/*
 * Pairs a display name with a value; toString returns only the name, so printing an item shows its
 * name and never its value.
 */
package app.meter;

public class NamedItem {
    public String name;
    public String value;

    public NamedItem(String name, String value) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
