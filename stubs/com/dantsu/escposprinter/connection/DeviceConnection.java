// Stand-in for com.dantsu.escposprinter.connection.DeviceConnection of the ESC/POS thermal
// printer library (com.dantsu:ESCPOS-ThermalPrinter-Android, not served here): a connection
// to a printer that buffers bytes and sends them to the printer's output stream.
package com.dantsu.escposprinter.connection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class DeviceConnection {
    protected OutputStream outputStream;
    protected final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public abstract DeviceConnection connect() throws IOException;

    public abstract DeviceConnection disconnect();

    public boolean isConnected() {
        return this.outputStream != null;
    }

    public void write(byte[] bytes) {
        this.data.write(bytes, 0, bytes.length);
    }

    public void send() throws IOException {
        if (!isConnected()) {
            // Throws IOException here; the library throws its EscPosConnectionException.
            throw new IOException("Printer is not connected");
        }
        this.outputStream.write(this.data.toByteArray());
        this.outputStream.flush();
        this.data.reset();
    }
}
