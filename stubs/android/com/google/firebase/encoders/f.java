// Stand-in for firebase-encoders' ValueEncoderContext: takes the single value being encoded.
package com.google.firebase.encoders;

import java.io.IOException;

public interface f {
  f a(String value) throws IOException;

  f a(boolean value) throws IOException;
}
