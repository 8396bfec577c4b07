/*
 * Null-tolerant collection helpers: null counts as empty with size 0, and each factory returns a
 * new modifiable ArrayList.
 */
package com.britevel.cre.frame.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Lists {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static int listSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        // Sized to the element count so addAll fills it without growing; a null varargs array
        // throws here.
        ArrayList<E> list = new ArrayList<>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }

    /**
     * Joins the items with commas: [a, b] gives "a,b"; null or empty gives "".
     */
    public static String list2String(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                // The comma test uses the builder length, so null items appear as "null" and
                // leading empty items add no comma: ["", b] gives "b".
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }
}
