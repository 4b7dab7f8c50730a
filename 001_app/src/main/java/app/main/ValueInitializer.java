/*
 * Carries one value, fixed at construction and read through a final public field.
 */
package app.main;

/** Holds what a ScriptInjector runs its scripts through: the web view's DelegateHolder. */
public final class ValueInitializer {
    public final Object value;

    public ValueInitializer(Object value) {
        this.value = value;
    }
}
