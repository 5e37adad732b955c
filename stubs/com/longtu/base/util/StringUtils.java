// Stand-in for the longtu base library (com.longtu.base.util), which no registry here serves:
// only the members this project calls.
package com.longtu.base.util;

public class StringUtils {

    /**
     * True for null and for a string of length 0; blank text is not empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
