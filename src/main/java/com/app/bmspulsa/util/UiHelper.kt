package com.app.bmspulsa.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Messages, confirm dialogs and the one loading dialog of the fragments. Each function comes plain
 * (fragment first) and as a Fragment extension for callers inside `with(UiHelper) { }`. A fragment
 * that has already left its activity shows nothing.
 */
object UiHelper {

    /**
     * Shared by every fragment, so only one loading dialog exists at a time. It holds its
     * activity's dialog until hideLoading clears it.
     */
    private var loading: AlertDialog? = null

    /** A toast; errors stay longer on screen. */
    @JvmStatic
    @JvmOverloads
    fun showMessage(fragment: Fragment, message: String, isError: Boolean = false) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, if (isError) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /** Positive button runs [onConfirm], negative just closes. */
    @JvmStatic
    fun showDialog(
        fragment: Fragment,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onConfirm: () -> Unit
    ) {
        val context = fragment.context ?: return
        confirm(context, title, message, positiveText, negativeText, onConfirm)
    }

    @JvmStatic
    fun confirm(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onConfirm: () -> Unit
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, DialogClickListener(onConfirm, 2))
        .setNegativeButton(negativeText, DialogClickListener(onConfirm, 3))
        .show()

    /** A non-cancelable progress dialog; a newer one replaces the one still showing. */
    @JvmStatic
    fun showLoading(fragment: Fragment, message: String) {
        // The dialog is built on the activity. A fragment with no activity shows no loading.
        val activity = fragment.activity ?: return
        // Closes the previous dialog first. Once the field is overwritten, that dialog could no
        // longer be dismissed.
        hideLoading()
        loading = AlertDialog.Builder(activity)
            .setView(progressView(activity, message))
            .setCancelable(false)
            .show()
    }

    @JvmStatic
    fun hideLoading() {
        // The screen may be gone by the time a reply arrives; its dialog then goes with it.
        loading?.takeIf { it.isShowing }?.let { runCatching { it.dismiss() } }
        // Cleared even when the dialog was not showing, so a dialog from a finished screen is not
        // kept.
        loading = null
    }

    /**
     * Renamed on the JVM because this extension compiles to the same signature as the plain
     * showMessage.
     */
    @JvmName("showMessageExt")
    fun Fragment.showMessage(message: String, isError: Boolean = false) =
        showMessage(this, message, isError)

    @JvmName("showDialogExt")
    fun Fragment.showDialog(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onConfirm: () -> Unit
    ) = showDialog(this, title, message, positiveText, negativeText, onConfirm)

    @JvmName("showLoadingExt")
    fun Fragment.showLoading(message: String) = showLoading(this, message)

    /** Positive button of [confirm] (DialogClickListener selector 2). */
    @JvmStatic
    @JvmName("confirm\$lambda\$0")
    fun onConfirmPositive(onConfirm: Function0<*>, dialog: DialogInterface, which: Int) {
        // Dismissed before onConfirm runs, so the dialog closes even if onConfirm throws.
        dialog.dismiss()
        onConfirm.invoke()
    }

    /** Negative button of [confirm] (DialogClickListener selector 3). */
    @JvmStatic
    @JvmName("confirm\$lambda\$1")
    fun onConfirmNegative(onConfirm: Function0<*>, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun progressView(activity: Activity, message: String) = LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 24 dp converted to pixels. For example, density 2.0 gives 48 px.
        val pad = (24 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(ProgressBar(activity))
        addView(TextView(activity).apply {
            text = message
            // Left padding only, which spaces the text from the spinner.
            setPadding(pad, 0, 0, 0)
        })
    }
}
