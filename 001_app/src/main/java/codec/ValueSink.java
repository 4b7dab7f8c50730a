package codec;

import api.SerializationContext;

import block.Block;

import buffer.Buffer;

import serialization.ValueSerializer;

/**
 * A target for encoded values that are written one at a time.
 */
public interface ValueSink {
    Block beginBlock(Buffer target);
    void endBlock();
    void flush();
    Block getBlock(Buffer buffer);
    void writeHeader(Buffer buffer, int position);

    SerializationContext getState();

    /**
     * Each call writes one value after the previous one, so the call order fixes the encoded
     * order.
     */
    void writeBoolean(boolean value);
    void writeByte(byte value);
    void writeChar(char value);
    void writeShort(short value);
    void writeFloat(float value);
    void writeDouble(double value);
    void writeInt(int value);
    void writeLong(long value);

    void writeString(String value);

    <T> void writeValue(ValueSerializer<? super T> strategy, T value);
}
