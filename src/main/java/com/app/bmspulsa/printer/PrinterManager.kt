/*
 * Keeps one app-wide Bluetooth printer connection and its status label as shared mutable state in
 * a singleton. Connection attempts run on background threads, and their results are posted back
 * through runUi so the status view, saved preferences and callbacks are touched on the UI thread.
 * autoConnect and showDeviceDialog both lead to connectToDevice, which opens the socket and, on
 * success, records the device in the printer_prefs preferences that connectSavedPrinter reads
 * back. statusTextView must be assigned by the caller before any status change is visible, and
 * requireReadyOrThrow hands out the connection only while isReady holds.
 */
package com.app.bmspulsa.printer

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.dantsu.escposprinter.connection.DeviceConnection
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections

object PrinterManager {
    /**
     * Written from the background thread in connectToDevice and from UI-thread code elsewhere;
     * setStatusOffline clears it to null.
     */
    var printerConnection: DeviceConnection? = null
    /**
     * Kept across status updates so that setStatusConnected with no name reuses the last known
     * name.
     */
    var connectedPrinterName: String? = null
    /**
     * While this is null, status changes still update the connection fields but show nothing.
     */
    var statusTextView: TextView? = null
    /**
     * Checks the adapter and permission off the UI thread, then looks up the first paired printer;
     * a missing adapter, disabled Bluetooth, absent permission or any thrown exception reports
     * offline and false.
     */
    @SuppressLint("MissingPermission")
    fun autoConnect(activity: AppCompatActivity, callback: ((Boolean) -> Unit)? = null) {
        Thread {
            try {
                val btAdapter = getBluetoothAdapter(activity)

                if (btAdapter == null || !btAdapter.isEnabled || !hasBluetoothPermission(activity)) {
                    runUi(activity) { setStatusOffline(); callback?.invoke(false) }
                    return@Thread
                }

                // A SecurityException here counts as no printer found, not as a failure of the
                // whole attempt.
                val connection = try {
                    BluetoothPrintersConnections.selectFirstPaired()
                } catch (_: SecurityException) {
                    null
                }

                runUi(activity) {
                    // The saved printer is tried again here, whether or not a paired printer was
                    // found above; the callback is left to the result below, so it runs once.
                    connectSavedPrinter(activity)
                    // A paired printer found above becomes the manager's connection.
                    if (connection != null) printerConnection = connection
                    // The connected label replaces "Offline" only when a paired printer was found.
                    if (connection != null && statusTextView?.text.toString().contains("Offline")) {
                        setStatusConnected(connection?.device?.name)
                    }
                    // The reported result depends only on the paired-printer lookup, not on the
                    // saved-printer attempt started above.
                    callback?.invoke(connection != null)
                }
            } catch (e: Exception) {
                Log.e("PrinterManager", "autoConnect error", e)
                runUi(activity) { setStatusOffline(); callback?.invoke(false) }
            }
        }.start()
    }

    /**
     * Returns null when there is no BluetoothManager or no adapter; callers treat that as offline.
     */
    private fun getBluetoothAdapter(activity: AppCompatActivity): android.bluetooth.BluetoothAdapter? {
        val manager = activity.getSystemService(BluetoothManager::class.java)
        return manager?.adapter
    }

    /**
     * Only BLUETOOTH_CONNECT is checked; connectSavedPrinter, showDeviceDialog and
     * saveConnectedPrinter return silently without it and never invoke a callback.
     */
    private fun hasBluetoothPermission(activity: AppCompatActivity): Boolean {
        return ContextCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_CONNECT) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reconnects to the bonded device whose address matches the one saved by saveConnectedPrinter;
     * with no permission, no saved address or no matching bonded device, it returns without
     * invoking the callback.
     */
    @SuppressLint("MissingPermission")
    fun connectSavedPrinter(
        activity: AppCompatActivity,
        callback: ((Boolean) -> Unit)? = null
    ) {
        if (!hasBluetoothPermission(activity)) return

        val prefs = activity.getSharedPreferences("printer_prefs", Context.MODE_PRIVATE)
        val savedAddress = prefs.getString("printer_address", null) ?: return

        val device = try {
            val adapter = getBluetoothAdapter(activity)
            adapter?.bondedDevices?.find { it.address == savedAddress }
        } catch (_: SecurityException) {
            null
        } ?: return

        connectToDevice(activity, device, callback)
    }

