/*
 * Describes a cart bar-button visual by a position and a color, compares and hashes by both, and
 * rejects every rendering call.
 */
package app.config2;

import app.render.Builder;
import app.render.Options;
import app.render.Renderer;
import runtime.Intrinsics2;
import app.source.RenderSource;

public final class BarButtonCartVisualColored extends BarButtonCartVisual {
   public final String color;
   public final BarButtonPosition type;

   public BarButtonCartVisualColored(BarButtonPosition type, String color) {
      // The position also becomes the base class value, so value and type hold the same reference.
      super(type);
      this.type = type;
      this.color = color;
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("BarButtonCartVisualColored(type=").append(this.type).append(", color=");
      String colorValue = this.color;
      return builder.append(colorValue).append(')').toString();
   }

   public int hashCode() {
      // Both type and color must be non-null here; the result is type's hash times 31 plus color's
      // hash, so a color hashing to 7 adds 7.
      return this.type.hashCode() * 31 + this.color.hashCode();
   }

   @Override
   public BarButtonPosition getType() {
      return this.type;
   }

   // Cart visuals provide no builder, options or renderer.
   @Override
   public Builder createBuilder() {
      throw new UnsupportedOperationException();
   }

   @Override
   public Options withOptions(int index, Options options) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Renderer toRenderer(RenderSource source) {
      throw new UnsupportedOperationException();
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BarButtonCartVisualColored)) {
         return false;
      } else {
         BarButtonCartVisualColored visual = (BarButtonCartVisualColored)other;
         // Enum constants are singletons, so a reference comparison is enough for type.
         if(this.type != visual.type) {
            return false;
         }

         return Intrinsics2.areEqual(this.color, visual.color);
      }
   }
}
