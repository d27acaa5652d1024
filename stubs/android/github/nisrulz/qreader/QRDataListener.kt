// Stand-in for qreader's QRDataListener.
package github.nisrulz.qreader

interface QRDataListener {
    fun onDetected(qrCode: String)
}
