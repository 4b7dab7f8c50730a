/*
 * Holds the visual style settings for the tab bar, the navigation bar, the side menu and the
 * global background: colors as strings, two translucency switches, and float sizes, margins and
 * offsets. The constructor takes every setting as a nullable object and replaces each null with a
 * fixed default, except navBarButtonColor, which is stored as given. After construction every
 * field except navBarButtonColor holds a value, and equals, hashCode and toString cover all
 * twenty-six fields in one shared order.
 */
package app.config2;

import app.main.CountryCodes;
import app.main.StringHelper;
import runtime.Intrinsics2;

public final class ConfigStyle {
    /**
     * Colors are kept as strings. The defaults set in the constructor are six-digit hex values
     * such as #FFFFFF, and nothing here checks the format of the values passed in.
     */
    public final String globalBackgroundColor;
    public final String tabBarBackgroundColor;
    public final String tabBarSelectedColor;
    public final String tabBarUnselectedColor;
    public final String tabBarBadgeColor;
    public final String navBarBackgroundColor;
    public final String navBarTitleColor;
    /**
     * This is the one field with no default. It stays null when the caller passes null, which is
     * why hashCode null-checks it and no other field.
     */
    public final String navBarButtonColor;
    /**
     * These are primitive after construction; a null Boolean argument becomes false.
     */
    public final boolean tabBarTranslucent;
    public final boolean navBarTranslucent;
    /**
     * These are primitive floats after construction. This class fixes only their default numbers,
     * not their units.
     */
    public final float navBarTitleImageWidth;
    public final float navBarTitleImageHeight;
    public final float navBarSideMargin;
    public final float navBarButtonWidth;
    public final float navBarButtonHeight;
    /**
     * Holds the button margin value, which defaults to 0.
     */
    public final float navBarButtonMargings;
    public final float navBarButtonSpacing;
    public final String navBarCartButtonTextColor;
    /**
     * Defaults to -1, the only negative default among the sizes.
     */
    public final float navBarCartButtonFontSize;
    public final float navBarCartButtonTextTopOffset;
    public final float navBarTitleFontSize;
    public final float tabBarFontSize;
    public final String sideMenuItemTextColor;
    public final float sideMenuItemFontSize;
    public final String sideMenuDividerColor;
    public final String sideMenuBackgroundColor;

