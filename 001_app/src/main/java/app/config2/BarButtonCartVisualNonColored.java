/*
 * Describes a cart bar-button visual by its position alone: equality, hashing and text use only
 * type, and every rendering hook throws UnsupportedOperationException.
 */
package app.config2;

import app.render.Builder;
import app.render.Options;
import app.render.Renderer;
import app.source.RenderSource;

public final class BarButtonCartVisualNonColored extends BarButtonCartVisual {
   public final BarButtonPosition type;

   public BarButtonCartVisualNonColored(BarButtonPosition type) {
      // Passes the position up as the base value too, so both fields refer to the same constant.
      super(type);
      this.type = type;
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
      boolean result;
      if(this == other) {
         result = true;
      } else {
         boolean isNonColored = other instanceof BarButtonCartVisualNonColored;
         // Starts false, so any object that is not a non-colored visual falls through as unequal,
         // including a colored visual with the same type.
         result = false;
         if(isNonColored) {
            BarButtonCartVisualNonColored visual = (BarButtonCartVisualNonColored)other;
            if(this.type == visual.type) {
               result = true;
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // A null type throws NullPointerException here, and equal types give equal hashes because
      // enum constants are singletons.
      return this.type.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BarButtonCartVisualNonColored(type=");
      BarButtonPosition typeValue = this.type;
      builder.append(typeValue);
      builder.append(')');
      return builder.toString();
   }
}
