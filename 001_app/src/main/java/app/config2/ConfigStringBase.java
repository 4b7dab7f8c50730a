package app.config2;

/**
 * Passes its value straight to BarButtonBase and adds no state.
 */
public abstract class ConfigStringBase extends BarButtonBase {
   public ConfigStringBase(String value) {
      super(value);
   }
}
