package app.printer

/** A printer failure reported to PrinterStatusCallback's caller. */
class PrinterError(val message: String)
