/*
 * Declares writing a structure element by element, with each write naming the element's position.
 * Boolean, byte, char, short, float and double writes go through a Cursor2, while int, long,
 * string and object writes go through a Buffer.
 */
package codec;

import descriptors.Buffer;

import cursors.Cursor2;

import serialization.KSerializer;

import serialization.SerializationStrategy;

/**
 * Writes the values of a structure element by element.
 */
public interface ValueWriter {
    void reset(Buffer buffer);
    boolean isEmpty(Buffer buffer);

    void writeBoolean(Cursor2 cursor, int position, boolean value);
    void writeByte(Cursor2 cursor, int position, byte value);
    void writeChar(Cursor2 cursor, int position, char value);
    void writeShort(Cursor2 cursor, int position, short value);
    void writeFloat(Cursor2 cursor, int position, float value);
    void writeDouble(Cursor2 cursor, int position, double value);

    /**
     * Unlike the other Buffer writes, writeInt takes the position first and the Buffer last, so
     * callers must order the arguments to match.
     */
    void writeInt(int position, int value, Buffer buffer);
    void writeLong(Buffer buffer, int position, long value);

    void writeString(Buffer buffer, int position, String value);

    void writeObject(Buffer buffer, int position, KSerializer serializer, Object value);
    <T> void writeValue(Buffer buffer, int position, SerializationStrategy<? super T> strategy, T value);
}
