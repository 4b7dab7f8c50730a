/*
 * Describes a voice-search bar button carrying a language value and a URL pattern, alongside a
 * normal icon and an optional active icon. equals checks id, language, urlPattern, icon and
 * activeIcon in that order with null-safe comparisons. hashCode folds the same five fields, which
 * keeps equal buttons at equal hashes.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class BarButtonVoiceSearch extends BarButtonBase {
   public final String id;
   public final String language;
   public final String urlPattern;
   public final ConfigImage icon;
   public final ConfigImage activeIcon;

   /**
    * Horner-style fold with factor 31: h = (((id*31 + language)*31 + urlPattern)*31 + icon)*31 +
    * activeIcon, where a null id or activeIcon counts as 0. language, urlPattern and icon are
    * dereferenced directly and must be non-null.
    */
   public int hashCode() {
      return ((((((this.id == null ? 0 : this.id.hashCode()) * 31 + this.language.hashCode()) * 31 + this.urlPattern.hashCode()) * 31 + this.icon.hashCode()) * 31) + (this.activeIcon != null ? this.activeIcon.hashCode() : 0));
   }

   public BarButtonVoiceSearch(String id, String language, String urlPattern, ConfigImage icon, ConfigImage activeIcon) {
      super(id);
      this.id = id;
      this.language = language;
      this.urlPattern = urlPattern;
      this.icon = icon;
      this.activeIcon = activeIcon;
   }

    @Override
    public String getId() {
        return this.id;
    }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BarButtonVoiceSearch)) {
         return false;
      } else {
         BarButtonVoiceSearch other = (BarButtonVoiceSearch)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.language, other.language)) {
            return false;
         } else if (!Intrinsics.areEqual(this.urlPattern, other.urlPattern)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.activeIcon, other.activeIcon);
         }
      }
   }

   public String toString() {
      return "BarButtonVoiceSearch(id=" + this.id + ", language=" + this.language + ", urlPattern=" + this.urlPattern + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
   }
}
