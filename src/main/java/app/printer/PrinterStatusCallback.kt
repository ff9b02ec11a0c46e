/*
 * Marks the printer offline and reports a PrinterError to an optional callback. invoke delegates
 * to reportError for every type. Type 0 selects one message, and every other type selects the
 * other.
 */
package app.printer

import com.app.bmspulsa.printer.PrinterManager

class PrinterStatusCallback(val type: Int, val onError: ((PrinterError) -> Unit)?) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> reportError()
            1 -> reportError()
            else -> reportError()
        }
    }

    /**
     * In each branch the offline status is set before onError runs; a null onError only skips the
     * report.
     */
    fun reportError() {
        when (type) {
            0 -> {
                PrinterManager.setStatusOffline()
                onError?.invoke(PrinterError("Bluetooth tidak siap"))
            }
            1 -> {
                PrinterManager.setStatusOffline()
                onError?.invoke(PrinterError("Gagal konek printer"))
            }
            else -> {
                PrinterManager.setStatusOffline()
                onError?.invoke(PrinterError("Gagal konek printer"))
            }
        }
    }
}
