/*
 * Shows the app's privacy policy as formatted text on one scrollable screen. onCreateView inflates
 * the layout, looks up the single TextView by hand and stores both views in a binding object. It
 * then builds one long Indonesian-language HTML document in a StringBuilder, putting the app name
 * from string resources into it many times, strips shared indentation and renders the result into
 * the TextView. The binding field is set only in onCreateView and cleared in onDestroyView, so
 * getBinding may be called only between those two callbacks. No state is kept beyond that field,
 * so each new view rebuilds the whole text.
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.bmspulsa.databinding.FragmentPrivacyPolicyBinding;

/**
 * Fragment whose only job is static display: it has no listeners, arguments or saved state, and
 * its text depends only on the app name resource at the time the view is created.
 */
public final class PrivacyPolicyFragment extends BaseFragment {
    /**
     * Holds the views of the current view hierarchy. It is null before onCreateView runs and again
     * after onDestroyView, so a fragment kept on the back stack without a view holds no views.
     */
    private FragmentPrivacyPolicyBinding _binding;

    /**
     * No-argument constructor, which Android needs to recreate the fragment. Its only setup is the
     * fixed pair of values passed to BaseFragment, so every instance starts out the same.
     */
    public PrivacyPolicyFragment() {
        super("Privacy Policy", 2);
    }

    /**
     * Reads the binding for code that runs while the view is alive. The result is passed to
     * Intrinsics.checkNotNull before being returned, so callers never touch the field directly.
     */
    private FragmentPrivacyPolicyBinding getBinding() {
        // Copying the field into a local means the null check and the return both use the same
        // reference, even if the field changes in between.
        FragmentPrivacyPolicyBinding fragmentPrivacyPolicyBinding = this._binding;
        // Throws NullPointerException when called outside the view's lifetime, for example after
        // onDestroyView has set the field to null. This turns late access into an immediate error
        // instead of a silent null.
        Intrinsics.checkNotNull(fragmentPrivacyPolicyBinding);
        return fragmentPrivacyPolicyBinding;
    }

