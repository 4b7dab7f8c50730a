/*
 * Declares writing values one at a time with no position. beginBlock takes a target Buffer and
 * returns a Block, endBlock takes no argument, and getState exposes the serializers module.
 */
package codec;

import kotlinx.serialization.modules.SerializersModule;

import decoding.Block;

import descriptors.Buffer;

import serialization.SerializationStrategy;

/**
 * A target for encoded values that are written one at a time.
 */
public interface ValueSink {
    Block beginBlock(Buffer target);
    void endBlock();
    void flush();
    Block getBlock(Buffer buffer);
    void writeHeader(Buffer buffer, int position);

    SerializersModule getState();

    void writeBoolean(boolean value);
    void writeByte(byte value);
    void writeChar(char value);
    void writeShort(short value);
    void writeFloat(float value);
    void writeDouble(double value);
    void writeInt(int value);
    void writeLong(long value);

    void writeString(String value);

    <T> void writeValue(SerializationStrategy<? super T> strategy, T value);
}
