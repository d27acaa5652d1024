/*
 * One shared instance, returned by the static a(), casts each value to String and the context to
 * f, then calls the context's a with it.
 */
package com.google.firebase.encoders.a;

import com.google.firebase.encoders.e;
import com.google.firebase.encoders.f;

import java.io.IOException;

/** An {@link e} for {@link String} types. */
final class b implements e {
  private static final b a = new b();

  private b() {}

  public static e a() {
    return a;
  }

  @Override
  public void a(Object o, Object ctx) throws IOException {
    ((f) ctx).a((String) o);
  }
}
