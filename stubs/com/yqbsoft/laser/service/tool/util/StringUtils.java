/* Stand-in for the laser platform's text utility: only the members this project calls. */
package com.yqbsoft.laser.service.tool.util;

import java.util.Objects;

public class StringUtils {
    public static boolean isBlank(Object value) {
        return null == value || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(Object value) {
        return !isBlank(value);
    }

    public static boolean equals(String first, String second) {
        return Objects.equals(first, second);
    }
}
