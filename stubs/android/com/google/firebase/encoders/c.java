// Stand-in for firebase-encoders' ObjectEncoder: writes an object's fields to a d.
package com.google.firebase.encoders;

public interface c<T> extends b<T, d> {}
