/*
 * Shows a fixed list of question-and-answer pairs as cards built in code, each with a collapsible
 * answer. onCreateView binds the scroll view and its container, and onViewCreated calls loadFaq,
 * which clears the container and adds one card per item in list order. Tapping a question calls
 * toggleAnswer, which flips that card's answer visibility and arrow icon. The lambda captures that
 * card's own two views, so each card opens and closes on its own. The binding is cleared in
 * onDestroyView.
 */
package com.app.bmspulsa.ui.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;
import com.google.android.material.card.MaterialCardView;

import com.app.bmspulsa.databinding.FaqBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FaqFragment extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private FaqBinding _binding;

    private final FaqBinding getBinding() {
        FaqBinding faqBinding = this._binding;
        Intrinsics.checkNotNull(faqBinding);
        return faqBinding;
    }

    /**
     * List order is display order. The seven pairs are shown as plain text, not markup.
     */
    private final List<FaqItem> faqItems = CollectionsKt.listOf(new FaqItem[]{
            new FaqItem("Apa itu NusaPoin?",
                    "NusaPoin adalah aplikasi Payment Point Online Bank (PPOB) yang memudahkan Anda melakukan berbagai pembayaran pulsa, paket data, PLN, PDAM, BPJS, dan layanan digital lainnya secara cepat dan aman."),
            new FaqItem("Produk apa saja yang tersedia di NusaPoin?",
                    "Pulsa & Paket Data, Token & Tagihan PLN, BPJS Kesehatan, PDAM, Produk Pascabayar lainnya."),
            new FaqItem("Bagaimana cara mendaftar akun?",
                    "Anda dapat mendaftar melalui menu Daftar dengan mengisi Nama Lengkap, Email aktif, dan Password. Setelah itu lakukan verifikasi email."),
            new FaqItem("Apakah transaksi di NusaPoin aman?",
                    "Ya. NusaPoin menggunakan sistem keamanan modern dan transaksi tercatat secara real-time."),
            new FaqItem("Kenapa transaksi saya pending atau gagal?",
                    "Beberapa penyebab umum: Gangguan dari provider, Saldo tidak mencukupi, Nomor tujuan tidak valid. Jika saldo terpotong namun transaksi gagal, sistem akan memproses refund otomatis."),
            new FaqItem("Bagaimana jika saldo terpotong tapi produk belum masuk?",
                    "Silakan hubungi Customer Service NusaPoin melalui menu bantuan dengan menyertakan ID Transaksi, Waktu transaksi, Produk yang dibeli."),
            new FaqItem("Bagaimana cara menghubungi Customer Service?",
                    "Anda dapat menghubungi CS melalui Email: support@nusapoin.example atau WhatsApp resmi (jika tersedia).")
    });

    public FaqFragment() {
        super("Frequently Asked Questions", 2);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_faq, viewGroup, false);
        // id names the id being checked so the exception below can report it.
        int id = R.id.faqContainer;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view,
                R.id.faqContainer);
        if (linearLayout != null) {
            // Casting the root requires the layout's top element to be a ScrollView.
            this._binding = new FaqBinding((ScrollView) view, linearLayout);
            ScrollView scrollView = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
            return scrollView;
        }
        // Reached only when faqContainer is missing, and the message names that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        loadFaq();
    }

    private final void loadFaq() {
        LinearLayout faqContainer = getBinding().faqContainer;
        Intrinsics.checkNotNullExpressionValue(faqContainer, "faqContainer");
        // Clearing first makes loadFaq repeatable. A second call on the same view still leaves
        // seven cards, not fourteen.
        faqContainer.removeAllViews();
        for (FaqItem faqItem : faqItems) {
            MaterialCardView materialCardView = new MaterialCardView(requireContext(),
                    null);
            // Full width, height wraps content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // This margin and the radius, elevation, stroke and padding values below are raw
            // pixels, not dp. So 16 px is about 5.3 dp on a density-3.0 screen.
            layoutParams.bottomMargin = 16;
            materialCardView.setLayoutParams(layoutParams);
            materialCardView.setRadius(20.0f);
            materialCardView.setCardElevation(8.0f);
            // A null theme resolves the color without theme attributes.
            materialCardView.setStrokeColor(materialCardView.getResources().getColor(R.color.greyishPurple, null));
            materialCardView.setStrokeWidth(2);
            materialCardView.setContentPadding(24, 24, 24, 24);
            LinearLayout cardContent = new LinearLayout(requireContext());
            // Question above answer.
            cardContent.setOrientation(LinearLayout.VERTICAL);
            TextView questionView = new TextView(requireContext());
            questionView.setText(faqItem.getQuestion());
            questionView.setTextAppearance(R.style.TextAppearance_Material3_TitleMedium);
            // Places the arrow in the end (right) slot only. The zeros leave the other three slots
            // empty.
            questionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_24, 0);
            questionView.setCompoundDrawablePadding(12);
            // Clickable and focusable so the question takes both touch and keyboard focus.
            questionView.setClickable(true);
            questionView.setFocusable(true);
            questionView.setPadding(0, 0, 0, 12);
            TextView answerView = new TextView(requireContext());
            answerView.setText(faqItem.getAnswer());
            // Answers start collapsed (GONE) and take no space.
            answerView.setVisibility(View.GONE);
            answerView.setTextAppearance(R.style.TextAppearance_Material3_BodyMedium);
            answerView.setPadding(0, 8, 0, 8);
            // Each loop pass creates new answerView and questionView objects, so this lambda
            // toggles only its own card.
            questionView.setOnClickListener(v -> toggleAnswer(answerView, questionView, v));
            cardContent.addView(questionView);
            cardContent.addView(answerView);
            // The card takes this single LinearLayout, which stacks both texts.
            materialCardView.addView(cardContent);
            faqContainer.addView(materialCardView);
        }
    }

    /**
     * Static, and it keeps no state of its own. Open or closed is read only from the answer's
     * visibility, so an answer set to INVISIBLE counts as hidden and would become VISIBLE.
     */
    private static final void toggleAnswer(TextView answerView, TextView questionView, View view) {
        Intrinsics.checkNotNullParameter(answerView, "$answerView");
        Intrinsics.checkNotNullParameter(questionView, "$questionView");
        // A visible answer is hidden (GONE) and the icon turns back to expand-more, otherwise
        // shown with expand-less.
        boolean visible = answerView.getVisibility() == View.VISIBLE;
        answerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        questionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, visible ? R.drawable.ic_expand_more_24 : R.drawable.ic_expand_less_24, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so getBinding cannot reach views from a destroyed layout.
        _binding = null;
    }
}
