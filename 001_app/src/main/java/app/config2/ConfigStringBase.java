package app.config2;

/**
 * Passes its value straight to Task and adds no state.
 */
public abstract class ConfigStringBase extends Task {
   public ConfigStringBase(String value) {
      super(value);
   }
}