    /**
     * Builds the view and fills it with text in one pass. The work is synchronous, so the whole
     * HTML string is built and parsed on the calling thread before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fails at once with an exception if the framework passes a null inflater, before any
        // inflation work is done.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice. The container is used
        // only to give the root its layout parameters.
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        // Searches the inflated tree for the text view. It returns null instead of throwing when
        // the layout has no view with this ID, which is why the next check is needed.
        TextView tvPrivacyPolicy = ViewBindings.findChildViewById(view, R.id.tvPrivacyPolicy);
        // If the layout lacks the text view, the fragment fails here with a clear message instead
        // of failing later when setText is called.
        if (tvPrivacyPolicy == null) {
            // The resource name is looked up only to build the error message, so the message names
            // the missing view rather than showing a raw integer ID.
            String resourceName = view.getResources().getResourceName(R.id.tvPrivacyPolicy);
            // Because this throws before the field is assigned, a failed inflation leaves the
            // binding null, and any later getBinding call fails as well.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root element to be a ScrollView. Any other root type
        // throws ClassCastException here. The binding must be assigned before the getBinding calls
        // further down, which depend on it being non-null.
        this._binding = new FragmentPrivacyPolicyBinding((ScrollView) view, tvPrivacyPolicy);
        // The app name is read once and reused for every insertion below, so all 72 places in the
        // text show the same value. If the name is "Foo", the heading reads "PRIVACY POLICY Foo".
        String appName = getString(R.string.app_name);
        // The check guards against a null from the platform call. Without it, a null name would be
        // appended as the four characters "null" throughout the text instead of failing.
        Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
        // The policy HTML with the app name inserted at each mention
        StringBuilder sb = new StringBuilder();
        // The builder starts with a newline followed by a div indented by one space. For
        // trimIndent, the first line is blank and is dropped, and the smallest indent among the
        // remaining non-blank lines is that one space. So only one space is removed from each
        // line, and the deeper indentation stays in the string.
        sb.append("\n <div class=\"m-4 p-4\">\n                 <h3><u>PRIVACY POLICY ");
        // The first insertion sits between "PRIVACY POLICY " and the closing underline and heading
        // tags. With the name "Foo", the heading becomes "<h3><u>PRIVACY POLICY Foo</u></h3>".
        sb.append(appName);
        // This literal ends with an open bold tag. The bold text is supplied by the first argument
        // of the next call, so the two lines must stay next to each other and in this order.
        sb.append("</u></h3>\n\n               <p>Adanya Kebijakan Privasi (Privacy Policy) ini merupakan komitmen nyata dari\n                   <b>");
        // The Kotlin vararg append writes its arguments one after another, exactly like chained
        // sb.append calls. Here it inserts the name once in bold and once in italics, inside the
        // first paragraph.
        StringsKt.append(sb, appName,
                "</b> untuk menghargai dan melindungi\n                   setiap data atau informasi pribadi Pengguna situs\n                   <i>",
                appName,
                "</i>, situs-situs turunannya (sub\n                   domain), serta\n                   aplikasi android (selanjutnya disebut sebagai \"Situs\").\n                   <br><br>\n                   Kebijakan Privasi ini (beserta syarat-syarat penggunaan dari situs\n                   <b>");
        // Each literal that ends with "<b>" is closed by a following literal that starts with
        // "</b>", with the app name between them. Every call ends with a literal and the next call
        // starts with the name, so together the calls form one continuous document. Dropping or
        // reordering a call would leave tags unbalanced.
        StringsKt.append(sb, appName,
                "</b> sebagaimana tercantum dalam\n                   \"Ketentuan Layanan\" dan informasi lain yang tercantum di Situs)\n                   menetapkan dasar atas perolehan, pengumpulan, pengolahan, penganalisaan, penampilan,\n                   pembukaan, dan/atau\n                   segala bentuk pengelolaan yang terkait dengan data atau informasi yang Pengguna berikan\n                   kepada\n                   <b>",
                appName, "</b> atau yang\n                   <b>");
        // The paragraph keeps going across calls. The literals carry the running sentence, and the
        // name is passed in as separate arguments rather than being part of any literal.
        StringsKt.append(sb, appName,
                "</b> kumpulkan dari Pengguna,\n                   termasuk data pribadi Pengguna, baik pada saat Pengguna melakukan\n                   pendaftaran di Situs, mengakses Situs, maupun mempergunakan layanan-layanan pada Situs\n                   (selanjutnya\n                   disebut sebagai \"data\").\n                   <br><br>\n                   Dengan mengakses dan/atau mempergunakan layanan\n                   <b>",
                appName,
                "</b>, pengguna menyatakan bahwa\n                   setiap data pengguna merupakan data yang benar dan sah, serta pengguna\n                   memberikan persetujuan kepada <b>");
        // The last literal closes the opening paragraph, adds heading A and opens an ordered list.
        // The list's first item begins with a bold tag, which is filled by the first argument of
        // the next call.
        StringsKt.append(sb, appName,
                "</b>\n                   untuk memperoleh, mengumpulkan, menyimpan, mengelola dan mempergunakan data tersebut\n                   sebagaimana\n                   tercantum dalam Kebijakan Privasi maupun Ketentuan Layanan\n                   <b>",
                appName,
                "</b>.\n               </p>\n               <h3>A. Perolehan dan Pengumpulan Data Pribadi Pengguna</h3>\n               <ol>\n                   <b>");
        // The nested lists marked type a sit inside the outer list. The closing tags for these
        // lists are spread over several later literals, so the list nesting only balances once the
        // document is complete.
        StringsKt.append(sb, appName,
                "</b> mengumpulkan data Pengguna\n                   dengan tujuan untuk memproses transaksi Pengguna, mengelola dan memperlancar proses\n                   penggunaan Situs, serta tujuan-tujuan lainnya selama diizinkan oleh peraturan\n                   perundang-undangan yang berlaku. Adapun data Pengguna yang dikumpulkan adalah sebagai\n                   berikut:\n                   <li>Data yang diserahkan secara mandiri oleh Pengguna, termasuk namun tidak terbatas\n                       pada data yang diserahkan pada saat Pengguna:</li>\n                   <ol type=\"a\">\n                       <li>Membuat atau memperbarui akun\n                           <b>",
                appName,
                "</b>, termasuk diantaranya\n                           nama pengguna (username), nama lengkap, alamat email, nomor telepon, password,\n                           alamat, foto KTP, dan lain-lain;\n                       </li>\n                       <li>Menghubungi <b>");
        // Two more bold insertions go inside the contact and survey list items. Both literals end
        // or begin with bold tags, following the same pairing rule as above.
        StringsKt.append(sb, appName,
                "</b>, termasuk\n                           melalui layanan konsumen;</li>\n                       <li>Mengisi survei yang dikirimkan oleh\n                           <b>",
                appName, "</b> atau atas nama\n                           <b>");
        // The last literal here is the longest piece. It holds several whole list items that
        // contain no insertion, covering data recorded while the app is in use, and it closes that
        // sub-list before opening the one about data from other sources.
        StringsKt.append(sb, appName,
                "</b>;\n                       </li>\n                       <li>Mempergunakan layanan-layanan pada Situs, termasuk data transaksi yang detil,\n                           diantaranya jenis, jumlah dan/atau keterangan dari produk atau layanan yang\n                           dibeli, alamat pengiriman, kanal pembayaran yang digunakan, jumlah transaksi,\n                           tanggal dan waktu transaksi, serta detail transaksi lainnya;</li>\n                       <li>Mengisi data-data pembayaran pada saat pengguna melakukan aktivitas transaksi\n                           pembayaran melalui Situs, termasuk namun tidak terbatas pada data rekening bank,\n                           kartu kredit, virtual account, instant payment, internet banking, gerai ritel.\n                       </li>\n                   </ol>\n                   <li>Data yang terekam pada saat Pengguna mempergunakan Situs, termasuk namun tidak\n                       terbatas pada:</li>\n                   <ol type=\"a\">\n                       <li>Data lokasi riil atau perkiraannya seperti alamat IP, lokasi Wi-Fi,\n                           geo-location, dan sebagainya;</li>\n                       <li>Data berupa waktu dari setiap aktivitas Pengguna, termasuk aktivitas\n                           pendaftaran, login, transaksi, dan lain sebagainya;</li>\n                       <li>Data penggunaan atau preferensi Pengguna, diantaranya interaksi Pengguna dalam\n                           menggunakan Situs, pilihan yang disimpan, serta pengaturan yang dipilih. Data\n                           tersebut diperoleh menggunakan cookies dan teknologi serupa yang menciptakan dan\n                           mempertahankan pengenal unik;</li>\n                       <li>Data perangkat, diantaranya jenis perangkat yang digunakan untuk mengakses\n                           Situs, termasuk model perangkat keras, sistem operasi dan versinya, perangkat\n                           lunak, nomor IMEI, nama file dan versinya, pilihan bahasa, pengenal perangkat\n                           unik, pengenal iklan, nomor seri, informasi gerakan perangkat, dan/atau\n                           informasi jaringan seluler;</li>\n                       <li>Data catatan (log), diantaranya catatan pada server yang menerima data seperti\n                           alamat IP perangkat, tanggal dan waktu akses, fitur aplikasi atau laman yang\n                           dilihat, proses kerja aplikasi dan aktivitas sistem lainnya, jenis peramban,\n                           dan/atau situs atau layanan pihak ketiga yang Anda gunakan sebelum berinteraksi\n                           dengan Situs.</li>\n                   </ol>\n                   <li>Data yang diperoleh dari sumber lain, termasuk:</li>\n                   <ol type=\"a\">\n                       <li>Mitra usaha <b>",
                appName, "</b> yang turut\n                           membantu <b>");
        // The name appears twice in the partner items of the third sub-list. The final literal
        // ends inside an open bold tag, which the next call completes.
        StringsKt.append(sb, appName,
                "</b> dalam\n                           mengembangkan dan menyajikan layanan-layanan dalam Situs kepada Pengguna, antara\n                           lain mitra penyedia layanan pembayaran, logistik atau kurir, infrastruktur\n                           situs, dan mitra-mitra lainnya.</li>\n                       <li>Mitra usaha <b>",
                appName,
                "</b> tempat\n                           pengguna membuat atau mengakses akun\n                           <b>");
        // The name is inserted inside two bold spans in the same list item. The item is only
        // closed by the "</li>" at the start of the next call's first literal.
        StringsKt.append(sb, appName,
                "</b>, seperti layanan media\n                           sosial, atau situs/aplikasi yang menggunakan API\n                           <b>",
                appName, "</b> atau yang digunakan\n                           <b>");
        // The last literal closes the remaining sub-lists and section A, then opens section B. The
        // Android permission names in it are plain display text and do not request any
        // permissions.
        StringsKt.append(sb, appName,
                "</b>;\n                       </li>\n                       <li>Penyedia layanan pemasaran;</li>\n                       <li>Sumber yang tersedia secara umum.</li>\n                       <b>",
                appName,
                "</b> dapat menggabungkan data\n                       yang diperoleh dari sumber tersebut dengan data lain yang dimilikinya.\n                   </ol>\n                   <li>Data Pribadi Pengguna yang diserahkan secara mandiri oleh pengguna saat membuat\n                       akun:</li>\n                   <ol type=\"a\">\n                       <li>Nama pengguna.</li>\n                       <li>Email.</li>\n                       <li>Nomor telepon.</li>\n                       <li>Kata sandi.</li>\n                   </ol>\n                   <li>Data Pribadi Pengguna berupa izin aplikasi yang terekam pada saat pengguna\n                       mempergunakan aplikasi guna mempermudah proses penggunaan aplikasi dan transaksi:\n                   </li>\n                   <ol type=\"a\">\n                       <li>Akses sinyal / jaringan dan internet (android.permission.ACCESS_NETWORK_STATE,\n                           android.permission.INTERNET).</li>\n                       <li>Akses Kamera (android.permission.CAMERA).</li>\n                       <li>Akses daftar kontak (android.permission.READ_CONTACTS).</li>\n                       <li>Akses bluetooth (android.permission.BLUETOOTH,\n                           android.permission.BLUETOOTH_ADMIN, android.permission.BLUETOOTH_CONNECT,\n                           android.permission.BLUETOOTH_SCAN).</li>\n                       <li>Akses membaca dan menulis penyimpanan eksternal\n                           (android.permission.READ_EXTERNAL_STORAGE,\n                           android.permission.WRITE_EXTERNAL_STORAGE).</li>\n                       <li>Akses notifikasi (android.permission.FOREGROUND_SERVICE).</li>\n                       <li>Menjaga perangkat tetap aktif (android.permission.WAKE_LOCK).</li>\n                   </ol>\n               </ol>\n               <h3>B. Penggunaan Data</h3>\n               <ol>\n                   <b>");
        // Section B opens with the name in bold at the start of the list. The nested type a list
        // here is where the account-personalisation and internal-operations items begin.
        StringsKt.append(sb, appName,
                "</b> dapat menggunakan keseluruhan\n                   atau sebagian data yang diperoleh dan dikumpulkan dari pengguna sebagaimana disebutkan\n                   dalam bagian sebelumnya untuk hal-hal sebagai berikut:\n                   <li>Memproses segala bentuk permintaan, aktivitas maupun transaksi yang dilakukan oleh\n                       pengguna melalui Situs, termasuk untuk keperluan pengiriman produk kepada engguna.\n                   </li>\n                   <li>Penyediaan fitur-fitur untuk memberikan, mewujudkan, memelihara dan memperbaiki\n                       produk dan layanan kami, termasuk:</li>\n                   <ol type=\"a\">\n                       <li>Memungkinkan fitur untuk mempribadikan akun\n                           <b>",
                appName,
                "</b> pengguna, seperti\n                           daftar Favorit; dan/atau\n                       </li>\n                       <li>Melakukan kegiatan internal yang diperlukan untuk menyediakan layanan pada\n                           situs/aplikasi <b>");
        // The second literal opens a third level of nesting, a list with type i, inside the
        // customer-service item. That list stays open until the call two lines further down closes
        // it.
        StringsKt.append(sb, appName,
                "</b>, seperti\n                           pemecahan masalah software, bug, permasalahan operasional, melakukan analisis\n                           data, pengujian, dan penelitian, dan untuk memantau dan menganalisis\n                           kecenderungan penggunaan dan aktivitas. </li>\n                       <li>Membantu Pengguna pada saat berkomunikasi dengan Layanan Pelanggan\n                           <b>",
                appName,
                "</b>, diantaranya untuk:\n                       </li>\n                       <ol type=\"i\">\n                           <li>Memeriksa dan mengatasi permasalahan Pengguna;</li>\n                           <li>Mengarahkan pertanyaan Pengguna kepada petugas Layanan Pelanggan yang tepat\n                               untuk mengatasi permasalahan; dan</li>\n                           <li>Mengawasi dan memperbaiki tanggapan Layanan Pelanggan\n                               <b>");
        // Two insertions inside the type i list. The first literal closes the customer-service
        // item, and the later items continue at that same nesting level.
        StringsKt.append(sb, appName,
                "</b>.\n                           </li>\n                           <li>Menghubungi Pengguna melalui email, surat, telepon, aplikasi mengirimm\n                               pesan, dan lain-lain, termasuk namun tidak terbatas, untuk membantu dan/atau\n                               menyelesaikan proses transaksi maupun proses penyelesaian kendala.</li>\n                           <li>Menggunakan informasi yang diperoleh dari Pengguna untuk tujuan penelitian,\n                               analisis, pengembangan dan pengujian produk guna meningkatkan keamanan dan\n                               keamanan layanan-layanan pada Situs, serta mengembangkan fitur dan produk\n                               baru.</li>\n                           <li>Menginformasikan kepada Pengguna terkait produk, layanan, promosi, studi,\n                               survei, berita, perkembangan terbaru, acara dan lain-lain, baik melalui\n                               Situs maupun melalui media lainnya.\n                               <b>",
                appName,
                "</b> juga dapat\n                               menggunakan informasi tersebut untuk mempromosikan dan memproses kontes dan\n                               undian, memberikan hadiah, serta menyajikan iklan dan konten yang relevan\n                               tentang layanan <b>");
        // Both insertions sit in the monitoring and legal-compliance items. The last literal
        // leaves a bold tag open, so the name at the start of the next call completes it.
        StringsKt.append(sb, appName,
                "</b> dan\n                               mitra usahanya.\n                           </li>\n                           <li>Melakukan monitoring ataupun investigasi terhadap transaksi-transaksi\n                               mencurigakan atau transaksi yang terindikasi mengandung unsur kecurangan\n                               atau pelanggaran terhadap Syarat dan Ketentuan atau ketentuan hukum yang\n                               berlaku, serta melakukan tindakan-tindakan yang diperlukan sebagai tindak\n                               lanjut dari hasil monitoring atau investigasi transaksi tersebut.</li>\n                           <li>Dalam keadaan tertentu,\n                               <b>",
                appName,
                "</b> mungkin perlu untuk\n                               menggunakan ataupun mengungkapkan data Pengguna untuk tujuan penegakan hukum\n                               atau untuk pemenuhan persyaratan hukum dan peraturan yang berlaku, termasuk\n                               dalam hal terjadinya sengketa atau proses hukum antara Pengguna dan\n                               <b>");
        // The first literal closes the type i list and the section B sub-list before adding an
        // item about access permissions. Getting this closing order wrong would change the nesting
        // of every item that follows.
        StringsKt.append(sb, appName,
                "</b>.\n                           </li>\n                       </ol>\n                   </ol>\n                   <li>Izin akses pada aplikasi seperti akses kontak, bluetooth, dan akses lainnya yang\n                       tercantum pada Data pribadi Pelanggan saat pengguna menggunakan situs dan aplikasi\n                       <b>",
                appName,
                "</b> hanya digunakan untuk\n                       keperluan mempermudah penggunaan situs dan aplikasi serta mempercepat proses\n                       transaksi.\n                   </li>\n                   <li><b>");
        // The second literal ends section B and starts section C, whose opening bold sentence is
        // finished by the name at the start of the next call.
        StringsKt.append(sb, appName,
                "</b> tidak akan membagikan\n                       dan/atau menyebarkan Data Pribadi Pelanggan baik yang diperoleh saat pengguna\n                       membuat akun maupun Data Pribadi yang diperoleh saat pengguna menggunakan situs dan\n                       aplikasi kepada pihak yang tidak terkait dengan\n                       <b>",
                appName,
                "</b>.\n                   </li>\n               </ol>\n               <h3>C. Pengungkapan Data Pribadi Pengguna</h3>\n               <ol>\n                   <b>");
        // Section C lists the exceptions to the data-sharing promise. The first insertion finishes
        // the opening sentence, and the second sits inside the first exception item.
        StringsKt.append(sb, appName,
                "</b> menjamin tidak ada penjualan,\n                   pengalihan, distribusi, membocorkan, menyebarkan atau meminjamkan\n                   data pribadi Anda kepada pihak ketiga lain, tanpa terdapat izin dari pengguna, kecuali\n                   dalam hal-hal\n                   sebagai berikut:\n                   <li>Dibutuhkan adanya pengungkapan data Pengguna kepada mitra atau pihak ketiga lain\n                       yang membantu\n                       <b>",
                appName,
                "</b> dalam menyajikan layanan\n                       pada Situs dan memproses segala bentuk aktivitas Pengguna dalam Situs,\n                       termasuk memproses transaksi, verifikasi pembayaran, pengiriman produk, dan\n                       lain-lain.\n                   </li>\n                   <li><b>");
        // Both insertions are in items about sharing with business partners. The last literal
        // opens a new item whose bold name is supplied by the next call.
        StringsKt.append(sb, appName,
                "</b> dapat menyediakan informasi\n                       yang relevan kepada mitra usaha sesuai dengan persetujuan Pengguna\n                       untuk menggunakan layanan mitra usaha, termasuk diantaranya aplikasi atau situs lain\n                       yang telah\n                       saling mengintegrasikan API atau layanannya, atau mitra usaha yang mana\n                       <b>",
                appName,
                "</b> telah bekerjasama untuk\n                       mengantarkan promosi, kontes, atau layanan yang dikhususkan\n                   </li>\n                   <li>Dibutuhkan adanya komunikasi antara mitra usaha\n                       <b>");
        // Continues the section C items. Each literal that opens "<li><b>" relies on the next
        // argument being the name, so the bold span always starts a list item.
        StringsKt.append(sb, appName,
                "</b> (seperti pembayaran, dan\n                       lain-lain) dengan Pengguna dalam hal penyelesaian kendala maupun\n                       hal-hal lainnya.\n                   </li>\n                   <li><b>",
                appName,
                "</b> dapat menyediakan informasi\n                       yang relevan kepada vendor, konsultan, mitra pemasaran, firma\n                       riset, atau penyedia layanan sejenis.</li>\n                   <li>Pengguna menghubungi <b>");
        // The two insertions are in the public-media and affiliates items. The final literal
        // leaves the bold span open for the name at the start of the next call.
        StringsKt.append(sb, appName,
                "</b>\n                       melalui media publik seperti blog, media sosial, dan fitur tertentu pada Situs\n                       mungkin dapat\n                       dilihat secara publik.</li>\n                   <li><b>",
                appName,
                "</b> dapat membagikan informasi\n                       Pengguna kepada anak perusahaan dan afiliasinya untuk membantu\n                       memberikan layanan atau melakukan pengolahan data untuk dan atas nama\n                       <b>");
        // The second literal closes section C and opens section D. Its list starts with a bold
        // name that is filled by the first argument of the next call.
        StringsKt.append(sb, appName, "</b>.\n                   </li>\n                   <li><b>", appName,
                "</b> mengungkapkan data Pengguna\n                       dalam upaya mematuhi kewajiban hukum dan/atau adanya permintaan\n                       yang sah dari aparat penegak hukum.</li>\n               </ol>\n               <h3>D. Pengungkapan Data Pengguna</h3>\n               <ol>\n                   <li><b>");
        // The first literal covers section D and the opening of section E, holding several whole
        // items with no insertion. The second insertion starts the analytics item in section E.
        StringsKt.append(sb, appName,
                "</b> mengumpulkan informasi\n                       Pribadi Anda untuk memungkinkan fitur <b>Transaksi Bebas Nominal</b> dan fitur\n                       mendatang lainnya, dalam skenario verfikasi Transaksi dan Pengelolaan Akun. Kami\n                       berkomitmen untuk melindungi privasi dan keamanan data pribadi Anda. Sebelum kami\n                       dapat mengumpulkan atau menggunakan informasi Anda, kami membutuhkan persetujuan\n                       Anda.</li>\n                   </h4><b>Cara kami Menggunakan Data\n                       Anda:</b></h4>\n                   <li>Pengumpulan Data: Kami mengumpulkan informasi Pribadi Anda untuk memverifikasi\n                       transaksi dan memastikan keamanan pengguna.</li>\n                   <li>Penggunaan Data: Informasi yang dikumpulkan digunakan secara eksklusif untuk\n                       keperluan verifikasi transaksi dan tidak akan digunakan untuk tujuan lain.</li>\n                   <li>Pembagian Data: Kami tidak akan membagikan data gambar Anda dengan pihak ketiga\n                       tanpa persetujuan Anda, kecuali dalam situasi yang diperlukan untuk keamanan\n                       transaksi.</li>\n               </ol>\n               <h3>E. Cookies</h3>\n               <ol>\n                   <li>Cookies adalah file kecil yang secara otomatis akan mengambil tempat di dalam\n                       perangkat Pengguna\n                       yang menjalankan fungsi dalam menyimpan preferensi maupun konfigurasi Pengguna\n                       selama mengunjungi\n                       suatu situs.</li>\n                   <li>Cookies tersebut tidak diperuntukkan untuk digunakan pada saat melakukan akses data\n                       lain yang\n                       Pengguna miliki di perangkat komputer Pengguna, selain dari yang telah Pengguna\n                       setujui untuk\n                       disampaikan.</li>\n                   <li>Walaupun secara otomatis perangkat komputer Pengguna akan menerima cookies, Pengguna\n                       dapat\n                       menentukan pilihan untuk melakukan modifikasi melalui pengaturan browser Pengguna\n                       yaitu dengan\n                       memilih untuk menolak cookies (pilihan ini dapat membatasi layanan optimal pada saat\n                       melakukan akses\n                       ke Situs).</li>\n                   <li><b>",
                appName,
                "</b> menggunakan fitur Google\n                       Analytics. Data yang kami peroleh dari fitur tersebut, seperti umur,\n                       jenis kelamin, minat Pengguna dan lain-lain, akan kami gunakan untuk pengembangan\n                       Situs dan konten\n                       <b>");
        // Both insertions are in section E's third-party feature items. The last literal ends
        // mid-sentence with an open bold tag.
        StringsKt.append(sb, appName,
                "</b>. Jika tidak ingin data Anda\n                       terlacak oleh Google Analytics, Anda dapat menggunakan Add-On\n                       Google Analytics Opt-Out Browser.\n                   </li>\n                   <li><b>",
                appName,
                "</b> dapat menggunakan\n                       fitur-fitur yang disediakan oleh pihak ketiga dalam rangka meningkatkan\n                       layanan dan konten <b>");
        // The first literal ends section E and opens section F. The name is then inserted inside
        // the item about the device's permission settings.
        StringsKt.append(sb, appName,
                "</b>,\n                       termasuk diantaranya ialah penyesuaian dan penyajian iklan kepada setiap Pengguna\n                       berdasarkan\n                       minat atau riwayat kunjungan. Jika Anda tidak ingin iklan ditampilkan berdasarkan\n                       penyesuaian\n                       tersebut, maka Anda dapat mengaturnya melalui browser.</li>\n               </ol>\n               <h3>F. Pilihan Pengguna dan Transparansi</h3>\n               <ol>\n                   <li>Perangkat seluler pada umumnya (Android, dan sebagainya) memiliki pengaturan\n                       sehingga aplikasi\n                       <b>",
                appName,
                "</b> tidak dapat mengakses data\n                       tertentu tanpa persetujuan dari Pengguna. Perangkat iOS akan\n                       memberikan pemberitahuan kepada Pengguna saat aplikasi\n                       <b>");
        // Two insertions inside section F: one at the end of the permission-prompt item and one at
        // the start of the messaging item. Several items between them have no insertion.
        StringsKt.append(sb, appName,
                "</b> pertama kali meminta akses\n                       terhadap data tersebut, sedangkan perangkat Android akan memberikan\n                       pemberitahuan kepada pengguna saat pengguna menekan tombol kontak untuk mengakses\n                       daftar kontak\n                       pertama kali. Dengan menggunakan aplikasi dan memberikan akses terhadap aplikasi,\n                       Pengguna dianggap\n                       memberikan persetujuannya terhadap Kebijakan Privasi.\n                   </li>\n                   <li>Setelah transaksi pembelian berhasil, pegguna memiliki kesempatan untuk memberikan\n                       testimonial.\n                       Informasi ini mungkin dapat dilihat secara publik dengan persetujuan Pengguna.</li>\n                   <li>Pengguna dapat mengakses dan mengubah informasi berupa alamat email, nama lengkap,\n                       nomor telepon,\n                       tanggal lahir, jenis kelamin, daftar alamat tanpa perlu menghubungi layanan\n                       pelanggan.</li>\n                   <li><b>",
                appName,
                "</b> dapat mengirimkan pesan\n                       atau email berupa keterangan transaksi atau informasi terkait akun\n                       Pengguna.</li>\n                   <li>Sejauh diizinkan oleh ketentuan yang berlaku, Pengguna dapat menghubungi\n                       <b>");
        // The first insertion ends the sentence about withdrawing consent. The second literal
        // closes section F and opens section G with an item that begins with the bold name.
        StringsKt.append(sb, appName,
                "</b> untuk melakukan penarikan\n                       persetujuan terhadap perolehan, pengumpulan, penyimpanan, pengelolaan\n                       dan penggunaan data Pengguna. Apabila terjadi demikian maka Pengguna memahami\n                       konsekuensi bahwa\n                       Pengguna tidak dapat menggunakan layanan Situs maupun layanan\n                       <b>",
                appName,
                "</b> lainnya.\n                   </li>\n               </ol>\n               <h3>G. Keamanan, Penyimpanan dan Penghapusan Data Pribadi Serta Informasi Pengguna</h3>\n               <ol>\n                   <li><b>");
        // Section G items each start with "<li><b>" followed by the name, so every item opens with
        // the name in bold.
        StringsKt.append(sb, appName,
                "</b> Melindungi setiap Data\n                       Pribadi Pengguna yang disimpan di dalam sistem, serta melindungi data tersebut dari\n                       akses, penggunaan, modifikasi, pengambilan dan/atau pengungkapan yang tidak sah.\n                   </li>\n                   <li><b>",
                appName,
                "</b> Menggunakan sistem one time\n                       password (OTP) untuk melindungi pengguna dari akses ilegal terhadap akun pengguna.\n                   </li>\n                   <li><b>");
        // Both insertions are in the data-retention item. The second literal leaves a bold span
        // open, which the first argument of the next call closes.
        StringsKt.append(sb, appName,
                "</b> Akan menyimpan informasi\n                       profil akun selama akun pengguna tetap aktif. Data transaksi secara berkala akan\n                       dihapus dan hanya menyisakan data transaksi beberapa minggu yang paling baru.\n                       <b>",
                appName,
                "</b> dapat melakukan penghapusan\n                       informasi akun jika pemilik akun mengajukan menghapusan atau tutup akun. Dalam kasus\n                       lain, jika dirasa akun tersebut menyalahi ketentuan dari\n                       <b>");
        // The first literal completes the account-removal item. The second adds another item that
        // starts with the bold name, again using the "<li><b>" pattern.
        StringsKt.append(sb, appName,
                "</b> maka akun akan dihapus\n                       tanpa pemberitahuan.\n                   </li>\n                   <li><b>",
                appName,
                "</b> Menggunakan sistem one time\n                       password (OTP) untuk melindungi pengguna dari akses ilegal terhadap akun pengguna.\n                   </li>\n                   <li><b>");
        // The first literal ends section G, adds heading H and opens its first bold item. The
        // second literal closes section H and starts section I.
        StringsKt.append(sb, appName,
                "</b> akan menghapus Data Pribadi\n                       Pengguna apabila Data Pribadi Pengguna tidak lagi diperlukan untuk memenuhi tujuan\n                       dari pengumpulannya; dan penyimpanan tidak lagi diperlukan untuk tujuan kepatuhan\n                       terhadap peraturan perundang-undangan yang berlaku.</li>\n                   <li>Mohon diperhatikan bahwa masih ada kemungkinan bahwa beberapa Data Pribadi Pengguna\n                       disimpan oleh pihak lain, termasuk instansi penyelenggara negara yang berwenang.\n                       Pengguna menyetujui dan mengakui bahwa penyimpanan Data Pribadi Pengguna oleh\n                       instansi tersebut akan mengikuti kebijakan penyimpanan data masing-masing instansi\n                       tersebut.</li>\n               </ol>\n               <h3>H. Akses dan Perbaikan Data Pribadi Pengguna atau Penarikan Kembali Persetujuan</h3>\n               <ol>\n                   <li><b>",
                appName,
                "</b> mengambil langkah-langkah\n                       yang wajar untuk memastikan bahwa Data Pribadi Pengguna diproses secara akurat dan\n                       lengkap.</li>\n                   <li>Pengguna berhak untuk mengakses atau mengoreksi Data Pribadi Pengguna langsugn dari\n                       menu yang tersedia di situs atau melalui layanan pelanggan.</li>\n               </ol>\n               <h3>I. Pengaduan terkait Perlindungan Data Pengguna</h3>\n               <ol>\n                   <li>Jika Pengguna memiliki kekhawatiran tentang penanganan atau perlakuan\n                       <b>");
        StringsKt.append(sb, appName,
                "</b> terhadap Data Pribadi\n                       Pengguna atau jika Pengguna yakin bahwa privasinya telah dilanggar, Pengguna dapat\n                       menghubungi <b>",
                appName,
                "</b> melalui layanan\n                       pelanggan.\n                   </li>\n               </ol>\n               <h3>J. Penyimpanan, Permohonan Subjek Data dan Penghapusan Informasi</h3>\n               <ol>\n                   <li><b>");
        // The first literal finishes section J and opens section K. The second literal ends with a
        // newline and spaces instead of a bold tag, so the name inserted at the start of the next
        // call shows in the normal weight.
        StringsKt.append(sb, appName,
                "</b> akan menyimpan informasi\n                       selama akun Pengguna aktif sesuai dengan ketentuan peraturan hukum\n                       yang berlaku di Indonesia.</li>\n                   <li>Pengguna memiliki hak untuk mengajukan permohonan subjek data.</li>\n                   <li>Pengguna dapat melakukan penghapusan informasi Pengguna melalui menu yang tersedia\n                       di situs dan\n                       aplikasi atau dengan menghubungi layanan pelanggan.</li>\n               </ol>\n               <h3>K. Kamera dan Penggunaan Foto</h3>\n               <ol>\n                   <b>",
                appName,
                "</b> menggunakan kamera dan foto\n                   sebagai bagian dari layanan kami untuk meningkatkan pengalaman pengguna dan memastikan\n                   keamanan transaksi. Kami akan menjelaskan penggunaan kamera dan foto dalam platform kami\n                   sebagai berikut:\n                   <li><b>Penggunaan Kamera:</b> Kamera pada aplikasi\n                       ");
        // The first insertion is plain text inside the camera item. The second is bold, inside the
        // ID-photo item. The last literal ends inside an open bold heading for the partner camera
        // item.
        StringsKt.append(sb, appName,
                " digunakan secara khusus untuk\n                       memindai voucher kosong dari beberapa operator seluler. Ini membantu mempermudah\n                       proses transaksi bagi pengguna kami.</li>\n                   <li><b>Pengambilan Foto Identitas (KTP):</b> Kami meminta pengguna untuk mengunggah foto\n                       identitas (KTP) untuk fitur Transaksi Bebas Nominal dan fitur mendatang lainnya.\n                       Namun, kami tegaskan bahwa pengunggahan foto identitas hanyalah opsional. Pengguna\n                       dapat menggunakan <b>",
                appName,
                "</b> tanpa\n                       harus mengunggah foto identitas apapun.</li>\n                   <li><b>Kamera dan Foto untuk Mitra Usaha\n                           ");
        // The first insertion finishes the bold partner heading just before its colon. The second
        // is plain text ending section K. The last literal covers sections L and M up to the first
        // item of section M.
        StringsKt.append(sb, appName,
                ":</b> Pemindaian voucher kosong\n                       di beberapa operator seluler. Meminta pengguna untuk mengunggah foto identitas (KTP)\n                       untuk Verifikasi identitas dan pembelian produk Uang Digital/E-Wallet.</li>\n                   <li><b>Pengumpulan dan Penggunaan Data:</b> Kami mengumpulkan dan menggunakan informasi\n                       gambar pengguna secara eksklusif untuk: Verifikasi transaksi dan Memastikan keamanan\n                       pengguna.</li>\n                   <li><b>Pembagian Data:</b> Kami tidak akan membagikan data gambar pengguna dengan pihak\n                       ketiga tanpa persetujuan pengguna, kecuali dalam situasi yang diperlukan untuk\n                       keamanan transaksi. Dengan menyatukan penggunaan kamera dan foto, kami berkomitmen\n                       untuk menjaga keamanan dan privasi informasi pengguna\n                       ",
                appName,
                ".</li>\n               </ol>\n               <h3>L. Persetujuan Anda</h3>\n               <ol>\n                   <li>Anda akan diminta untuk memberikan persetujuan Anda sebelum data apa pun dikumpulkan\n                       oleh aplikasi.</li>\n                   <li>Kami tidak akan menginterpretasikan navigasi menjauh dari pengungkapan ini sebagai\n                       persetujuan.</li>\n                   <li>Kami tidak menggunakan pesan yang menghilang secara otomatis atau kedaluwarsa\n                       sebagai cara untuk mendapatkan persetujuan Anda.</li>\n               </ol>\n               <h3>M. Pembaruan Kebijakan Privasi</h3>\n               <ol>\n                   <li><b>");
        // Both insertions are inside the single policy-update item of section M. The trailing open
        // bold tag is completed by the chained append of the name that follows.
        StringsKt.append(sb, appName,
                "</b> dapat sewaktu-waktu\n                       melakukan perubahan dan / atau pembaruan terhadap Kebijakan Privasi ini.\n                       <b>",
                appName,
                "</b> menyarankan agar Pengguna\n                       membaca secara seksama dan memeriksa halaman Kebijakan Privasi ini\n                       secara berkala dari waktu ke waktu untuk mengetahui perubahan apapun yang mungkin\n                       terjadi. Dengan\n                       tetap mengakses dan menggunakan layanan Situs, aplikasi maupun layanan\n                       <b>");
        // The final append closes the list and the outer div. The builder output then goes through
        // trimIndent before rendering, and that result, not sb itself, is what is displayed.
        String html = StringsKt.trimIndent(sb.append(appName)
                .append("</b> lainnya, maka Pengguna\n                       dianggap menyetujui perubahan-perubahan dalam Kebijakan Privasi.\n                   </li>\n                   <li>Kebijakan Privasi ini berlaku mulai <b>01 Januari 2024.</b></li>\n               </ol>\n           </div>\n        ")
                .toString());
        // Legacy HTML mode is used, in which block elements such as p, h3 and li are
        // separated by blank lines. The newlines and indentation inside the string literals are
        // collapsed as HTML whitespace and do not show as line breaks. This overload needs API 24
        // or higher.
        getBinding().tvPrivacyPolicy.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        // The ScrollView that was stored as the binding's root is returned as the fragment's view,
        // so the fragment manager attaches the same hierarchy that was checked and filled above.
        ScrollView root = getBinding().rootView;
        // Fails fast with an exception if the root is somehow null, so the fragment never hands a
        // null view to the framework.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Runs when the view hierarchy is torn down, while the fragment object itself may live on, for
     * example on the back stack.
     */
    @Override
    public void onDestroyView() {
        // The superclass callback runs first, and only then is the field cleared, so anything that
        // runs during the superclass teardown can still reach the binding.
        super.onDestroyView();
        // Clearing the field drops the references to the destroyed views. After this, getBinding
        // throws until onCreateView runs again and creates a new binding.
        this._binding = null;
    }
}
