// Stand-in for firebase-encoders' Encoder (the base of its object and value encoders).
package com.google.firebase.encoders;

import java.io.IOException;

public interface b<TValue, TContext> {
  void a(TValue obj, TContext context) throws EncodingException, IOException;
}
