package app.render;

/**
 * Named by the config model's cart visuals, which provide none (they throw
 * UnsupportedOperationException); no implementation exists.
 */
public interface Builder {
}
