/*
 * Describes a bar button that points at a fixed URL, with a normal icon and an optional active
 * icon. Value equality over id, url, icon and activeIcon lets two button configurations be
 * compared directly, and hashCode stays consistent with it.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class BarButtonShortcut extends BarButtonBase {
   public final String id;
   public final String url;
   public final ConfigImage icon;
   public final ConfigImage activeIcon;

   /**
    * Example: a null id, a url hashing to 5, an icon hashing to 7 and no activeIcon give
    * ((0*31+5)*31+7)*31+0 = 5022. url and icon must be non-null because they are dereferenced
    * without a check.
    */
   public int hashCode() {
      int result = this.id == null ? 0 : this.id.hashCode();
      int part = this.url.hashCode();
      result = ((result * 31 + part) * 31 + this.icon.hashCode()) * 31;
      ConfigImage active = this.activeIcon;
      if (active != null) {
         part = active.hashCode();
      } else {
         part = 0;
      }

      return result + part;
   }

   public BarButtonShortcut(String id, String url, ConfigImage icon, ConfigImage activeIcon) {
      super(id);
      this.id = id;
      this.url = url;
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
      } else if (!(o instanceof BarButtonShortcut)) {
         return false;
      } else {
         BarButtonShortcut other = (BarButtonShortcut)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.activeIcon, other.activeIcon);
         }
      }
   }

   public String toString() {
      return "BarButtonShortcut(id=" + this.id + ", url=" + this.url + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
   }
}
