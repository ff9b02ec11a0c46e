// Stand-in for com.dantsu.escposprinter.EscPosPrinter of the ESC/POS thermal printer library
// (not served here): turns the library's formatted text ([L]/[C]/[R] alignment, <b>, <font size>,
// <qrcode>) into ESC/POS commands and sends them over the printer connection.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EscPosPrinter {
    private static final Pattern TAG = Pattern.compile(
            "<qrcode(?:\\s+size='(\\d+)')?>(.*?)</qrcode>|<(/?)(b|font)(?:\\s+size='([a-z0-9-]+)')?>");
    private static final Charset CHARSET = Charset.forName("windows-1252");

    private final DeviceConnection printerConnection;
    private final int printerDpi;

    /**
     * Width and characters-per-line are ignored here; the library uses them to lay out and wrap
     * text.
     */
    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM,
                         int printerNbrCharactersPerLine) throws IOException {
        this.printerConnection = printerConnection;
        this.printerDpi = printerDpi;
        printerConnection.connect();
    }

    public EscPosPrinter printFormattedText(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1B, 0x40, 0x1B, 0x74, 16});
        for (String line : text.split("\n", -1)) {
            out.write(new byte[]{0x1B, 0x61, alignment(line)});
            // Alignment is read only from the line start and every tag is stripped, while the
            // library treats [L]/[C]/[R] inside a line as columns.
            line = line.replaceAll("\\[[LCR]\\]", "");
            Matcher m = TAG.matcher(line);
            int start = 0;
            while (m.find()) {
                out.write(line.substring(start, m.start()).getBytes(CHARSET));
                start = m.end();
                if (m.group(2) != null) {
                    writeQrCode(out, m.group(2), m.group(1) == null ? 20 : Integer.parseInt(m.group(1)));
                } else if (m.group(4).equals("b")) {
                    out.write(new byte[]{0x1B, 0x45, (byte) (m.group(3).isEmpty() ? 1 : 0)});
                } else {
                    out.write(new byte[]{0x1D, 0x21, m.group(3).isEmpty() ? fontSize(m.group(5)) : 0});
                }
            }
            out.write(line.substring(start).getBytes(CHARSET));
            out.write('\n');
        }
        this.printerConnection.write(out.toByteArray());
        this.printerConnection.send();
        return this;
    }

    private static byte alignment(String line) {
        if (line.startsWith("[C]")) return 1;
        if (line.startsWith("[R]")) return 2;
        return 0;
    }

    private static byte fontSize(String size) {
        if ("wide".equals(size)) return 0x10;
        if ("tall".equals(size)) return 0x01;
        if ("big".equals(size)) return 0x11;
        return 0x00;
    }

    /** Native ESC/POS QR code (GS ( k): model 2, module size from the size in millimetres. */
    private void writeQrCode(ByteArrayOutputStream out, String data, int sizeMM) throws IOException {
        // Sends a native GS ( k code; the library instead renders the QR code as a bitmap.
        byte[] bytes = data.getBytes(CHARSET);
        int moduleDots = Math.max(1, Math.min(16, Math.round(sizeMM * this.printerDpi / 25.4f / 25f)));
        int len = bytes.length + 3;
        out.write(new byte[]{0x1D, 0x28, 0x6B, 4, 0, 0x31, 0x41, 0x32, 0});
        out.write(new byte[]{0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x43, (byte) moduleDots});
        out.write(new byte[]{0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x45, 0x31});
        out.write(new byte[]{0x1D, 0x28, 0x6B, (byte) (len & 0xFF), (byte) (len >> 8), 0x31, 0x50, 0x30});
        out.write(bytes);
        out.write(new byte[]{0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x51, 0x30});
    }
}
