/*
 * Streams an object graph as JSON through Android's JsonWriter over the given Writer. The entry
 * point a(Object) picks a path by type: null, numbers, arrays, collections and string-keyed maps
 * are written directly, while other types go to the object or value encoder registered for their
 * exact class, with the enum name as a last resort. Encoders call back into the named and plain
 * write methods of this same context, so every nested value lands on one writer. Each write first
 * runs b(), which rejects an inactive context, and a() must be called last to flush.
 */
package com.google.firebase.encoders.a;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.e;
import com.google.firebase.encoders.f;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * An implementation of {@link com.google.firebase.encoders.d} to encode object into given
 * {@link JsonWriter}.
 */
final class d implements com.google.firebase.encoders.d, f {
  /**
   * One writer serves the whole document, so every path below must keep its begin and end calls
   * paired.
   */
  private final JsonWriter c;
  /**
   * Both maps are kept as passed in and are consulted by exact runtime class on each call to
   * a(Object).
   */
  private final Map<Class<?>, com.google.firebase.encoders.c<?>> d;
  private final Map<Class<?>, e<?>> e;

  /** Tracks whether this is a nested context or the context is actively being used. */
  private boolean b = true;

  /**
   * Context nested in this one. Using this context first closes the nested one: it is marked
   * inactive, released, and its object is ended.
   */
  private d a = null;

  d(
      Writer output, Map<Class<?>, com.google.firebase.encoders.c<?>> objectEncoders,
      Map<Class<?>, e<?>> valueEncoders) {
    this.c = new JsonWriter(output);
    this.d = objectEncoders;
    this.e = valueEncoders;
  }

  /** Writes given {@code name} and {@code value} to the context. */
  @Override
  public com.google.firebase.encoders.d a(String name, Object value)
      throws EncodingException, IOException {
    return b(name, value);
  }

  /**
   * Writes the property name first, then its value; a null value becomes JSON null with no encoder
   * lookup, and anything else goes through a(Object).
   */
  public d b(String name, Object value)
      throws EncodingException, IOException {
    b();
    c.name(name);
    if (value == null) {
      c.nullValue();
      return this;
    }

    return a(value);
  }

  @Override
  public com.google.firebase.encoders.d a(String name, int value) throws IOException {
    return b(name, value);
  }

  public d b(String name, int value)
      throws IOException {
    b();
    c.name(name);

    return a(value);
  }

  @Override
  public com.google.firebase.encoders.d a(String name, long value) throws IOException {
    return b(name, value);
  }

  public d b(String name, long value)
      throws IOException {
    b();
    c.name(name);

    return a(value);
  }

  @Override
  public f a(String value)  throws IOException {
    return b(value);
  }

  /**
   * Value encoders use unnamed writes like this one to emit a single JSON scalar where an object
   * would otherwise go.
   */
  public d b(String value) throws IOException {
    b();
    c.value(value);

    return this;
  }

  public d a(int value) throws IOException {
    b();
    c.value(value);

    return this;
  }

  public d a(long value) throws IOException {
    b();
    c.value(value);

    return this;
  }

  public d b(boolean value)
      throws IOException {
    b();
    c.value(value);

    return this;
  }

  @Override
  public f a(boolean value)  throws IOException {
    return b(value);
  }

  /**
   * A null array becomes JSON null; otherwise the bytes become one Base64 string with no line
   * breaks, so {1, 2, 3} is written as "AQID".
   */
  public d a(byte[] value)
      throws IOException {
    b();
    if (value == null) {
      c.nullValue();
    } else {
      c.value(Base64.encodeToString(value, Base64.NO_WRAP));
    }

    return this;
  }

  /**
   * Main method to encode an arbitrary object, delegates encoding to a registered {@link e} or
   * {@link com.google.firebase.encoders.c}. Enums without an encoder are written by name; any
   * other type without an encoder throws an {@link EncodingException}.
   */
  d a(Object obj)
      throws EncodingException, IOException {
    if (obj == null) {
      c.nullValue();
      return this;
    }

    // Any Number is written as-is before the encoder maps are read, so an encoder registered for a
    // Number type is never reached from here.
    if (obj instanceof Number) {
      c.value((Number) obj);
      return this;
    }

    if (obj.getClass().isArray()) {
      // A byte[] becomes a string rather than a JSON array, so it is handled before beginArray is
      // written.
      if (obj instanceof byte[]) {
        return a((byte[]) obj);
      }

      c.beginArray();
      if (obj instanceof int[]) {
        for (int i : (int[]) obj) {
          c.value(i);
        }
      } else if (obj instanceof long[]) {
        // Goes through a(long), which repeats the context check for each element; the other
        // primitive branches write straight to the writer.
        for (long l : (long[]) obj) {
          a(l);
        }
      } else if (obj instanceof double[]) {
        for (double value : (double[]) obj) {
          c.value(value);
        }
      } else if (obj instanceof boolean[]) {
        for (boolean value : (boolean[]) obj) {
          c.value(value);
        }
      } else if (obj instanceof Number[]) {
        for (Number n : (Number[]) obj) {
          a(n);
        }
      } else {
        // Any remaining array is cast to Object[], and each element is encoded recursively under
        // the same rules, including null.
        for (Object element : (Object[]) obj) {
          a(element);
        }
      }

      c.endArray();
      return this;
    }

    if (obj instanceof Collection) {
      c.beginArray();
      for (Object element : (Collection<?>) obj) {
        a(element);
      }
      c.endArray();
      return this;
    }

    // Keys must be Strings. A key of any other type fails the cast, and that failure is rethrown
    // as an EncodingException naming the key and its class.
    if (obj instanceof Map) {
      c.beginObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
        Object key = entry.getKey();
        try {
          b((String) key, entry.getValue());
        } catch (ClassCastException ex) {
          throw new EncodingException(
              String.format(
                  "Only String keys are currently supported in maps, got %s of type %s instead.",
                  key, key.getClass()),
              ex);
        }
      }
      c.endObject();
      return this;
    }

    // The lookup uses the exact runtime class, so a subclass of a registered type is not matched.
    // For the same class an object encoder beats a value encoder, and its fields are wrapped in a
    // JSON object.
    com.google.firebase.encoders.c objectEncoder = d.get(obj.getClass());
    if (objectEncoder != null) {
      c.beginObject();
      objectEncoder.a(obj, this);
      c.endObject();
      return this;
    }

    e valueEncoder = e.get(obj.getClass());
    if (valueEncoder != null) {
      valueEncoder.a(obj, this);
      return this;
    }

    // Enums are checked only after both maps, so an encoder registered for an enum class takes
    // precedence over writing its name.
    if (obj instanceof Enum) {
      return b(((Enum<?>) obj).name());
    }

    // Reached only when no type rule and no encoder matched.
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }

  /**
   * Runs the guard before flushing so that any open nested object is ended first; until flush,
   * buffered output may not have reached the Writer.
   */
  void a() throws IOException {
    b();
    c.flush();
  }

  /**
   * The recursion closes the deepest open context first, so the endObject calls come out from
   * innermost to outermost.
   */
  private void b() throws IOException {
    if (!b) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }
    if (a != null) {
      a.b();
      a.b = false;
      a = null;

      c.endObject();
    }
  }
}