    /**
     * The parameters are boxed so that callers can pass null for any setting they leave out. Each
     * null is resolved to a default before any field is written, so every final field is assigned
     * once, at the end.
     */
    public ConfigStyle(String globalBackgroundColor, String tabBarBackgroundColor, String tabBarSelectedColor, String tabBarUnselectedColor, String tabBarBadgeColor, String navBarBackgroundColor, String navBarTitleColor, String navBarButtonColor, Boolean tabBarTranslucent, Boolean navBarTranslucent, Float navBarTitleImageWidth, Float navBarTitleImageHeight, Float navBarSideMargin, Float navBarButtonWidth, Float navBarButtonHeight, Float navBarButtonMargings, Float navBarButtonSpacing, String navBarCartButtonTextColor, Float navBarCartButtonFontSize, Float navBarCartButtonTextTopOffset, Float navBarTitleFontSize, Float tabBarFontSize, String sideMenuItemTextColor, Float sideMenuItemFontSize, String sideMenuDividerColor, String sideMenuBackgroundColor) {
        // The locals hold the resolved values. All defaults are worked out first and then copied
        // into the fields together.
        boolean tabBarTranslucentValue;
        boolean navBarTranslucentValue;
        float navBarTitleImageWidthValue;
        float navBarTitleImageHeightValue;
        float navBarSideMarginValue;
        float navBarButtonWidthValue;
        float navBarButtonHeightValue;
        float navBarButtonMargingsValue;
        float navBarButtonSpacingValue;
        float navBarCartButtonFontSizeValue;
        float navBarCartButtonTextTopOffsetValue;
        float navBarTitleFontSizeValue;
        float tabBarFontSizeValue;
        float sideMenuItemFontSizeValue;
        String tabBarBackgroundColorValue;
        String tabBarSelectedColorValue;
        String tabBarUnselectedColorValue;
        String tabBarBadgeColorValue;
        String navBarBackgroundColorValue;
        String navBarTitleColorValue;
        String navBarCartButtonTextColorValue;
        String sideMenuItemTextColorValue;
        String sideMenuDividerColorValue;
        String sideMenuBackgroundColorValue;
        String globalBackgroundColorValue;

        // A missing tabBarTranslucent becomes false; otherwise the Boolean is unboxed. For
        // example, null gives false and Boolean.TRUE gives true.
        if (tabBarTranslucent == null) {
            tabBarTranslucentValue = false;
        } else {
            tabBarTranslucentValue = tabBarTranslucent.booleanValue();
        }

        // The same rule applies to the navigation bar: null becomes false.
        if (navBarTranslucent == null) {
            navBarTranslucentValue = false;
        } else {
            navBarTranslucentValue = navBarTranslucent.booleanValue();
        }

        // The title image size defaults to 100 wide (here) and 20 high (next block), so a caller
        // passing null for both gets 100 by 20.
        if (navBarTitleImageWidth == null) {
            navBarTitleImageWidthValue = 100.0F;
        } else {
            navBarTitleImageWidthValue = navBarTitleImageWidth.floatValue();
        }

        if (navBarTitleImageHeight == null) {
            navBarTitleImageHeightValue = 20.0F;
        } else {
            navBarTitleImageHeightValue = navBarTitleImageHeight.floatValue();
        }

        // The side margin defaults to 0 when absent.
        if (navBarSideMargin == null) {
            navBarSideMarginValue = 0.0F;
        } else {
            navBarSideMarginValue = navBarSideMargin.floatValue();
        }

        // Button width and height both default to 36, so the buttons stay square unless the caller
        // sets one of them.
        if (navBarButtonWidth == null) {
            navBarButtonWidthValue = 36.0F;
        } else {
            navBarButtonWidthValue = navBarButtonWidth.floatValue();
        }

        if (navBarButtonHeight == null) {
            navBarButtonHeightValue = 36.0F;
        } else {
            navBarButtonHeightValue = navBarButtonHeight.floatValue();
        }

        // The button margin and the spacing between buttons both default to 0.
        if (navBarButtonMargings == null) {
            navBarButtonMargingsValue = 0.0F;
        } else {
            navBarButtonMargingsValue = navBarButtonMargings.floatValue();
        }

        if (navBarButtonSpacing == null) {
            navBarButtonSpacingValue = 0.0F;
        } else {
            navBarButtonSpacingValue = navBarButtonSpacing.floatValue();
        }

        // The cart button font size falls back to -1 rather than a positive size. How -1 is read
        // is left to the code that uses this style.
        if (navBarCartButtonFontSize == null) {
            navBarCartButtonFontSizeValue = -1.0F;
        } else {
            navBarCartButtonFontSizeValue = navBarCartButtonFontSize.floatValue();
        }

        // The cart text top offset defaults to 0.
        if (navBarCartButtonTextTopOffset == null) {
            navBarCartButtonTextTopOffsetValue = 0.0F;
        } else {
            navBarCartButtonTextTopOffsetValue = navBarCartButtonTextTopOffset.floatValue();
        }

        // The title, tab bar and side menu font sizes each default to 14 on their own, so setting
        // one leaves the others at 14.
        if (navBarTitleFontSize == null) {
            navBarTitleFontSizeValue = 14.0F;
        } else {
            navBarTitleFontSizeValue = navBarTitleFontSize.floatValue();
        }

        if (tabBarFontSize == null) {
            tabBarFontSizeValue = 14.0F;
        } else {
            tabBarFontSizeValue = tabBarFontSize.floatValue();
        }

        if (sideMenuItemFontSize == null) {
            sideMenuItemFontSizeValue = 14.0F;
        } else {
            sideMenuItemFontSizeValue = sideMenuItemFontSize.floatValue();
        }

        // The tab bar and navigation bar backgrounds share the default #F7F7F7.
        if (tabBarBackgroundColor == null) {
            tabBarBackgroundColorValue = "#F7F7F7";
        } else {
            tabBarBackgroundColorValue = tabBarBackgroundColor;
        }

        // The selected tab defaults to #0072FA and the unselected tab (next block) to #8B8B8B.
        if (tabBarSelectedColor == null) {
            tabBarSelectedColorValue = "#0072FA";
        } else {
            tabBarSelectedColorValue = tabBarSelectedColor;
        }

        if (tabBarUnselectedColor == null) {
            tabBarUnselectedColorValue = "#8B8B8B";
        } else {
            tabBarUnselectedColorValue = tabBarUnselectedColor;
        }

        // The badge color defaults to #F63D2B.
        if (tabBarBadgeColor == null) {
            tabBarBadgeColorValue = "#F63D2B";
        } else {
            tabBarBadgeColorValue = tabBarBadgeColor;
        }

        if (navBarBackgroundColor == null) {
            navBarBackgroundColorValue = "#F7F7F7";
        } else {
            navBarBackgroundColorValue = navBarBackgroundColor;
        }

        // The title text defaults to #000000, the same default as the side menu item text below.
        if (navBarTitleColor == null) {
            navBarTitleColorValue = "#000000";
        } else {
            navBarTitleColorValue = navBarTitleColor;
        }

        // The cart button text defaults to #FF0000.
        if (navBarCartButtonTextColor == null) {
            navBarCartButtonTextColorValue = "#FF0000";
        } else {
            navBarCartButtonTextColorValue = navBarCartButtonTextColor;
        }

        if (sideMenuItemTextColor == null) {
            sideMenuItemTextColorValue = "#000000";
        } else {
            sideMenuItemTextColorValue = sideMenuItemTextColor;
        }

        // The divider defaults to #787878, and the side menu background and the global background
        // both default to #FFFFFF.
        if (sideMenuDividerColor == null) {
            sideMenuDividerColorValue = "#787878";
        } else {
            sideMenuDividerColorValue = sideMenuDividerColor;
        }

        if (sideMenuBackgroundColor == null) {
            sideMenuBackgroundColorValue = "#FFFFFF";
        } else {
            sideMenuBackgroundColorValue = sideMenuBackgroundColor;
        }

        // globalBackgroundColor is resolved last, although it is the first field assigned. The
        // order of these blocks does not matter because none of them reads another's result.
        if (globalBackgroundColor == null) {
            globalBackgroundColorValue = "#FFFFFF";
        } else {
            globalBackgroundColorValue = globalBackgroundColor;
        }

        // All twenty-six fields are written here, in declaration order, from the resolved locals.
        this.globalBackgroundColor = globalBackgroundColorValue;
        this.tabBarBackgroundColor = tabBarBackgroundColorValue;
        this.tabBarSelectedColor = tabBarSelectedColorValue;
        this.tabBarUnselectedColor = tabBarUnselectedColorValue;
        this.tabBarBadgeColor = tabBarBadgeColorValue;
        this.navBarBackgroundColor = navBarBackgroundColorValue;
        this.navBarTitleColor = navBarTitleColorValue;
        // Passed through directly, with no local and no default, so a null here stays null.
        this.navBarButtonColor = navBarButtonColor;
        this.tabBarTranslucent = tabBarTranslucentValue;
        this.navBarTranslucent = navBarTranslucentValue;
        this.navBarTitleImageWidth = navBarTitleImageWidthValue;
        this.navBarTitleImageHeight = navBarTitleImageHeightValue;
        this.navBarSideMargin = navBarSideMarginValue;
        this.navBarButtonWidth = navBarButtonWidthValue;
        this.navBarButtonHeight = navBarButtonHeightValue;
        this.navBarButtonMargings = navBarButtonMargingsValue;
        this.navBarButtonSpacing = navBarButtonSpacingValue;
        this.navBarCartButtonTextColor = navBarCartButtonTextColorValue;
        this.navBarCartButtonFontSize = navBarCartButtonFontSizeValue;
        this.navBarCartButtonTextTopOffset = navBarCartButtonTextTopOffsetValue;
        this.navBarTitleFontSize = navBarTitleFontSizeValue;
        this.tabBarFontSize = tabBarFontSizeValue;
        this.sideMenuItemTextColor = sideMenuItemTextColorValue;
        this.sideMenuItemFontSize = sideMenuItemFontSizeValue;
        this.sideMenuDividerColor = sideMenuDividerColorValue;
        this.sideMenuBackgroundColor = sideMenuBackgroundColorValue;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigStyle)) return false;
        ConfigStyle that = (ConfigStyle) other;
        // Fields are compared one by one in declaration order, and the first mismatch returns
        // false. Colors and floats go through Intrinsics2.areEqual, while the two booleans use
        // plain !=.
        if (!Intrinsics2.areEqual(this.globalBackgroundColor, that.globalBackgroundColor)) return false;
        if (!Intrinsics2.areEqual(this.tabBarBackgroundColor, that.tabBarBackgroundColor)) return false;
        if (!Intrinsics2.areEqual(this.tabBarSelectedColor, that.tabBarSelectedColor)) return false;
        if (!Intrinsics2.areEqual(this.tabBarUnselectedColor, that.tabBarUnselectedColor)) return false;
        if (!Intrinsics2.areEqual(this.tabBarBadgeColor, that.tabBarBadgeColor)) return false;
        if (!Intrinsics2.areEqual(this.navBarBackgroundColor, that.navBarBackgroundColor)) return false;
        if (!Intrinsics2.areEqual(this.navBarTitleColor, that.navBarTitleColor)) return false;
        if (!Intrinsics2.areEqual(this.navBarButtonColor, that.navBarButtonColor)) return false;
        if (this.tabBarTranslucent != that.tabBarTranslucent) return false;
        if (this.navBarTranslucent != that.navBarTranslucent) return false;
        if (!Intrinsics2.areEqual(this.navBarTitleImageWidth, that.navBarTitleImageWidth)) return false;
        if (!Intrinsics2.areEqual(this.navBarTitleImageHeight, that.navBarTitleImageHeight)) return false;
        if (!Intrinsics2.areEqual(this.navBarSideMargin, that.navBarSideMargin)) return false;
        if (!Intrinsics2.areEqual(this.navBarButtonWidth, that.navBarButtonWidth)) return false;
        if (!Intrinsics2.areEqual(this.navBarButtonHeight, that.navBarButtonHeight)) return false;
        if (!Intrinsics2.areEqual(this.navBarButtonMargings, that.navBarButtonMargings)) return false;
        if (!Intrinsics2.areEqual(this.navBarButtonSpacing, that.navBarButtonSpacing)) return false;
        if (!Intrinsics2.areEqual(this.navBarCartButtonTextColor, that.navBarCartButtonTextColor)) return false;
        if (!Intrinsics2.areEqual(this.navBarCartButtonFontSize, that.navBarCartButtonFontSize)) return false;
        if (!Intrinsics2.areEqual(this.navBarCartButtonTextTopOffset, that.navBarCartButtonTextTopOffset)) return false;
        if (!Intrinsics2.areEqual(this.navBarTitleFontSize, that.navBarTitleFontSize)) return false;
        if (!Intrinsics2.areEqual(this.tabBarFontSize, that.tabBarFontSize)) return false;
        if (!Intrinsics2.areEqual(this.sideMenuItemTextColor, that.sideMenuItemTextColor)) return false;
        if (!Intrinsics2.areEqual(this.sideMenuItemFontSize, that.sideMenuItemFontSize)) return false;
        if (!Intrinsics2.areEqual(this.sideMenuDividerColor, that.sideMenuDividerColor)) return false;
        if (!Intrinsics2.areEqual(this.sideMenuBackgroundColor, that.sideMenuBackgroundColor)) return false;
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        // globalBackgroundColor and sideMenuBackgroundColor are hashed directly because the
        // constructor never leaves them null. The other defaulted colors go through
        // CountryCodes.hashStep with multiplier 31.
        int hash = this.globalBackgroundColor.hashCode() * 31;
        hash = CountryCodes.hashStep(this.tabBarBackgroundColor, hash, 31);
        hash = CountryCodes.hashStep(this.tabBarSelectedColor, hash, 31);
        hash = CountryCodes.hashStep(this.tabBarUnselectedColor, hash, 31);
        hash = CountryCodes.hashStep(this.tabBarBadgeColor, hash, 31);
        hash = CountryCodes.hashStep(this.navBarBackgroundColor, hash, 31);
        hash = CountryCodes.hashStep(this.navBarTitleColor, hash, 31);
        // navBarButtonColor is the only field that can be null, so a null counts as 0 here.
        hash = (hash + (this.navBarButtonColor == null ? 0 : this.navBarButtonColor.hashCode())) * 31;
        // Each boolean adds 1 or 0 before the multiply by 31.
        hash = (hash + (this.tabBarTranslucent ? 1 : 0)) * 31;
        hash = (hash + (this.navBarTranslucent ? 1 : 0)) * 31;
        // Floats are hashed by their bit pattern through Float.floatToIntBits, which gives 0.0 and
        // -0.0 different values and maps every NaN to one value. For the default width of 100.0,
        // the bits are 0x42C80000, which is added before the multiply by 31.
        hash = (Float.floatToIntBits(this.navBarTitleImageWidth) + hash) * 31;
        hash = (Float.floatToIntBits(this.navBarTitleImageHeight) + hash) * 31;
        hash = (Float.floatToIntBits(this.navBarSideMargin) + hash) * 31;
        hash = (Float.floatToIntBits(this.navBarButtonWidth) + hash) * 31;
        hash = (Float.floatToIntBits(this.navBarButtonHeight) + hash) * 31;
        hash = (Float.floatToIntBits(this.navBarButtonMargings) + hash) * 31;
        hash = (Float.floatToIntBits(this.navBarButtonSpacing) + hash) * 31;
        hash = CountryCodes.hashStep(this.navBarCartButtonTextColor, hash, 31);
        hash = (Float.floatToIntBits(this.navBarCartButtonFontSize) + hash) * 31;
        hash = (Float.floatToIntBits(this.navBarCartButtonTextTopOffset) + hash) * 31;
        hash = (Float.floatToIntBits(this.navBarTitleFontSize) + hash) * 31;
        hash = (Float.floatToIntBits(this.tabBarFontSize) + hash) * 31;
        hash = CountryCodes.hashStep(this.sideMenuItemTextColor, hash, 31);
        hash = (Float.floatToIntBits(this.sideMenuItemFontSize) + hash) * 31;
        hash = CountryCodes.hashStep(this.sideMenuDividerColor, hash, 31);
        // The last field is added with no trailing multiply, the same finish the other classes
        // here use.
        return this.sideMenuBackgroundColor.hashCode() + hash;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        // Floats and booleans are appended through StringBuilder's primitive overloads, so the
        // default width prints as 100.0. The builder, the last field and the closing parenthesis
        // go to StringHelper.finish.
        return StringHelper.finish(new StringBuilder("ConfigStyle(globalBackgroundColor=").append(this.globalBackgroundColor)
                .append(", tabBarBackgroundColor=").append(this.tabBarBackgroundColor)
                .append(", tabBarSelectedColor=").append(this.tabBarSelectedColor)
                .append(", tabBarUnselectedColor=").append(this.tabBarUnselectedColor)
                .append(", tabBarBadgeColor=").append(this.tabBarBadgeColor)
                .append(", navBarBackgroundColor=").append(this.navBarBackgroundColor)
                .append(", navBarTitleColor=").append(this.navBarTitleColor)
                .append(", navBarButtonColor=").append(this.navBarButtonColor)
                .append(", tabBarTranslucent=").append(this.tabBarTranslucent)
                .append(", navBarTranslucent=").append(this.navBarTranslucent)
                .append(", navBarTitleImageWidth=").append(this.navBarTitleImageWidth)
                .append(", navBarTitleImageHeight=").append(this.navBarTitleImageHeight)
                .append(", navBarSideMargin=").append(this.navBarSideMargin)
                .append(", navBarButtonWidth=").append(this.navBarButtonWidth)
                .append(", navBarButtonHeight=").append(this.navBarButtonHeight)
                .append(", navBarButtonMargings=").append(this.navBarButtonMargings)
                .append(", navBarButtonSpacing=").append(this.navBarButtonSpacing)
                .append(", navBarCartButtonTextColor=").append(this.navBarCartButtonTextColor)
                .append(", navBarCartButtonFontSize=").append(this.navBarCartButtonFontSize)
                .append(", navBarCartButtonTextTopOffset=").append(this.navBarCartButtonTextTopOffset)
                .append(", navBarTitleFontSize=").append(this.navBarTitleFontSize)
                .append(", tabBarFontSize=").append(this.tabBarFontSize)
                .append(", sideMenuItemTextColor=").append(this.sideMenuItemTextColor)
                .append(", sideMenuItemFontSize=").append(this.sideMenuItemFontSize)
                .append(", sideMenuDividerColor=").append(this.sideMenuDividerColor)
                .append(", sideMenuBackgroundColor="), this.sideMenuBackgroundColor, ')');
    }

}
