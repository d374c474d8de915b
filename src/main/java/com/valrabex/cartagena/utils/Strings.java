/*
 * Treats null or whitespace-only text as blank and substitutes a default for blank strings.
 */
package com.valrabex.cartagena.utils;

public class Strings {
    private Strings() {

    }

    /**
     * trim removes characters up to U+0020, so "  \t" counts as blank.
     */
    public static boolean isBlank(CharSequence cs) {
        return cs == null || cs.toString().trim().length() == 0;
    }

    public static String valueOrDefault(String value, String defaultValue) {
        return isBlank(value) ? defaultValue : value;
    }
}
