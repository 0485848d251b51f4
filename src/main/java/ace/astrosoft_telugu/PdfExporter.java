/*
 * Turns the chart arrays a caller fills in into text lines and writes them out as a minimal PDF.
 * prepare loads the labels, builds one block of lines per person from birthDetails, ayanamsa,
 * positions, motion and the rise and set times, then hands the whole list to writePdf and reports
 * the outcome in a toast. writePdf lays the lines out fifty to a page, numbers the PDF objects,
 * records each object's offset for the cross-reference table and writes the bytes in one go. Every
 * public field, context included, must be set before prepare is called.
 */
package ace.astrosoft_telugu;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Writes the chart of each person in names as a plain PDF 1.4 file with the standard Helvetica
 * font into the app's data folder. Helvetica has no Telugu glyphs, so the English texts are used.
 * vargaIndices, avargaIndices, defaultStyle and defaultMonth stay as the caller sets them.
 */
public abstract class PdfExporter extends AstroBaseActivity {

	/**
	 * Fifty lines at a 15-point leading from y 810 end at y 60, inside the 842-point page height.
	 */
	private static final int LINES_PER_PAGE = 50;
	public String[] names, birthDetails;
	/**
	 * positions and motion hold 13 entries per person, person i at i*13 to i*13+12; the other
	 * arrays hold one entry per person.
	 */
	public double[] ayanamsa, positions, sunrise, sunset, moonrise, moonset, motion;
	/**
	 * defaultPlanet is the last position index printed, so 9 prints indices 0 to 9.
	 */
	public int defaultPlanet, defaultStyle, defaultAyanamsa, defaultMonth;
	public int[] vargaIndices, avargaIndices;
	public Context context;

	public void prepare(AssetManager am) {
		languageCode = 9;
		loadStrings(am);
		String[] ayanamsaNames = {"LAHIRI/CHITRAPAKSH", "RAMAN", "KP", "SAYAN"};
		ArrayList<String> lines = new ArrayList<>();
		for (int i = 0; i < names.length; i++) {
			// Entries follow the day!month!year!hour!minute!AM/PM form that birthactivity writes,
			// so "05!Jan!1990!07!30!AM" prints as 05-Jan-1990 and 07:30 AM.
			String[] detail = birthDetails[i].split("!");
			lines.add(nameLabel + ": " + names[i]);
			lines.add(dateOfBirthLabel + ": " + detail[0] + "-" + detail[1] + "-" + detail[2] + "   "
					+ timeOfBirthLabel + ": " + detail[3] + ":" + detail[4] + " " + detail[5]);
			// An ayanamsa choice outside 1 to 3 falls back to the first name, e.g. 5 prints
			// LAHIRI/CHITRAPAKSH.
			lines.add(ayanamsamLabel + ": " + formatDegreeInSign(ayanamsa[i], true) + " ("
					+ ayanamsaNames[defaultAyanamsa >= 1 && defaultAyanamsa <= 3 ? defaultAyanamsa : 0] + ")");
			lines.add(planetLabel + " - " + rasiLabel + " - " + degreeLabel + " - " + starPadaLabel + " - " + starLordLabel);
			for (int p = 0; p <= defaultPlanet; p++) {
				double degree = positions[i * 13 + p];
				// Sign index is degree/30 and star index degree*0.075, that is degree/(360/27);
				// 270.275 gives sign 9 and star 20. A negative daily motion marks the body (R).
				lines.add(planetNames[p] + (motion[i * 13 + p] < 0 ? " (R)" : "") + "   " + signNames[(int) (degree / 30)]
						+ "   " + formatDegreeInSign(degree, false) + "   " + nakshatraNames[(int) (degree * 0.075)]
						+ dashSeparator + getNavamsaPada(degree) + "   " + getNakshatraLord(degree));
			}
			lines.add(sunriseLabel + ": " + formatTime12h(sunrise[i]) + "   " + sunsetLabel + ": " + formatTime12h(sunset[i]));
			lines.add(moonriseLabel + ": " + formatTime12h(moonrise[i]) + "   " + moonsetLabel + ": " + formatTime12h(moonset[i]));
			lines.add("");
		}
		// Named after the first person and written into the app_path folder on external storage,
		// replacing any file of that name.
		File pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_path), names[0] + ".pdf");
		try {
			writePdf(pdfFile, lines);
			Toast.makeText(context, "PDF saved: " + pdfFile, Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(context, "PDF not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	// Catalog, page tree and font are objects 1 to 3; each page and its text stream follow.
	private void writePdf(File pdfFile, List<String> lines) throws IOException {
		// Ceiling division: 61 lines give (61+49)/50 = 2 pages; an empty list gives 0 pages and a
		// page tree with no kids.
		int pages = (lines.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE;
		ArrayList<String> objects = new ArrayList<>();
		StringBuilder kids = new StringBuilder();
		for (int p = 0; p < pages; p++)
			kids.append(4 + p * 2).append(" 0 R ");
		objects.add("<< /Type /Catalog /Pages 2 0 R >>");
		objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
		objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
		for (int p = 0; p < pages; p++) {
			// Font F1 at 11 points, start at x 40, y 810, 15-point leading; each line's ' operator
			// steps down a line before showing it, so the first line sits at 795.
			StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 810 Td 15 TL\n");
			for (String line : lines.subList(p * LINES_PER_PAGE, Math.min(lines.size(), (p + 1) * LINES_PER_PAGE)))
				text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
			text.append("ET");
			objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
					+ (5 + p * 2) + " 0 R >>");
			// Length counts characters, which equals bytes because the file is written one byte
			// per character.
			objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
		}
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		// One entry per object plus the free entry for object 0.
		StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < objects.size(); i++) {
			// The entry is recorded before the object is appended, so it holds that object's
			// starting offset, padded to ten digits.
			xref.append(String.format(Locale.US, "%010d 00000 n \n", pdf.length()));
			pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
		}
		// startxref must point at the xref keyword, whose offset is the length of everything
		// written before it.
		int xrefOffset = pdf.length();
		pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
				.append(xrefOffset).append("\n%%EOF\n");
		// one byte a character, so the offsets above are byte offsets
		FileOutputStream out = new FileOutputStream(pdfFile);
		out.write(pdf.toString().getBytes("ISO-8859-1"));
		out.close();
	}
}
