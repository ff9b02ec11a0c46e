// Stand-in for com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections of the
// ESC/POS thermal printer library (not served here): finds the paired Bluetooth printers
// (major device class imaging) and connects to the first one that accepts.
package com.dantsu.escposprinter.connection.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import java.io.IOException;
import java.util.Set;

public class BluetoothPrintersConnections {

    @SuppressLint("MissingPermission")
    public static BluetoothConnection selectFirstPaired() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if (bonded == null) {
            return null;
        }
        for (BluetoothDevice device : bonded) {
            BluetoothClass bluetoothClass = device.getBluetoothClass();
            if (bluetoothClass == null || bluetoothClass.getMajorDeviceClass() != BluetoothClass.Device.Major.IMAGING) {
                continue;
            }
            try {
                return new BluetoothConnection(device).connect();
            } catch (IOException e) {
                // this printer refused; try the next one
            }
        }
        return null;
    }
}
