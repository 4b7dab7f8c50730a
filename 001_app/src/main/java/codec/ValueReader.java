/*
 * Declares reading a structure element by element, with each read naming the element's position.
 * Boolean, byte, char, short, float and double reads take a Cursor2, while int, long, string and
 * object reads take a Buffer.
 */
package codec;

import kotlinx.serialization.modules.SerializersModule;

import descriptors.Buffer;

import cursors.Cursor2;

import serialization.KSerializer;

import serialization.DeserializationStrategy;

/**
 * Reads the values of a structure element by element.
 */
public interface ValueReader {
    void close();
    void reset(Buffer buffer);
    int remaining(Buffer buffer);

    boolean readBoolean(Cursor2 cursor, int position);
    byte readByte(Cursor2 cursor, int position);
    char readChar(Cursor2 cursor, int position);
    short readShort(Cursor2 cursor, int position);
    float readFloat(Cursor2 cursor, int position);
    double readDouble(Cursor2 cursor, int position);

    int readInt(Buffer buffer, int position);
    long readLong(Buffer buffer, int position);

    String readString(Buffer buffer, int position);

    /**
     * Both object reads take a previous value of the element's type alongside the serializer or
     * strategy.
     */
    Object readObject(Buffer buffer, int position, KSerializer serializer, Object previousValue);
    <T> T readValue(Buffer buffer, int position, DeserializationStrategy<T> strategy, T previousValue);

    /**
     * Exposes the SerializersModule that holds the serializers available to reads.
     */
    SerializersModule getState();
}
