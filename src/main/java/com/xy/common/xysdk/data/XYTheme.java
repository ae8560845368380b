/*
 * Keeps the theme as process-wide statics that ThemeLoader.loadTheme writes and every screen
 * reads, so a later load replaces the values for all screens at once. Before any load the colours
 * are null and the sizes 0. After loading the default theme, mainColor is "#FF7A00", uidbgColor is
 * "#F7F7F7" and loginTipSize is 12.
 */
package com.xy.common.xysdk.data;

/**
 * The current theme, as ThemeLoader.loadTheme reads it from the theme's XYTheme asset. Colours are
 * "#RRGGBB" strings ("#AARRGGBB" for transparent); sizes are ints.
 */
public class XYTheme {
    /**
     * The default theme sets this to "#00000000", whose alpha is 0, so a view painted with it
     * shows whatever lies behind it.
     */
    public static String transparent;
    public static String mainColor;
    public static String tipDialogColor;
    public static String floatBacKColor;
    public static String primaryColor;
    public static String secondaryColor;
    public static String supportColor;
    public static String backgroundColor;
    public static String selectorbackgroundColor;
    public static String buttonColor;
    public static String titleColor;
    public static String lowLevelColor;
    public static String middleLevelColor;
    public static String highLevelColor;
    public static String highlightColor;
    public static String highlightTextColor;
    public static String theDividerColor;
    public static String enterTextColor;
    public static String thematicAuxiliaryColor;
    public static String uidbgColor;

    /**
     * Sizes start here: 31 ints follow the 20 colour strings above, 51 fields in all, which
     * matches the 51 key lines between the braces of the default theme asset.
     */
    public static int loginTipSize;
    public static int accountSize;
    public static int buttonSize;
    public static int giftSize;
    public static int buttonWidth;
    public static int buttonHeight;
    public static int buttonRadius;
    public static int payWidth;
    public static int payHeight;
    public static int payRadius;
    public static int giftWidth;
    public static int giftHeight;
    public static int verifyWidth;
    public static int verifyHeight;
    public static int titleHeight;
    public static int UIWidth;
    public static int UIHeight;
    public static int UIRadius;
    public static int dialogWidth;
    public static int dialogHeight;
    public static int systemWidth;
    public static int systemHeight;
    public static int inputWidth;
    public static int inputHeight;
    public static int inputRadius;
    public static int floatRadioMoreThan4;
    public static int floatRadioLessThan4;
    public static int bigdialogbackgroundColorWidth;
    public static int bigdialogbackgroundColorHeight;
    public static int littledialogbackgroundColorWidth;
    /**
     * The default theme sets this to 200. ThemeLoaderTest zeroes it before a fallback load to show
     * that the load reaches this field.
     */
    public static int littledialogbackgroundColorHeight;
}
