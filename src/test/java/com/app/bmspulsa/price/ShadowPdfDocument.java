package com.app.bmspulsa.price;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the native PDF writer behind android.graphics.pdf.PdfDocument, which Robolectric
 * does not have: each finished page keeps the text drawn on its canvas (Robolectric's canvas
 * records it), and writeTo writes a PDF header followed by that text, a (string) a line.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @RealObject private PdfDocument realDocument;
    private final StringBuilder text = new StringBuilder();

    @Implementation
    protected long nativeCreateDocument() {
        // A placeholder handle. Nothing native is created behind it.
        return 1L;
    }

    @Implementation
    protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) {
        // A canvas handle that Robolectric's own Canvas shadow knows (and releases in Page.finish).
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ClassParameter.from(long.class, 0L));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // The text is read before the real finishPage runs, because that releases the canvas.
        ShadowCanvas canvas = Shadow.extract(page.getCanvas());
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            text.append('(').append(canvas.getDrawnTextEvent(i).text).append(")\n");
        }
        // @Direct runs PdfDocument's own finishPage. Without it, this call would land back in this
        // shadow.
        reflector(PdfDocumentReflector.class, realDocument).finishPage(page);
    }

    @Implementation
    protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
        // chunk is ignored and everything is written in one go. Pages appear in the order they
        // were finished.
        out.write(("%PDF-1.4\n" + text).getBytes(StandardCharsets.ISO_8859_1));
    }

    @ForType(PdfDocument.class)
    interface PdfDocumentReflector {
        @Direct
        void finishPage(PdfDocument.Page page);
    }
}
