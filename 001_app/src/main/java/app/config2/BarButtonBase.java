/*
 * Abstract base type for bar buttons, holding only their id.
 */
package app.config2;

public abstract class BarButtonBase {
   public final String id;

   public BarButtonBase(String id) {
      this.id = id;
   }

    public String getId() {
      return this.id;
   }
}