    /**
     * On success, the status, the saved preferences and the callback are updated on the UI thread,
     * in that order.
     */
    @SuppressLint("MissingPermission")
    fun connectToDevice(
        activity: AppCompatActivity,
        device: BluetoothDevice,
        callback: ((Boolean) -> Unit)? = null
    ) {
        Thread {
            try {
                // The socket is opened here; a refused connection throws and is reported offline.
                printerConnection = BluetoothConnection(device).connect()
                runUi(activity) {
                    setStatusConnected(device.name)
                    saveConnectedPrinter(activity, device)
                    callback?.invoke(true)
                }
            } catch (e: Exception) {
                Log.e("PrinterManager", "connectToDevice error", e)
                runUi(activity) { setStatusOffline(); callback?.invoke(false) }
            }
        }.start()
    }

    /**
     * A null name keeps the previous one: setStatusConnected("X") followed by setStatusConnected()
     * still shows X, and with no name ever set the label falls back to Terhubung.
     */
    fun setStatusConnected(name: String? = null) {
        connectedPrinterName = name ?: connectedPrinterName
        statusTextView?.text = "\uD83D\uDDA8\uFE0F ${connectedPrinterName ?: "Terhubung"}"
        statusTextView?.setTextColor(Color.BLACK)
    }

    /**
     * Dropping the connection here makes isReady false until a later connect succeeds.
     */
    fun setStatusOffline() {
        printerConnection = null
        statusTextView?.let {
            it.text = "Offline \uD83D\uDD34"
            it.setTextColor(Color.RED)
        }
    }


    /**
     * With no permission or no bonded devices, it returns without a dialog or a callback; a
     * missing or disabled adapter sets the status offline, also without a callback.
     */
    @SuppressLint("MissingPermission")
    fun showDeviceDialog(activity: AppCompatActivity, callback: ((Boolean) -> Unit)? = null) {
        if (!hasBluetoothPermission(activity)) return

        val adapter = getBluetoothAdapter(activity)
        if (adapter == null || !adapter.isEnabled) {
            setStatusOffline()
            return
        }

        val devices = try {
            adapter.bondedDevices.toList()
        } catch (_: SecurityException) {
            emptyList<BluetoothDevice>()
        }
        if (devices.isEmpty()) return

        // The names array keeps the order of devices, so idx selects the same device the user
        // tapped.
        val names = devices.map { "${it.name} (${it.address})" }.toTypedArray()
        AlertDialog.Builder(activity)
            .setTitle("Pilih Printer Bluetooth")
            .setItems(names) { _, idx -> connectToDevice(activity, devices[idx], callback) }
            .setNegativeButton("Batal", null)
            .show()
    }
    /**
     * The name falls back to a fixed text when reading it throws a SecurityException; the address
     * is the value connectSavedPrinter matches on.
     */
    @SuppressLint("MissingPermission")
    fun saveConnectedPrinter(activity: AppCompatActivity, device: BluetoothDevice) {
        if (!hasBluetoothPermission(activity)) return

        val name = try {
            device.name
        } catch (_: SecurityException) {
            "Unknown Printer"
        }

        val address = device.address

        val prefs = activity.getSharedPreferences("printer_prefs", Context.MODE_PRIVATE)
        prefs.edit()
            .putString("printer_name", name)
            .putString("printer_address", address)
            .apply()
    }
    /**
     * A null connection, or any exception from isConnected, counts as not ready.
     */
    fun isReady(): Boolean {
        return try {
            printerConnection?.isConnected == true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Throws IllegalStateException both when the printer is not ready and when the connection is
     * not a BluetoothConnection.
     */
    fun requireReadyOrThrow(): BluetoothConnection {
        if (!isReady()) throw IllegalStateException("Printer belum siap")
        return printerConnection as? BluetoothConnection ?: throw IllegalStateException("Printer belum siap")
    }
    /**
     * runOnUiThread runs the action at once when it is already on the UI thread, so calls from
     * UI-thread code are not deferred.
     */
    private fun runUi(activity: AppCompatActivity, action: () -> Unit) {
        activity.runOnUiThread { action() }
    }
}
