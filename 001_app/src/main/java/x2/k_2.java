package x2;

/**
 * What a tab bar hands out to reach its tab views (TabBarView.createAdapter).
 */
public interface k_2 {
}
