/*
 * Holds the default section number and a list of Integer lists named sectionTiers, compared and
 * hashed by both.
 */
package app.config2;

import java.util.List;

import runtime.Intrinsics2;

public final class ConfigSectionsLoading {
   public final int defaultSection;
   public final List<List<Integer>> sectionTiers;

   public ConfigSectionsLoading(int defaultSection, List<? extends List<Integer>> sectionTiers) {
      this.defaultSection = defaultSection;
      // Stores the caller's list itself under an unchecked cast from the wildcard type.
      this.sectionTiers = (List<List<Integer>>) (List) sectionTiers;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         boolean isLoading = other instanceof ConfigSectionsLoading;
         result = false;
         if(isLoading) {
            ConfigSectionsLoading loading = (ConfigSectionsLoading)other;
            if(this.defaultSection == loading.defaultSection) {
               boolean tiersEqual = Intrinsics2.areEqual(this.sectionTiers, loading.sectionTiers);
               result = false;
               if(tiersEqual) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // sectionTiers must be non-null; defaultSection 2 with an empty tier list gives 2*31 + 1 =
      // 63, since an empty List hashes to 1.
      return this.defaultSection * 31 + this.sectionTiers.hashCode();
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("ConfigSectionsLoading(defaultSection=").append(this.defaultSection).append(", sectionTiers=");
      List<List<Integer>> tiers = this.sectionTiers;
      return builder.append(tiers).append(')').toString();
   }
}
