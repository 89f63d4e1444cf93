/*
 * Orders AppInfo items by label ignoring case, so "camera" comes before "Clock" because 'a'
 * precedes 'l'; both labels must be non-null.
 */
package app.belterex.settings;

import java.util.Comparator;

public final class AppNameComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        AppInfo a = (AppInfo) obj;
        AppInfo b = (AppInfo) obj2;

        String name1 = a.label;


        String name2 = b.label;
        return name1.compareToIgnoreCase(name2);
    }
}
