/*
 * Contract for sectioned item storage that returns the ItemListView for a section index or clears
 * everything.
 */
package app.core2;

public interface CartStorage {
    ItemListView getSection(int section);
    void clear();
}
