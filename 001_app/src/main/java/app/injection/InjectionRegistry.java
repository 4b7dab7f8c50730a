/*
 * Hands out injection buckets by integer id and clears them all.
 */
package app.injection;

public interface InjectionRegistry {
    void clear();

    InjectionBucket getBucket(int id);
}
