/*
 * A contract pairing prepare and release calls with a string identifier.
 */
package model;

public interface Identifiable {
    void prepare();
    void release();
    String getId();

}
