// Stand-in for com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection of the ESC/POS
// thermal printer library (not served here): an RFCOMM (serial port profile) socket to a
// paired Bluetooth printer, opened through Android's BluetoothDevice.
package com.dantsu.escposprinter.connection.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.dantsu.escposprinter.connection.DeviceConnection;

import java.io.IOException;
import java.util.UUID;

public class BluetoothConnection extends DeviceConnection {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice device;
    private BluetoothSocket socket;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return this.device;
    }

    @Override
    public boolean isConnected() {
        return this.socket != null && this.socket.isConnected() && super.isConnected();
    }

    @SuppressLint("MissingPermission")
    @Override
    public BluetoothConnection connect() throws IOException {
        if (isConnected()) {
            return this;
        }
        try {
            // Always uses the SPP UUID and cancels no discovery, while the library picks from the
            // device's advertised UUIDs and cancels discovery before connecting.
            this.socket = this.device.createRfcommSocketToServiceRecord(SPP_UUID);
            this.socket.connect();
            this.outputStream = this.socket.getOutputStream();
            this.data.reset();
        } catch (IOException e) {
            disconnect();
            throw new IOException("Printer socket could not be opened", e);
        }
        return this;
    }

    @Override
    public BluetoothConnection disconnect() {
        this.data.reset();
        this.outputStream = null;
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException ignored) {
            }
            this.socket = null;
        }
        return this;
    }
}
