/* Stand-in for the laser platform's emptiness utility: only the members this project calls. */
package com.yqbsoft.laser.service.tool.util;

public class EmptyUtil {
    public static boolean isEmpty(Object value) {
        return StringUtils.isBlank(value);
    }
}
