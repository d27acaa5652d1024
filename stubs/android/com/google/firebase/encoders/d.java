// Stand-in for firebase-encoders' ObjectEncoderContext: named fields of the object being encoded.
package com.google.firebase.encoders;

import java.io.IOException;

public interface d {
  d a(String name, Object value) throws EncodingException, IOException;

  d a(String name, int value) throws IOException;

  d a(String name, long value) throws IOException;
}
