package codec;

import descriptors.Buffer;

import serialization.DeserializationStrategy;

/**
 * A source of encoded values that are read one at a time.
 */
public interface DataSource {
    boolean hasMore();
    int count(Buffer buffer);
    void rewind();

    /** Opens a reader for the elements of a structure. */
    ValueReader createReader(Buffer buffer);

    /**
     * Each call takes the next value in sequence, so the order of calls decides which value each
     * receives.
     */
    boolean nextBoolean();
    byte nextByte();
    char nextChar();
    short nextShort();
    float nextFloat();
    double nextDouble();
    int nextInt();
    long nextLong();

    String nextString();

    <T> T extract(DeserializationStrategy<T> strategy);
}
