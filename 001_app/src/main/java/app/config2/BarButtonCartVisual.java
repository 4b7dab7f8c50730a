/*
 * Base for cart bar-button visuals: it keeps one value, and subclasses report a position and
 * supply the builder, options and renderer hooks.
 */
package app.config2;

import app.render.Builder;
import app.render.Options;
import app.render.Renderer;
import app.source.RenderSource;

public abstract class BarButtonCartVisual {
   public final Object value;

   public BarButtonCartVisual(Object value) {
      this.value = value;
   }

   public abstract BarButtonPosition getType();

   public abstract Builder createBuilder();

   public abstract Options withOptions(int index, Options options);

   public abstract Renderer toRenderer(RenderSource source);
}
