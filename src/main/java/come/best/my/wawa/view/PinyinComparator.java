/*
 * Orders AddressBean regions for an indexed list: first by the upper-cased initial letter, with
 * every initial outside A-Z (or a null one) bucketed as "#" after Z, then by pinyin ignoring case.
 */
package come.best.my.wawa.view;

import come.best.my.wawa.bean.AddressBean;

import java.util.Comparator;

/**
 * Sorts regions by first letter (A-Z, anything else last under "#"), then by pinyin.
 */
public class PinyinComparator implements Comparator<AddressBean> {

    @Override
    public int compare(AddressBean o1, AddressBean o2) {
        String f1 = letter(o1.getFirst());
        String f2 = letter(o2.getFirst());
        if (!f1.equals(f2)) {
            // Example: initials "#" and "B" give 1, so "#" sorts after "B"; two "#" entries are
            // equal here and fall through to the pinyin comparison.
            if ("#".equals(f1)) {
                return 1;
            }
            if ("#".equals(f2)) {
                return -1;
            }
            return f1.compareTo(f2);
        }
        String p1 = o1.getPinyin() == null ? "" : o1.getPinyin();
        String p2 = o2.getPinyin() == null ? "" : o2.getPinyin();
        return p1.compareToIgnoreCase(p2);
    }

    private String letter(String first) {
        if (first == null || !first.toUpperCase().matches("[A-Z].*")) {
            return "#";
        }
        return first.substring(0, 1).toUpperCase();
    }
}
