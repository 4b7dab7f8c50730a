/*
 * Four positions a bar button may take, None among them.
 */
package app.config2;

public enum BarButtonPosition {
   Right,
   Center,
   Badge,
   None;
}
