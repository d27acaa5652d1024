// Stand-in for fotoapparat's CameraException.
package io.fotoapparat.exception

class CameraException(message: String) : Exception(message)
