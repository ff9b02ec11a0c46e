package com.app.bmspulsa.util

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast

/** A toast that outlives the activity (callers often finish right after); errors stay longer. */
fun Activity.showPesan(message: String, isError: Boolean = false) {
    Toast.makeText(applicationContext, message, if (isError) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/** OK button of a finishing dialog (DialogClickListener selector 0). */
@JvmName("showSweetDialogAndFinish\$lambda\$31\$lambda\$29")
fun onSweetDialogOk(onFinish: Function0<*>, dialog: DialogInterface, which: Int) {
    // Dismiss first so the dialog is closed before onFinish, which may end the activity.
    dialog.dismiss()
    onFinish.invoke()
}

/** Batal button of a finishing dialog (DialogClickListener selector 1). */
@JvmName("showSweetDialogAndFinish\$lambda\$31\$lambda\$30")
fun onSweetDialogCancel(onFinish: Function0<*>, dialog: DialogInterface, which: Int) {
    // Cancel only dismisses; onFinish is not called.
    dialog.dismiss()
}
