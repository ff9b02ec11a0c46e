package com.app.bmspulsa.util

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/** A toast that outlives the activity (callers often finish right after); errors stay longer. */
fun Activity.showPesan(message: String, isError: Boolean = false) {
    Toast.makeText(applicationContext, message, if (isError) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/** A dialog whose OK closes it and finishes the activity; Batal only closes it. */
fun Activity.showSweetDialogAndFinish(title: String, message: String) {
    val finishActivity: () -> Unit = { finish() }
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton("OK", DialogClickListener(finishActivity, 0))
        .setNegativeButton("Batal", DialogClickListener(finishActivity, 1))
        .show()
}

/** OK button of [showSweetDialogAndFinish] (DialogClickListener selector 0). */
@JvmName("showSweetDialogAndFinish\$lambda\$31\$lambda\$29")
fun onSweetDialogOk(onFinish: Function0<*>, dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    onFinish.invoke()
}

/** Batal button of [showSweetDialogAndFinish] (DialogClickListener selector 1). */
@JvmName("showSweetDialogAndFinish\$lambda\$31\$lambda\$30")
fun onSweetDialogCancel(onFinish: Function0<*>, dialog: DialogInterface, which: Int) {
    dialog.dismiss()
}
