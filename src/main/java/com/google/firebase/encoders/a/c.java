/*
 * Writes a Boolean as a JSON boolean through one shared instance: it unboxes the value and hands
 * it to the context's boolean writer.
 */
package com.google.firebase.encoders.a;

import com.google.firebase.encoders.e;
import com.google.firebase.encoders.f;

import java.io.IOException;

/** An {@link e} for {@link Boolean} types. */
final class c implements e {
  private static final c a = new c();

  private c() {}

  public static e a() {
    return a;
  }

  @Override
  public void a(Object o, Object ctx) throws IOException {
    ((f) ctx).a(((Boolean) o).booleanValue());
  }
}
