/*
 * Base class that acts as both reader and writer for a value codec. The descriptor-based read and
 * write methods null-check the descriptor and then forward to abstract primitive methods that
 * subclasses implement. Every indexed write records the element index through encodeElementIndex
 * before the value, so a subclass always sees the index and then the value. Reads ignore the index
 * argument. beginBlock assumes the instance is a TreeDecoder. getService and getSetOf fetch
 * suppliers through getProvider and getSetProvider.
 */
package app.serialization;

import providers.Providers.Provider;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import codec.DataSource;
import codec.ValueReader;
import codec.ValueSink;
import codec.ValueWriter;

import descriptors.Buffer;

import components.Lookup;

import content.ContentBuffer;

import cursors.Cursor2;

import decoding.Block;

import tree.TreeDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.modules.SerializersModule;

import java.util.function.Supplier;

import checks.Intrinsics2;

import serialization.DeserializationStrategy;
import serialization.KSerializer;
import serialization.SerializationStrategy;

import app.actions.ButtonBinding;

import kotlin.reflect.KClass;

public abstract class AbstractDecoder implements ValueReader, DataSource, ValueWriter, ValueSink, Lookup {
	/**
	 * Static, so a single Provider is shared by every instance of every subclass.
	 */
	public static Provider provider;

	@Override
	public Block beginBlock(Buffer descriptor) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		// For any subclass that is not a TreeDecoder, this cast throws ClassCastException.
		return ((TreeDecoder) this).getBlock(descriptor);
	}

	/**
	 * No-op here; ending a block does nothing unless a subclass overrides this.
	 */
	@Override
	public void endBlock() {
	}

	@Override
	public Object readObject(Buffer descriptor, int index, KSerializer deserializer, Object obj) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		Intrinsics2.checkParameterNotNull(deserializer, "deserializer");
		// Decoding happens only when the target type is nullable or isClosed() is true. Otherwise
		// null is returned without reading, so a non-nullable type on an open decoder yields null.
		// obj is not used.
		return (deserializer.getDescriptor().isNullable() || isClosed()) ? extract(deserializer) : null;
	}

	@Override
	public Object getService(Class cls) {
		// A missing supplier gives null rather than an exception.
		final Supplier supplier = getProvider(cls);
		if (supplier == null) {
			return null;
		}
		return supplier.get();
	}

	@Override
	public Set getSetOf(Class cls) {
		// Unlike getService, there is no null check, so a set supplier must exist for cls.
		return (Set) getSetProvider(cls).get();
	}

	public abstract SerializationStrategy getSerializerOf(Object obj, KClass typeContext);

	public abstract DeserializationStrategy getDecoderFor(String str, KClass typeContext);

	public abstract Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException;

	/**
	 * Interfaces are tested first. An interface's modifiers also include abstract, so interfaces
	 * get the interface message; concrete classes pass with no check on their constructors.
	 */
	public static void checkInstantiable(Class cls) {
		int modifiers = cls.getModifiers();
		if (Modifier.isInterface(modifiers)) {
			throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: ".concat(cls.getName()));
		}
		if (Modifier.isAbstract(modifiers)) {
			throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: ".concat(cls.getName()));
		}
	}

	public abstract void addCallback(ButtonBinding buttonBinding);

	public abstract KSerializer getSerializerFor(KClass typeContext, List list);

	public abstract void addSuppressed(Throwable exception, Throwable suppressed);

	public abstract View findViewById(int id);

	@Override
	public abstract Object extract(DeserializationStrategy deserializationStrategy);

	public abstract int getPosition();

	@Override
	public abstract boolean hasMore();

	public abstract boolean isClosed();

	@Override
	public abstract byte nextByte();

	@Override
	public abstract char nextChar();

	@Override
	public abstract double nextDouble();

	@Override
	public abstract float nextFloat();

	@Override
	public abstract long nextLong();

	@Override
	public abstract short nextShort();

	@Override
	public abstract String nextString();

	public abstract long peekLong();

	public abstract Path createPath(float x1, float y1, float x2, float y2);

	public abstract List readListOf(String key, List list);

	public abstract boolean readBoolean();

	public abstract void setCallback(ButtonBinding buttonBinding);

	public abstract void setIndex(int index);

	public abstract void setTypeface(Typeface typeface, boolean enabled);

	@Override
	public abstract void writeBoolean(boolean value);

	public abstract void writeBuffer(ContentBuffer contentBuffer);

	@Override
	public abstract void writeByte(byte value);

	@Override
	public abstract void writeChar(char value);

	@Override
	public abstract void writeDouble(double value);

	@Override
	public abstract void writeFloat(float value);

	public abstract void writeInt(int value);

	/**
	 * Target of the indexed writeInt below, which calls this rather than writeInt(int).
	 */
	public abstract void writeInt2(int value);

	@Override
	public abstract void writeLong(long value);

	@Override
	public abstract void writeShort(short value);

	@Override
	public abstract void writeString(String value);

	@Override
	public boolean readBoolean(Cursor2 descriptor, int index) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		return hasMore();
	}

	public abstract void writeSerializable(SerializationStrategy serializationStrategy, Object obj);

	@Override
	public byte readByte(Cursor2 descriptor, int index) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		return nextByte();
	}

	@Override
	public char readChar(Cursor2 descriptor, int index) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		return nextChar();
	}

	@Override
	public double readDouble(Cursor2 descriptor, int index) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		return nextDouble();
	}

	@Override
	public float readFloat(Cursor2 descriptor, int index) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		return nextFloat();
	}

	@Override
	public int readInt(Buffer descriptor, int index) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		// The index is not consulted; the result comes from getPosition().
		return getPosition();
	}

	@Override
	public long readLong(Buffer descriptor, int index) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		return nextLong();
	}

	@Override
	public short readShort(Cursor2 descriptor, int index) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		return nextShort();
	}

	@Override
	public String readString(Buffer descriptor, int index) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		return nextString();
	}

	@Override
	public void writeBoolean(Cursor2 descriptor, int index, boolean value) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		// The index goes first and the value second, in the same order for every indexed write
		// below.
		encodeElementIndex(descriptor, index);
		writeBoolean(value);
	}

	@Override
	public void writeByte(Cursor2 descriptor, int index, byte value) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		encodeElementIndex(descriptor, index);
		writeByte(value);
	}

	@Override
	public void writeChar(Cursor2 descriptor, int index, char value) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		encodeElementIndex(descriptor, index);
		writeChar(value);
	}

	@Override
	public void writeDouble(Cursor2 descriptor, int index, double value) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		encodeElementIndex(descriptor, index);
		writeDouble(value);
	}

	@Override
	public void writeFloat(Cursor2 descriptor, int index, float value) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		encodeElementIndex(descriptor, index);
		writeFloat(value);
	}

	@Override
	public void writeInt(int index, int value, Buffer descriptor) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		encodeElementIndex(descriptor, index);
		writeInt2(value);
	}

	@Override
	public void writeLong(Buffer descriptor, int index, long value) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		encodeElementIndex(descriptor, index);
		writeLong(value);
	}

	@Override
	public void writeShort(Cursor2 descriptor, int index, short value) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		encodeElementIndex(descriptor, index);
		writeShort(value);
	}

	@Override
	public void writeString(Buffer descriptor, int index, String str) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		// String writes also reject a null value, while encodeSerializableElement leaves obj
		// unchecked.
		Intrinsics2.checkParameterNotNull(str, "value");
		encodeElementIndex(descriptor, index);
		writeString(str);
	}

	public void encodeSerializableElement(Buffer descriptor, int index, SerializationStrategy serializationStrategy, Object obj) {
		Intrinsics2.checkParameterNotNull(descriptor, "descriptor");
		Intrinsics2.checkParameterNotNull(serializationStrategy, "serializer");
		encodeElementIndex(descriptor, index);
		// The serializer, not a primitive writer, handles the value once the index has been
		// recorded.
		writeSerializable(serializationStrategy, obj);
	}

	/**
	 * Called before each indexed write; the subclass decides how the index is recorded.
	 */
	public abstract void encodeElementIndex(Buffer descriptor, int index);

	public abstract SerializersModule getSerialModule();

	/**
	 * No-op; nothing is released here.
	 */
	@Override
	public void close() {
	}
}
