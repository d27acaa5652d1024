// Stand-in for firebase-encoders' DataEncoder: encodes an object to a writer or a string.
package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

public interface a_2 {
  void a(Object o, Writer writer) throws EncodingException, IOException;

  String a(Object o) throws EncodingException;
}
