/*
 * Describes one app section: its title, two images, an int type, a URL, loading and gesture flags,
 * navigation bar and buttons, web contents, features, redirect hints, handled URLs and link
 * politics. The constructor checks type and redirectHints, then stores every argument reference as
 * given. equals, hashCode and toString cover all seventeen fields in constructor order.
 */
package app.config2;

import java.util.ArrayList;
import java.util.List;

import app.checks.ArgumentChecks;
import runtime.Intrinsics2;
import app.image.ConfigImage;
import app.types.SectionTypeNames;

public final class ConfigSection {
   public final boolean allowPullToRefresh;
   public final ConfigImage image;
   public final ConfigExternalLinkPoliticsSet externalLinksPolitics;
   public final boolean isScrollableWhileLoading;
   public final ConfigImage activeImage;
   public final List<ConfigFeature> features;
   public final List<ConfigCheckByUrl> handlesUrls;
   public final ConfigImage navigationBar;
   public final ConfigNavigationBarButtons navigationButtons;
   /**
    * Stored with no range check, and hashCode adds it raw instead of hashing it.
    */
   public final int percentageBeforeShown;
   public final List<String> redirectHints;
   public final boolean shouldPreventZooming;
   public final boolean shouldShowTransitionLoader;
   public final String title;
   /**
    * An int code, named through SectionTypeNames in toString and hashed through IntHashCombiner.
    */
   public final int type;
   public final String url;
   public final ConfigWebContents webContents;

