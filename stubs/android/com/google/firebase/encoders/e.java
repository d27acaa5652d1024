// Stand-in for firebase-encoders' ValueEncoder: writes a value as one primitive to an f.
package com.google.firebase.encoders;

public interface e<T> extends b<T, f> {}
