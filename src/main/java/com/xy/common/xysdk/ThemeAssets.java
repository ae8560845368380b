package com.xy.common.xysdk;

/**
 * Where the current theme's assets live, as set by ThemeLoader.loadTheme.
 */
public class ThemeAssets {
    /** Asset directory of the current theme, ending in "/". */
    public static String themeDir;
}
