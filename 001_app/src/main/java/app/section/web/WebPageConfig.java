/*
 * Immutable settings for one web page section, read by WebPageController: the transition loader
 * flag decides whether showProgress does anything, and externalLinkPolitic drives how
 * shouldOverrideUrl and handleExternalUrl route links. equals, hashCode and toString cover all ten
 * fields in declaration order, so a new field must be added to each of them and to the
 * constructor.
 */
package app.section.web;

import app.main.CountryCodes;
import app.config2.ConfigExternalLinkPoliticsSet;
import app.config2.ConfigStyle;
import app.config2.ListHelper;
import runtime.Intrinsics2;
import kotlin.text.Regex;

import java.util.List;

public final class WebPageConfig {

    public final boolean shouldPreventZooming;
    public final boolean allowPullToRefresh;
    public final String userAgentSuffix;
    public final boolean shouldShowTransitionLoader;
    public final int maxPercentageTransitionLoaderShown;
    public final boolean shouldPreventScrollingWhileLoading;
    public final List<Regex> handlesUrls;
    public final BarcodeFeature barcodeScannerButtonPattern;
    /**
     * WebPageController reads custom, sameDomain and differentDomain from this without a null
     * check, so link routing needs it set.
     */
    public final ConfigExternalLinkPoliticsSet externalLinkPolitic;
    public final ConfigStyle configStyle;

    /**
     * Only configStyle goes through Intrinsics2.checkParameter; the other reference fields are
     * stored as given.
     */
    public WebPageConfig(boolean shouldPreventZooming, boolean allowPullToRefresh, String userAgentSuffix, boolean shouldShowTransitionLoader, int maxPercentageTransitionLoaderShown, boolean shouldPreventScrollingWhileLoading, List<Regex> handlesUrls, BarcodeFeature barcodeScannerButtonPattern, ConfigExternalLinkPoliticsSet externalLinkPolitic, ConfigStyle configStyle) {
        Intrinsics2.checkParameter(configStyle, "configStyle");
        this.shouldPreventZooming = shouldPreventZooming;
        this.allowPullToRefresh = allowPullToRefresh;
        this.userAgentSuffix = userAgentSuffix;
        this.shouldShowTransitionLoader = shouldShowTransitionLoader;
        this.maxPercentageTransitionLoaderShown = maxPercentageTransitionLoaderShown;
        this.shouldPreventScrollingWhileLoading = shouldPreventScrollingWhileLoading;
        this.handlesUrls = handlesUrls;
        this.barcodeScannerButtonPattern = barcodeScannerButtonPattern;
        this.externalLinkPolitic = externalLinkPolitic;
        this.configStyle = configStyle;
    }

    /**
     * Fields are compared in declaration order and the first difference returns false; primitives
     * use !=, references use Intrinsics2.areEqual.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebPageConfig)) {
            return false;
        }
        WebPageConfig other = (WebPageConfig) o;
        boolean thisShouldPreventZooming = shouldPreventZooming;
        boolean otherShouldPreventZooming = other.shouldPreventZooming;
        if (thisShouldPreventZooming != otherShouldPreventZooming) {
            return false;
        }
        if (allowPullToRefresh != other.allowPullToRefresh) {
            return false;
        }
        String thisUserAgent = userAgentSuffix;
        String otherUserAgent = other.userAgentSuffix;
        if (!Intrinsics2.areEqual(thisUserAgent, otherUserAgent)) {
            return false;
        }
        if (shouldShowTransitionLoader != other.shouldShowTransitionLoader) {
            return false;
        }
        if (maxPercentageTransitionLoaderShown != other.maxPercentageTransitionLoaderShown) {
            return false;
        }
        if (shouldPreventScrollingWhileLoading != other.shouldPreventScrollingWhileLoading) {
            return false;
        }
        List<Regex> thisHandles = handlesUrls;
        List<Regex> otherHandles = other.handlesUrls;
        if (!Intrinsics2.areEqual(thisHandles, otherHandles)) {
            return false;
        }
        BarcodeFeature thisBarcode = barcodeScannerButtonPattern;
        BarcodeFeature otherBarcode = other.barcodeScannerButtonPattern;
        if (!Intrinsics2.areEqual(thisBarcode, otherBarcode)) {
            return false;
        }
        ConfigExternalLinkPoliticsSet thisExternal = externalLinkPolitic;
        ConfigExternalLinkPoliticsSet otherExternal = other.externalLinkPolitic;
        if (!Intrinsics2.areEqual(thisExternal, otherExternal)) {
            return false;
        }
        ConfigStyle thisStyle = configStyle;
        ConfigStyle otherStyle = other.configStyle;
        if (!Intrinsics2.areEqual(thisStyle, otherStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, booleans counting
        // as 1 or 0. With zooming prevented and pull to refresh off: 1, times 31 is 31, plus 0 is
        // 31, times 31 is 961 before the user agent suffix is combined.
        int result;
        boolean shouldPrevent = shouldPreventZooming;
        result = shouldPrevent ? 1 : 0;
        result *= 31;
        result += (allowPullToRefresh ? 1 : 0);
        result *= 31;
        String userAgent = userAgentSuffix;
        // The user agent suffix is folded in by CountryCodes.hashCombine, given the running value
        // and 31; the code adds no separate multiply after it, and the same holds for
        // ListHelper.hashCombine below.
        result = CountryCodes.hashCombine(userAgent, result, 31);
        result += (shouldShowTransitionLoader ? 1 : 0);
        result *= 31;
        result += maxPercentageTransitionLoaderShown;
        result *= 31;
        int scrollFlag = shouldPreventScrollingWhileLoading ? 1 : 0;
        result += scrollFlag;
        result *= 31;
        List<Regex> handles = handlesUrls;
        result = ListHelper.hashCombine(handles, result, 31);
        BarcodeFeature barcode = barcodeScannerButtonPattern;
        int barcodeHash;
        // The barcode pattern is the only field given an explicit null case, hashing to 0;
        // externalLinkPolitic and configStyle are dereferenced directly and must be non-null.
        if (barcode == null) {
            barcodeHash = 0;
        } else {
            barcodeHash = barcode.hashCode();
        }
        result += barcodeHash;
        result *= 31;
        result = externalLinkPolitic.hashCode() + result;
        result *= 31;
        return configStyle.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order; the barcode pattern and the nested
        // config objects use their own toString.
        return "WebPageConfig(shouldPreventZooming=" + shouldPreventZooming + ", allowPullToRefresh=" + allowPullToRefresh + ", userAgentSuffix=" + userAgentSuffix + ", shouldShowTransitionLoader=" + shouldShowTransitionLoader + ", maxPercentageTransitionLoaderShown=" + maxPercentageTransitionLoaderShown + ", shouldPreventScrollingWhileLoading=" + shouldPreventScrollingWhileLoading + ", handlesUrls=" + handlesUrls + ", barcodeScannerButtonPattern=" + barcodeScannerButtonPattern + ", externalLinkPolitic=" + externalLinkPolitic + ", configStyle=" + configStyle + ")";
    }
}
