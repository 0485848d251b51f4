/*
 * Drives the chart details screen's PDF button in two licence states and checks the result on
 * external storage. In the registered case the chart intent carries setpdf, the click writes
 * Ravi.pdf under the app folder, and the test reads its bytes back to check the PDF header, the
 * escaped text lines, the trailer and the xref offset. In the trial case the same click only shows
 * the trial toast and writes no file.
 */
package ace.astrosoft_telugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PdfTest extends AppTest {

    @Test
    public void registeredUserGetsPdfOfChart() throws Exception {
        // as birthactivity passes it for a registered user, behind the licence check
        Intent shown = showReference(birth(1, 9999)).putExtra("setpdf", true);
        detailshorosactivity details = start(detailshorosactivity.class, shown);
        details.findViewById(R.id.btndtlHpdf).performClick();

        File pdf = new File(Environment.getExternalStorageDirectory(), details.getString(R.string.app_path) + "/Ravi.pdf");
        assertEquals("PDF saved: " + pdf, ShadowToast.getTextOfLatestToast());
        // ISO-8859-1 turns each byte into exactly one char, so a string index equals a byte
        // offset; the xref check at the end depends on that.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-1.4"));
        assertTrue(text.contains("(Name: Ravi)"));
        assertTrue(text.contains("(Sun   Sagittarius   20:45"));
        // In a PDF string literal a bare parenthesis would end the string, so the ones around R
        // are written with a backslash; the Java "\\(" is a single backslash in the file.
        assertTrue(text.contains("(Rahu \\(R\\)   Capricorn"));
        // The first parenthesis opens the literal, while the escaped one is a parenthesis inside
        // the printed text.
        assertTrue(text.contains("(LAHIRI/CHITRAPAKSH\\)"));
        assertTrue(text.trim().endsWith("%%EOF"));
        // (?s) lets dots cross newlines, and the greedy leading .* settles on the last startxref;
        // for a tail of "startxref\n1234\n%%EOF" the offset is 1234.
        int xref = Integer.parseInt(text.replaceAll("(?s).*startxref\n(\\d+)\n.*", "$1"));
        // The offset must land exactly on the xref keyword, which proves the byte count the writer
        // recorded matches what it wrote.
        assertTrue(text.startsWith("xref", xref));
    }

    @Test
    public void trialHasNoPdf() {
        // The 2015 birth year, without setpdf, takes the trial path.
        detailshorosactivity details = start(detailshorosactivity.class, showReference(birth(1, 2015)));
        details.findViewById(R.id.btndtlHpdf).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You are using trial version"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), details.getString(R.string.app_path) + "/Ravi.pdf").exists());
    }
}
