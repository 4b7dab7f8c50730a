package app.source;

/**
 * Named by the config model's cart visuals, which render nothing; no implementation exists.
 */
public interface RenderSource {
}
