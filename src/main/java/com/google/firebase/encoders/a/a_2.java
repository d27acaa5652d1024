package com.google.firebase.encoders.a;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.e;
import com.google.firebase.encoders.f;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds object and value encoders keyed by exact class. The maps are handed to each encoding
 * context as they are, so anything registered after a() is still seen by the encoder a() returned.
 */
public final class a_2 {
  private static final e<String> c_3 = b.a();
  private static final e<Boolean> d = c.a();
  private static final a_3 e = new a_3();

  private final Map<Class<?>, com.google.firebase.encoders.c<?>> a = new HashMap<>();
  private final Map<Class<?>, e<?>> b_3 = new HashMap<>();

  public a_2() {
    // The defaults go through the same registration methods, so registering a value encoder for
    // String, Boolean or Date again throws.
    a(String.class, c_3);
    a(Boolean.class, d);
    a(Date.class, e);
  }

  /**
   * Registers an {@link com.google.firebase.encoders.c} to a {@code valueClass} class. An
   * exception is thrown if there is an existing encoder registered for given class.
   */
  public <T> a_2 a(
      Class<T> valueClass, com.google.firebase.encoders.c<? super T> objectEncoder) {
    // Duplicates are checked within one map only. A class may have both kinds of encoder, and the
    // object encoder wins because d.a(Object) looks it up first.
    if (a.containsKey(valueClass)) {
      throw new IllegalArgumentException("Encoder already registered for " + valueClass.getName());
    }
    a.put(valueClass, objectEncoder);

    return this;
  }

  /**
   * Registers an {@link e} to a {@code valueClass} class. An exception is thrown if there is an
   * existing encoder registered for given class.
   */
  public <T> a_2 a(
      Class<T> valueClass, e<? super T> valueEncoder) {
    if (b_3.containsKey(valueClass)) {
      throw new IllegalArgumentException("Encoder already registered for " + valueClass.getName());
    }
    b_3.put(valueClass, valueEncoder);

    return this;
  }

  public com.google.firebase.encoders.a_2 a() {
    return new com.google.firebase.encoders.a_2() {
      @Override
      public void a(Object o, Writer writer) throws EncodingException, IOException {
        // Each call gets a fresh context.
        d encodingContext =
            new d(writer, a_2.this.a, a_2.this.b_3);
        encodingContext.a(o);
        // This closes any still-open nested context and flushes; without it, output buffered in
        // the JsonWriter may never reach the writer.
        encodingContext.a();
      }

      @Override
      public String a(Object o) throws EncodingException {
        StringWriter writer = new StringWriter();
        try {
          a(o, writer);
        } catch (IOException e) {
          // This should never happen, StringWriter#write() doesn't throw IOException.
        }
        return writer.toString();
      }
    };
  }

  /**
   * Writes UTC timestamps with milliseconds. For example, epoch 0 becomes
   * "1970-01-01T00:00:00.000Z".
   */
  private static final class a_3 implements e<Date> {
    private static final DateFormat a =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      // The 'Z' in the pattern is a literal, so only this time zone setting makes the suffix true.
      a.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void a(Date date, f encoderContext) throws IOException {
      encoderContext.a(a.format(date));
    }
  }
}
