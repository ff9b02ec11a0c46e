/*
 * Builds a terms-and-conditions page as HTML, inserting the app name from string resources into it
 * several times. It converts the HTML to styled text and shows it in one TextView inside a scroll
 * view. All of this runs in onCreateView right after the binding is built, so the text is set once
 * each time the view is created. The binding is cleared in onDestroyView.
 */
package com.app.bmspulsa.ui.information;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;

import com.app.bmspulsa.databinding.TermsOfConditionsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TermsOfConditions extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private TermsOfConditionsBinding _binding;

    private final TermsOfConditionsBinding getBinding() {
        TermsOfConditionsBinding termsOfConditionsBinding = this._binding;
        Intrinsics.checkNotNull(termsOfConditionsBinding);
        return termsOfConditionsBinding;
    }

    public TermsOfConditions() {
        super("Terms Of Conditions", 2);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_terms_of_conditions, viewGroup, false);
        // Holds the id being checked so the exception at the end can name it.
        int id = R.id.tvTermsOfConditions;
        TextView tvTermsOfConditions = ViewBindings.findChildViewById(view,
                R.id.tvTermsOfConditions);
        if (tvTermsOfConditions != null) {
            // Casting the root requires the layout's top element to be a ScrollView.
            this._binding = new TermsOfConditionsBinding((ScrollView) view, tvTermsOfConditions);
            // Fragment.getString needs an attached context and throws IllegalStateException
            // without one.
            String appName = this.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
            // Pieces are appended in the order they read; each append call adds the name and the
            // following text between fragments.
            StringBuilder sb = new StringBuilder("\n<div class=\"m-4 p-4\">\n    <h3><u>TERMS & CONDITIONS ");
            sb.append(appName);
            sb.append("</u></h3>\n\n    <p>\n        Selamat datang di aplikasi <b>");
            // Kotlin's vararg StringBuilder.append adds each argument in order. Across all the
            // appends, the app name goes in eight times. It is inserted as is, so any & or < in it
            // is read as HTML by Html.fromHtml.
            StringsKt.append(sb, appName, "</b>.\n        Dengan mengakses dan menggunakan aplikasi ini, Anda dianggap telah\n        membaca, memahami, dan menyetujui seluruh Syarat dan Ketentuan yang\n        berlaku sebagaimana dijelaskan di bawah ini.\n    </p>\n\n    <h3>1. Ketentuan Umum</h3>\n    <p>\n        <b>", appName, "</b> menyediakan layanan digital kepada pengguna sesuai\n        dengan ketentuan hukum yang berlaku di Indonesia.\n        Pengguna wajib menggunakan aplikasi ini dengan itikad baik dan\n        tidak melanggar hukum.\n    </p>\n\n    <h3>2. Akun Pengguna</h3>\n    <ol>\n        <li>Pengguna wajib memberikan data yang benar dan dapat dipertanggungjawabkan.</li>\n        <li>Pengguna bertanggung jawab penuh atas keamanan akun dan kata sandi.</li>\n        <li><b>");
            StringsKt.append(sb, appName, "</b> berhak menangguhkan atau menutup akun jika ditemukan pelanggaran.</li>\n    </ol>\n\n    <h3>3. Penggunaan Layanan</h3>\n    <ol>\n        <li>Layanan digunakan hanya untuk keperluan yang sah.</li>\n        <li>Dilarang menyalahgunakan sistem, fitur, atau layanan aplikasi.</li>\n        <li>Segala transaksi yang dilakukan pengguna menjadi tanggung jawab pengguna.</li>\n    </ol>\n\n    <h3>4. Keamanan dan Privasi</h3>\n    <p>\n        <b>", appName, "</b> berkomitmen untuk melindungi data pengguna sesuai dengan\n        Kebijakan Privasi yang berlaku.\n    </p>\n\n    <h3>5. Pembatasan Tanggung Jawab</h3>\n    <p>\n        <b>");
            StringsKt.append(sb, appName, "</b> tidak bertanggung jawab atas kerugian langsung maupun\n        tidak langsung yang timbul akibat penggunaan layanan aplikasi.\n    </p>\n\n    <h3>6. Perubahan Layanan</h3>\n    <p>\n        <b>", appName, "</b> berhak melakukan perubahan, pembaruan, atau penghentian\n        layanan sewaktu-waktu tanpa pemberitahuan sebelumnya.\n    </p>\n\n    <h3>7. Kontak</h3>\n    <p>\n        Apabila pengguna memiliki pertanyaan atau keluhan, silakan menghubungi\n        layanan pelanggan <b>");
            sb.append(appName);
            sb.append("</b>.\n    </p>\n\n    <p><b>Berlaku sejak 01 Jnauari 2026</b></p>\n</div>\n        ");
            // trimIndent drops the blank first and last lines, including the leading newline and
            // the trailing spaces, then removes the shared indent from the rest.
            String html = StringsKt.trimIndent(sb.toString());
            // Legacy parsing separates block elements such as headings and paragraphs with blank
            // lines.
            this.getBinding().tvTermsOfConditions.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
            ScrollView scrollView = this.getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
            return scrollView;
        }
        // Reached only when tvTermsOfConditions is missing, and the message gives its full
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so getBinding cannot reach views from a destroyed layout.
        _binding = null;
    }
}