   public ConfigSection(String title, ConfigImage image, ConfigImage activeImage, int type, String url, int percentageBeforeShown, boolean isScrollableWhileLoading, boolean shouldShowTransitionLoader, boolean shouldPreventZooming, boolean allowPullToRefresh, ConfigImage navigationBar, ConfigNavigationBarButtons navigationButtons, ConfigWebContents webContents, ArrayList features, List redirectHints, ArrayList handlesUrls, ConfigExternalLinkPoliticsSet externalLinksPolitics) {
      // type goes through ArgumentChecks.requireValid and redirectHints through
      // Intrinsics2.checkParameter before any field is set; no other argument is checked.
      ArgumentChecks.requireValid(type, "type");
      Intrinsics2.checkParameter(redirectHints, "redirectHints");
      this.title = title;
      this.image = image;
      this.activeImage = activeImage;
      this.type = type;
      this.url = url;
      this.percentageBeforeShown = percentageBeforeShown;
      this.isScrollableWhileLoading = isScrollableWhileLoading;
      this.shouldShowTransitionLoader = shouldShowTransitionLoader;
      this.shouldPreventZooming = shouldPreventZooming;
      this.allowPullToRefresh = allowPullToRefresh;
      this.navigationBar = navigationBar;
      this.navigationButtons = navigationButtons;
      this.webContents = webContents;
      // features and handlesUrls come in as raw ArrayList parameters, so their element types are
      // not checked when they are stored into the typed List fields.
      this.features = features;
      this.redirectHints = redirectHints;
      this.handlesUrls = handlesUrls;
      this.externalLinksPolitics = externalLinksPolitics;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof ConfigSection)) {
         return false;
      }
      // The first field that differs returns false.
      ConfigSection section = (ConfigSection)other;
      String title = this.title;
      if(!Intrinsics2.areEqual(title, section.title)) {
         return false;
      }
      if(!Intrinsics2.areEqual(this.image, section.image)) {
         return false;
      }
      if(!Intrinsics2.areEqual(this.activeImage, section.activeImage)) {
         return false;
      }
      if(this.type != section.type) {
         return false;
      }
      if(!Intrinsics2.areEqual(this.url, section.url)) {
         return false;
      }
      if(this.percentageBeforeShown != section.percentageBeforeShown) {
         return false;
      }
      if(this.isScrollableWhileLoading != section.isScrollableWhileLoading) {
         return false;
      }
      if(this.shouldShowTransitionLoader != section.shouldShowTransitionLoader) {
         return false;
      }
      if(this.shouldPreventZooming != section.shouldPreventZooming) {
         return false;
      }
      if(this.allowPullToRefresh != section.allowPullToRefresh) {
         return false;
      }
      if(!Intrinsics2.areEqual(this.navigationBar, section.navigationBar)) {
         return false;
      }
      if(!Intrinsics2.areEqual(this.navigationButtons, section.navigationButtons)) {
         return false;
      }
      if(!Intrinsics2.areEqual(this.webContents, section.webContents)) {
         return false;
      }
      if(!Intrinsics2.areEqual(this.features, section.features)) {
         return false;
      }
      if(!Intrinsics2.areEqual(this.redirectHints, section.redirectHints)) {
         return false;
      }
      if(!Intrinsics2.areEqual(this.handlesUrls, section.handlesUrls)) {
         return false;
      }
      return Intrinsics2.areEqual(this.externalLinksPolitics, section.externalLinksPolitics);
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("ConfigSection(title=").append(this.title).append(", image=").append(this.image).append(", activeImage=").append(this.activeImage).append(", type=");
      // type is printed through SectionTypeNames.name, not as a raw int.
      String typeName = SectionTypeNames.name(this.type);
      return builder.append(typeName).append(", url=").append(this.url).append(", percentageBeforeShown=").append(this.percentageBeforeShown).append(", isScrollableWhileLoading=").append(this.isScrollableWhileLoading).append(", shouldShowTransitionLoader=").append(this.shouldShowTransitionLoader).append(", shouldPreventZooming=").append(this.shouldPreventZooming).append(", allowPullToRefresh=").append(this.allowPullToRefresh).append(", navigationBar=").append(this.navigationBar).append(", navigationButtons=").append(this.navigationButtons).append(", webContents=").append(this.webContents).append(", features=").append(this.features).append(", redirectHints=").append(this.redirectHints).append(", handlesUrls=").append(this.handlesUrls).append(", externalLinksPolitics=").append(this.externalLinksPolitics).append(')').toString();
   }

   public int hashCode() {
      // title, image, activeImage, navigationBar and externalLinksPolitics may be null and count
      // as 0; url, navigationButtons, webContents, features, redirectHints and handlesUrls must be
      // non-null, or hashing throws NullPointerException.
      int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
      result = (result + (this.image == null ? 0 : this.image.hashCode())) * 31;
      result = (result + (this.activeImage == null ? 0 : this.activeImage.hashCode())) * 31;
      // Only type goes through IntHashCombiner.hash; the other int, percentageBeforeShown, is
      // added directly on the next line.
      result = (result + IntHashCombiner.hash(this.type)) * 31;
      // If result plus the url hash were 10 and percentageBeforeShown were 50, this line would
      // give (10*31 + 50)*31 = 11160.
      result = ((result + this.url.hashCode()) * 31 + this.percentageBeforeShown) * 31;
      // Each boolean adds 1 for true and 0 for false before the next multiply by 31.
      result = (result + (this.isScrollableWhileLoading ? 1 : 0)) * 31;
      result = (result + (this.shouldShowTransitionLoader ? 1 : 0)) * 31;
      result = (result + (this.shouldPreventZooming ? 1 : 0)) * 31;
      result = (result + (this.allowPullToRefresh ? 1 : 0)) * 31;
      result = (result + (this.navigationBar == null ? 0 : this.navigationBar.hashCode())) * 31;
      result = (result + this.navigationButtons.hashCode()) * 31;
      result = (result + this.webContents.hashCode()) * 31;
      // List hashes depend on element order, so reordering features, redirectHints or handlesUrls
      // changes the hash.
      result = (result + this.features.hashCode()) * 31;
      result = (result + this.redirectHints.hashCode()) * 31;
      result = (result + this.handlesUrls.hashCode()) * 31;
      return result + (this.externalLinksPolitics != null ? this.externalLinksPolitics.hashCode() : 0);
   }
}
