/*
 * Abstract base activity that holds the language-dependent labels, name tables, typeface and text
 * sizes, plus helpers that format degrees, times and durations and map degrees or indices onto
 * those tables. loadStrings fills every label and name array from languageCode and textSizeIndex,
 * so it must run before any helper that reads them; until then those fields are null. The
 * astronomical helpers build on the novaforjava library in a chain: getJulianDay gives a UT Julian
 * day, getAyanamsa and getPositions turn it into sidereal longitudes, getHouseMiddles into bhava
 * middles, and getRiseSetHours searches getAltitude for rise and set times. Other helpers open the
 * SQLite data file on external storage and read its city table, style TextView trees with the
 * loaded typeface and sizes, compute marriage-matching indices and verdicts, and derive digit
 * strings from MD5 digests.
 */
package ace.astrosoft_telugu;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import net.sourceforge.novaforjava.JulianDay;
import net.sourceforge.novaforjava.SiderealTime;
import net.sourceforge.novaforjava.api.LnDate;
import net.sourceforge.novaforjava.api.LnHelioPosn;
import net.sourceforge.novaforjava.api.LnLnlatPosn;
import net.sourceforge.novaforjava.solarsystem.Earth;
import net.sourceforge.novaforjava.solarsystem.Jupiter;
import net.sourceforge.novaforjava.solarsystem.Lunar;
import net.sourceforge.novaforjava.solarsystem.Mars;
import net.sourceforge.novaforjava.solarsystem.Mercury;
import net.sourceforge.novaforjava.solarsystem.Neptune;
import net.sourceforge.novaforjava.solarsystem.Pluto;
import net.sourceforge.novaforjava.solarsystem.Saturn;
import net.sourceforge.novaforjava.solarsystem.Uranus;
import net.sourceforge.novaforjava.solarsystem.Venus;

/**
 * Keeps shared display state in public fields rather than passing it around, so helpers here
 * return text in whichever language loadStrings last loaded.
 */
public abstract class AstroBaseActivity extends Activity {
	
	/**
	 * Chooses the text sizes in loadStrings: 0 is the smallest, 1 the middle, and any other value
	 * the largest.
	 */
	public int textSizeIndex;
	
	// 9 selects the English texts, any other value the Telugu texts
	public int languageCode; 
	
	/**
	 * Sizes are passed to TextView.setTextSize, which reads them as scaled pixels; in English both
	 * are equal, in Telugu the small one is 2 lower.
	 */
	public float largeTextSize;
	public float smallTextSize;
	
	public String houseLabel;
	public String detailsLabel;
	public String balaLabel;
	public String bhavaLabel;
	public String daylordLabel;
	public String planetInHouseLabel;
	public String planetsInLabel;
	public String starlordInLabel;
	public String planetOwnHousesLabel;
	public String starlordOwnHousesLabel;
	public String planetsInBhavalordStarLabel;
	public String planetsInOccupantStarLabel;
	
	public String nameLabel;
	public String planetLabel;
	public String degreeLabel;
	public String dateLabel;
	public String dashSeparator;
	public String commaSeparator;
	public String fromLabel;
	public String toLabel;
	public String dateOfBirthLabel;
	public String timeOfBirthLabel;
	public String dayLabel;
	public String astrologyDayLabel;
	public String cityLabel;
	public String timezoneLabel;
	public String latitudeLabel;
	public String longitudeLabel;
	public String ayanamsamLabel;
	public String ascendantLordLabel;
	public String lordLabel;
	public String ascendantStarLabel;
	public String ascendantStarLordLabel;
	public String ascStarLordLabel;
	public String rasiLabel;
	public String rasiLordLabel;
	public String bhavaLordLabel;
	public String naksakthraLabel;
	public String starPadaLabel;
	public String starLordLabel;
	public String snlLabel;
	public String sssnlLabel;
	public String sunriseLabel;
	public String sunsetLabel;
	public String moonriseLabel;
	public String moonsetLabel;
	public String manglikDoshaLabel;
	
	public String dasaLabel;
	public String birthDasaLabel;
	public String balanceDasaLabel;
	public String vikramiSamvatLabel;
	public String sakaSamvatLabel;
	public String monthSuffix;
	public String yearSuffix;
	public String lunarMonthLabel;
	public String pakshaLabel;
	public String tithiLabel;
	public String yogaLabel;
	public String karanaLabel;
	
	public String varnaLabel;
	public String vasyaLabel;
	public String taraLabel;
	public String yoniLabel;
	public String ganaLabel;
	public String nadiLabel;
	public String rajjuLabel;
	public String totalLabel;
	public String mahendraLabel;
	public String streeDirghaLabel;
	public String vedhaLabel;
	public String boyDetailsLabel;
	public String girlDetailsLabel;
	public String boyBirthDetailsLabel;
	public String girlBirthDetailsLabel;
	public String matchingDetailsLabel;
	/**
	 * The name arrays below are indexed by position, so each must have the same length and order
	 * in both language branches of loadStrings.
	 */
	public String[] signNames;
	public String[] signShortNames;
	public String[] signTwoLetterNames;
	/**
	 * Thirteen entries, in the same order as the longitudes returned by getPositions;
	 * signLordIndexTable also indexes into this array.
	 */
	public String[] planetNames;
	public String[] planetShortNames;
	/**
	 * Nine lords in the order the nakshatra cycle repeats, aligned entry by entry with
	 * vimshottariYears; getNakshatraLord and getDasaBalance both rely on that alignment.
	 */
	public String[] dasaLordNames;
	public String[] dasaLordShortNames;
	public String[] nakshatraNames;
	public String[] chartTypeNames;
	public String[] mainMenuItems;
	public String[] matchMenuItems;
	public String[] ashtakvargaMenuItems;
	public String[] shadbalaMenuItems;
	public String[] significatorMenuItems;
	public String[] dailyMenuItems;
	public String[] balaNamesFull;
	public String[] balaNamesPartial;
	public String[] bhavaBalaNames;
	public String[] chartMenuItems;
	public String[] lunarMonthNames;
	public String[] pakshaNames;
	public String[] muhurtaNames;
	
	public String totalSthanBalaLabel;
	public String sthanBalaLabel;
	public String totalDigBalaLabel;
	public String kalaBalaLabel;
	public String totalKalaBalaLabel;
	public String totalChestaBalaLabel;
	public String totalNaisargekaBalaLabel;
	public String totalDrikBalaLabel;
	public String totalShadBalaLabel;
	public String shadBalaRupasLabel;
	public String ishtaKashtaBalaLabel;
	public String bhavaBalaLabel;
	public String totalBhavaBalaLabel;
	public String bhavaBalaRupasLabel;
	public String dayTimeLabel;
	public String nightTimeLabel;
	public String languageLabel;
	public String chartsStyleLabel;
	public String induLagnaLabel;
	public String vishaSoonyaRasisLabel;
	public String vainasikaLabel;
	public String mdLabel;
	
	
	public String yogiPointLabel;
	public String yogiStarLabel;
	public String yogiPlanetLabel;
	public String duplicateYogiLabel;
	public String avayogiPointLabel;
	public String avayogiStarLabel;
	public String avayogiPlanetLabel;
	/**
	 * Only set by loadStrings; getMatchingVerdict returns entries 0 to 3 from it, so it must hold
	 * at least four names.
	 */
	public String[] yogaNames; 
	public String amirthathiyogaLabel;
	public String horraryNoLabel;
	public String statusLabel;
	/**
	 * Dasa length in years for each lord in dasaLordNames order, e.g. index 1 (Venus) is 20; the
	 * nine values add up to 120.
	 */
	public double[] vimshottariYears ={7.0d,20.0d,6.0d,10.0d,7.0d,18.0d,16.0d,19.0d,17.0d};
	/**
	 * For each sign 0 to 11, the planetNames index of its lord: sign 0 maps to 3 (Mars), sign 3 to
	 * 2 (Moon), sign 4 to 1 (Sun).
	 */
	public int[] signLordIndexTable = {3,6,4,2,1,4,6,3,5,7,7,5};		
	
	
	/**
	 * Typeface for non-English text; applyTextStyles, applyTextLayout and applyTypeface set it on
	 * views, so it must be loaded first.
	 */
	public Typeface typeface;
	
	/**
	 * Assigns every label, name array, text size and the typeface in one pass; am is only used in
	 * the Telugu branch to load the font asset.
	 */
	void loadStrings(AssetManager am){

		// Only the exact value 9 selects English; every other languageCode falls to the Telugu
		// branch.
		if(languageCode == 9){ //English
			
			typeface = Typeface.DEFAULT;
			// English text uses the same size for large and small text: 14, 20 or 24 for index 0,
			// 1 or any other value.
			if(textSizeIndex == 0){
				largeTextSize = 14;
				smallTextSize = 14;
			}
			else if(textSizeIndex == 1){
				largeTextSize = 20;
				smallTextSize = 20;
			}
			else{
				largeTextSize = 24;
				smallTextSize = 24;
			}
			
			houseLabel = "House";
			detailsLabel = "Details";
			balaLabel = "Bala";
			bhavaLabel = "Bhava";
			daylordLabel ="Daylord";
			planetInHouseLabel = "Planet in house";
			planetsInLabel = "Planets in";
			starlordInLabel = "Starlord in";
			starlordOwnHousesLabel = "Starlord's Own Houses";
			planetOwnHousesLabel = "Planet Own Houses";
			planetsInBhavalordStarLabel = "Planets in Bhavalord Star";
			planetsInOccupantStarLabel = "Planets in Occupant's Star";
			
			
			
			sthanBalaLabel = "Sthan Bala";
			totalSthanBalaLabel = "Total Sthan Bala";
			totalDigBalaLabel = "Total Dig Bala";
			kalaBalaLabel = "Kala Bala";
			totalKalaBalaLabel = "Total Kalabala";
			totalChestaBalaLabel = "Total Chesta Bala";
			totalNaisargekaBalaLabel = "Total Naisargeka Bala";
			totalDrikBalaLabel = "Total Drik Bala";
			totalShadBalaLabel = "Total Shad Bala";
			shadBalaRupasLabel = "Shad Bala (Rupas)";
			ishtaKashtaBalaLabel = "Ishta/Kashta Bala";
			bhavaBalaLabel = "Bhava Bala";
			totalBhavaBalaLabel = "Total Bhava Bala";
			bhavaBalaRupasLabel = "Bhava Bala (Rupas)";
			
			
			planetLabel = "Planet";
			nameLabel = "Name";
			
			degreeLabel = "Degree";
			dateLabel = "Date";
			dashSeparator = "-";
			commaSeparator = ",";
			fromLabel = "From";
			toLabel = "To";
			dateOfBirthLabel = "Date of Birth";
			timeOfBirthLabel = "Time of Birth";
			dayLabel = "Day";
			astrologyDayLabel= "Astrology Day";
			cityLabel = "City";
			timezoneLabel = "Timezone";
			latitudeLabel = "Latitude";
			longitudeLabel = "Longitude";
			ayanamsamLabel = "Ayanamsam";
			ascendantLordLabel = "Ascendant Lord";
			lordLabel = "Lord";
			ascendantStarLabel = "Ascendant Star";
			ascendantStarLordLabel = "Ascendant Star Lord";
			ascStarLordLabel = "Asc. Star Lord";		
			
			rasiLabel = "Rasi";
			rasiLordLabel = "Rasi Lord";
			bhavaLordLabel = "Bhava Lord";
			naksakthraLabel = "Naksakthra";
			starPadaLabel = "Star-Pada";
			starLordLabel = "Star Lord";
			snlLabel = "S-N-L";
			sssnlLabel = "S-S-N-L";
			sunriseLabel = "Sunrise";
			sunsetLabel = "Sunset";
			moonriseLabel = "Moonrise";
			moonsetLabel = "Moonset";
			manglikDoshaLabel = "Manglik Dosha";
			dasaLabel = "Dasa";
			birthDasaLabel = "Birth Dasa";
			balanceDasaLabel = "Balance Dasa";
			vikramiSamvatLabel = "Vikrami Samvat";
			sakaSamvatLabel = "Saka Samvat";
			monthSuffix = "Mn";
			yearSuffix = "Yr";
			lunarMonthLabel = "Lunar Month";
			pakshaLabel = "Paksha";
			tithiLabel = "Tithi";
			yogaLabel = "Yoga";
			karanaLabel = "Karana";
				
			varnaLabel = "Varna";
			vasyaLabel = "Vasya";
			taraLabel = "Tara";
			yoniLabel = "Yoni";
			ganaLabel = "Gana";
			nadiLabel = "Nadi";
			rajjuLabel = "Rajju";
			totalLabel = "Total";
			mahendraLabel = "Mahendra";
			streeDirghaLabel = "Stree Dirga";
			vedhaLabel = "Vedha";
			boyDetailsLabel = "Boy Details";
			girlDetailsLabel = "Girl Details";
			
			boyBirthDetailsLabel ="Boy Birth Details";
			girlBirthDetailsLabel  = "Girl Birth Details";
			matchingDetailsLabel="Matching Details";			
			
			
			signNames = new String[]{ "Aries",
					            "Taurus",
					            "Gemini",
					            "Cancer",
					            "Leo",
					            "Virgo",
					            "Libra",
					            "Scorpio",
					            "Sagittarius",
					            "Capricorn",
					            "Aquarius",
					            "Pisces"};
			
			signShortNames = new String[]{ "Ari",
		            "Tar",
		            "Ge",
		            "Can",
		            "Leo",
		            "Vir",
		            "Lib",
		            "Sco",
		            "Sag",
		            "Cap",
		            "Aqa",
		            "Pis"};
			
			signTwoLetterNames = new String[]{ "Ar",
		            "Ta",
		            "Ge",
		            "Ca",
		            "Le",
		            "Vi",
		            "Li",
		            "Sc",
		            "Sa",
		            "Ca",
		            "Aq",
		            "Pi"};
			
			// Index 0 is the Ascendant, so planet indices elsewhere start at 1 for the Sun.
			planetNames = new String[]{"Ascendant",
								"Sun",
								"Moon",
								"Mars",
								"Mercury",
								"Jupiter",
								"Venus",
								"Saturn",
								"Rahu",
								"Ketu",
								"Uranas",
								"Neptune",
								"Pluto",};
			
			planetShortNames = new String[]{	"Asc",
				"Sun",
				"Mon",
				"Mar",
				"Mer",
				"Jup",
				"Ven",
				"Sat",
				"Rah",
				"Ket",
				"Ura",
				"Nep",
				"Plu",};
			
			// getNakshatraLord maps a degree to this array with degree times 0.075 modulo 9, so
			// entry 0 is the lord of nakshatras 0, 9 and 18.
			dasaLordNames = new String[]{	"Ketu",
					"Venus",
					"Sun",
					"Moon",
					"Mars",
					"Rahu",
					"Jupiter",
					"Saturn",
					"Mercury"};
			
			dasaLordShortNames = new String[]{	"Ket" ,
					"Ven" ,
					"Sun" ,
					"Mon" ,
					"Mar" ,
					"Rah" ,
					"Jup" ,
					"Sat"	,
					"Mer" };
			
			
			nakshatraNames = new String[]{  "Ashwini",
							"Bharani",
							"Krittika",
							"Rohini",
							"Mrigashirsha",
							"Ardra",
							"Punarvasu",
							"Pushya",
							"Ashlesha",
							"Magha",
							"Purva Phalguni",
							"Uttara Phalguni",
							"Hasta",
							"Chitra",
							"Swati",
							"Vishakha",
							"Anuradha",
							"Jyeshta",
							"Mula",
							"Purvashadha",
							"Uttarashadha",
							"Shravana",
							"Dhanistha",
							"Shatabhisha",
							"Purva Bhadrapada",
							"Uttara Bhadrapada",
							"Revati"}; //27
			
			chartTypeNames = new String[]{  "Lagna Chart",
							"Navamsa Chart",
							"Bhava Chart",
							"Hora Chart",
							"Drekkana Chart",
							"Chaturthamsa",
							"Panchamsa",
							"Shastamsa",
							"Sapthamsa",
							"Ashtamsa",
							"Dasamsa",
							"Ekadasamsa",
							"Dwadasamsa",
							"Shodasamsa",
							"Vimsamsa",
							"Chatur-Vimsamsa",
							"Sapta-Vimsamsa",
							"Trimsamsa",
							"Khavedamsa",
							"Akshavedamsa",
							"Shastiamsa",
							"Padamsa"};
				
			mainMenuItems = new String[]{  	"Birth Details",
									"Main Details",
									"Charts",
									"Planets Position",
									"Bhava Details",
									"Varga Tables",
									"Ashtakvarga Tables",
									"Ashtakvarga Charts",
									"Dasa Details",
									"Shadbala Details",
									"KP System",
									"Other Details",
									"Predictions"};
			
			matchMenuItems = new String[]{  	"Birth Details",
					"Matching Details",
					"Charts",
					"Planets Position",
					"Bhava Details",
					"Varga Tables",
					"Ashtakvarga Tables",
					"Ashtakvarga Charts",
					"Dasa Details",
					"Shadbala Details",
					"KP System",
					"Other Details"};
							
			ashtakvargaMenuItems = new String[]{  "Sarva Ashtakvarga",
											"Ascendant Ashtakvarga",
											"Sun Ashtakvarga",
											"Moon Ashtakvarga",
											"Mars Ashtakvarga",
											"Mercury Ashtakvarga",
											"Jupiter Ashtakvarga",
											"Venus Ashtakvarga",
											"Saturn Ashtakvarga"};

			shadbalaMenuItems = new String[]{  "Shadbala Table (Planets)",
										"Shadbala Table (Bhava)",
										"Graha Shadbala Graph",
										"Bhava Shadbala Graph",
										};
									
							
			significatorMenuItems = new String[]{  "Planets Position",
										"Bhava Details",
										"Planet Significator",
										"Bhava Significator",
										"Ruling Planets"
										};
							
			dailyMenuItems = new String[]{  "Day Details",
							"Panchang Details",
							"Planets Position",
							"Chart",
							"Important Times",
							"Lagna Details",
							"Chowgadia Detials",
							"Gauri Panchang",
							"Hora Details"};
			
			// The leading space on the first entry here and in the next two arrays makes
			// applyTextStyles trim it and draw that text in the default typeface at the small
			// size.
			balaNamesFull = new String[]{" Ochcha Bala",
					"Saptavargaya Bala",
					"Ojaygmarasyamsa Bala",
					"Kendra Bala",
					"Drekkana Bala",
					"Dig Bala",
					"Nathonnatha Bala",
					"Paksha Bala",
					"Thribhaga Bala",
					"Abda Bala",
					"Masa Bala",
					"Vara Bala",
					"Hora Bala",
					"Ayana Bala",
					"Yuddha Bala",
					"Chesta Bala",
					"Naisargeka Bala",
					"Drik Bala",
					"Ishta Bala",
					"Kashta Bala"};
			
			
			balaNamesPartial = new String[]{" Nathonnatha Bala",
					"Paksha Bala",
					"Thribhaga Bala",
					"Abda Bala",
					"Masa Bala",
					"Vara Bala",
					"Hora Bala",
					"Ayana Bala",
					"Yuddha Bala"};
			
			
			bhavaBalaNames = new String[]{" Bhavadipati Bala",
					"Bhava Dig Bala",
					"Bhavadrishti Bala"};
			
			chartMenuItems = new String[]{  "Chart",
					"Planets Position",};
			
			lunarMonthNames = new String[]{"Chaitra",
							   "Vaishakha",
							   "Jyaishtha",
							   "Ashadha",
							   "Shravana",
							   "Bhaadra",
							   "Ashwin",
							   "Kartika",
							   "Margashirsha",
							   "Pausha",
							   "Magha",
							   "Phalguna"};
			
			// Splitting yields two names, 0 for the bright half and 1 for the dark half.
			pakshaNames = "Sukla,Krishna".split(",");	
			
			// Six names from the comma list, in the order listed; no entry may contain a comma.
			muhurtaNames = "Rahu Kalam,Yamagandam,Gulikai,Durmuhurtha-1,Durmuhurtha-2,Abhijit Muhurta".split(",");	
		
			dayTimeLabel = "Day Time";		
			nightTimeLabel = "Night Time";	
			languageLabel = "Language";		
			chartsStyleLabel = "Charts Style";
			induLagnaLabel = "Indu Lagna";
			vishaSoonyaRasisLabel = "Visha Soonya Rasis";
			vainasikaLabel = "Vainasika";
			mdLabel = "Md";
			
			
			yogiPointLabel = "Yogi Point";
			yogiStarLabel = "Yogi Star";
			yogiPlanetLabel = "Yogi Planet";
			duplicateYogiLabel = "Duplicate Yogi";
			avayogiPointLabel = "Avayogi Point";
			avayogiStarLabel = "Avayogi Star";
			avayogiPlanetLabel = "Avayogi Planet";
			// Order matters: getMatchingVerdict uses index 0 and 2 for specific pairs, 3 for one
			// pair per nakshatra and 1 as the default.
			yogaNames = "Amirth Yog,Siddha Yog,Marana Yog,Prabhalarishta Yog".split(",");
			amirthathiyogaLabel = "Amirthathiyoga";
			horraryNoLabel = "Horrary No.";
			statusLabel = "Status";
		}
		else{ //Telugu
			//load new font
			
			// Telugu text uses the font from the app's assets.
			typeface =Typeface.createFromAsset(am, "gautami.ttf");	
			//set text size
			if(textSizeIndex == 0){
				// Telugu text keeps the small size 2 below the large size at every setting: 14/12,
				// 18/16 or 20/18.
				largeTextSize = 14;
				smallTextSize = 12;
			}
			else if(textSizeIndex == 1){
				largeTextSize = 18;
				smallTextSize = 16;
			}
			else{
				largeTextSize = 20;
				smallTextSize = 18;
			}
			houseLabel = "ఇల్లు";
			detailsLabel = "వివరాలు";
			balaLabel = "బలం";
			bhavaLabel = "భావమ్";
			daylordLabel ="రోజు  అతిపతి";
			planetInHouseLabel = "ఇంట్లో ఉండు  గ్రహాలు";
			planetsInLabel = "ఉండు  గ్రహాలు";
			starlordInLabel = "నక్షత్రాధిపతి ఉండు ష్తానం";
			planetOwnHousesLabel = "గ్రహం యొక్క సొంత ఇల్లు";
			starlordOwnHousesLabel = "నక్షత్రాధిపతి యొక్క సొంత ఇల్లు";
			planetsInBhavalordStarLabel = "భావతిపతి యొక్క నక్షత్రంలో ఉండు గ్రహాలు"; 
			planetsInOccupantStarLabel = "నివాసి యొక్క నక్షత్రంలో ఉండు గ్రహాలు";
			
			sthanBalaLabel= "ష్తాన బలం";
			totalSthanBalaLabel = "మొత్తం ష్తాన బలం";
			totalDigBalaLabel= "మొత్తం దిక్ బలం";
			kalaBalaLabel= "కాళ బలం";
			totalKalaBalaLabel= "మొత్తం కాళ బలం";
			totalChestaBalaLabel= "మొత్తం చేష్ట బలం";
			totalNaisargekaBalaLabel= "మొత్తం నైసర్గెక బలం";
			totalDrikBalaLabel= "మొత్తం చూపు బలం";
			totalShadBalaLabel= "మొత్తం షద్ బలం";
			shadBalaRupasLabel= "షద్ బలం (రూపస్)";
			ishtaKashtaBalaLabel= "ఇష్ట/కష్ట బలం";
			bhavaBalaLabel= "భావమ్ బలం";
			totalBhavaBalaLabel= "మొత్తం భావమ్ బలం";
			bhavaBalaRupasLabel = "భావమ్ బలం (రూపస్)";
			
			
			planetLabel = "గ్రహము";
			nameLabel = "పేరు";
			degreeLabel = "కోణం";
			dateLabel = "తేదీ";
			dashSeparator = "-";
			commaSeparator = ",";
			fromLabel = "నుండి";
			toLabel = "వరకు";
			dateOfBirthLabel = "పుట్టినరోజు";
			timeOfBirthLabel = "పుట్టిన సమయం";
			dayLabel = "రోజు";
			astrologyDayLabel= "జ్యోతిష్య రోజు";
			cityLabel = "పుట్టిన నగరం";
			timezoneLabel = "\u0c1f\u0c46\u0c56\u0c2e\u0c4d \u0c1c\u0c4b\u0c28\u0c4d";
			latitudeLabel = "అచ్ఛరేఖ";
			longitudeLabel = "ధ్రువములగుండా పోవు రేఖ";
			ayanamsamLabel = "అయనాంశం";
			ascendantLordLabel = "లగ్నధిపతి";
			lordLabel = "అధిపతి";
			ascendantStarLabel = "లగ్నం నక్షత్రము";
			ascendantStarLordLabel = "లగ్నం-నక్షత్రాధిపతి";
			ascStarLordLabel = "లగ్నం-నక్షత్రాధిపతి";		
			
			rasiLabel = "రాశి";
			rasiLordLabel = "రాశ్యాధిపతి";
			bhavaLordLabel = "భావాధిపతి";
			naksakthraLabel = "నక్షత్రము";
			starPadaLabel = "నక్షత్రము-పాదం";
			starLordLabel ="నక్షత్రాధిపతి";
			snlLabel = "ఉ-న-అ";
			sssnlLabel = "ఉ-ఉ-న-అ";
			sunriseLabel = "సూర్యోదయం";
			sunsetLabel = "సూర్యాస్తమయం";
			moonriseLabel = "చంద్రోదయం";
			moonsetLabel = "చంద్రాస్తమయం";

			dasaLabel = "దశ";
			birthDasaLabel = "పుట్టిన దశ";
			balanceDasaLabel = "మిగిలిన దశ";
			vikramiSamvatLabel = "విక్రమసంవత్సరం";
			sakaSamvatLabel = "సహ సంవత్సరం";
			monthSuffix = "నె";
			yearSuffix = "స";
			lunarMonthLabel = "చంద్రమాసం";
			pakshaLabel = "పక్ష";
			tithiLabel = "తిథి";
			yogaLabel = "యోగం";
			karanaLabel = "కరణం";
				
			varnaLabel = "వర్ణ";
			vasyaLabel = "వస్య";
			taraLabel = "తార";
			yoniLabel = "యోని";
			ganaLabel = "గణం";
			nadiLabel = "నాడీ";
			rajjuLabel = "రజ్జు";
			totalLabel = "మొత్తం";
			mahendraLabel = "మహేంద్ర";
			streeDirghaLabel = "స్త్రీధీర్ఘ";
			vedhaLabel = "వేధై";
			boyDetailsLabel = "బాలుడు వివరాలు";
			girlDetailsLabel = "అమ్మాయి వివరాలు";
			manglikDoshaLabel = "అంగారకుడు దోషం";
			boyBirthDetailsLabel ="బాలుడు పుట్టిన వివరాలు";
			girlBirthDetailsLabel  = "అమ్మాయి పుట్టిన వివరాలు";
			matchingDetailsLabel="వివాహం మ్యాచింగ్ వివరాలు";
			
			signNames = new String[]{  	"మేషం",
									"వృషభం",
									"మిథునం",
									"కర్కాటకం",
									"సింహం",
									"కన్య",
									"తుల",
									"వృశ్చికం",
									"ధనస్సు",
									"మకరం",
									"కుంభం",
									"మీనం"};
			
			signShortNames = new String[]{  "మేష",
										"వృష",
										"మిథు",
										"కర్కా",
										"సిం",
										"కన్",
										"తుల",
										"వృశ్",
										"ధన",
										"మక",
										"కుం",
										"మీన"};
			
			signTwoLetterNames = new String[]{"మే","వృ","మి","కర్","సిం","కన్","తు","వృ","ధ","మ","కు","మీ"};
			
			// Same 13-entry order as the English planetNames, since callers index it by position.
			planetNames = new String[]{	"లగ్నం",
									"సూర్యుడు",
									"చంద్రుడు",
									"అంగారకుడు",
									"బుధుడు","గురువు",
									"శుక్రుడు",
									"శని",
									"రాహువు",
									"కేతువు",
									"యురేనస్",
									"నెఫ్ట్యూన్",
									"ప్లూటో"};
			
			planetShortNames = new String[]{"లగ్","సూర్య","చంద్ర","అంగారక",
										 "బుధ","గురు","శుక్ర","శని","రాహు","కేతు","యురే","నెఫ్ట్","ప్లూ"};
			
			dasaLordNames = new String[]{	"కేతువు",
									"శుక్రుడు",
									"సూర్యుడు",
									"చంద్రుడు",
									"అంగారకుడు",
									"రాహువు",
									"గురువు",
									"శని",
									"బుధుడు "};
			
			dasaLordShortNames = new String[]{	"కేతు",
					"శుక్ర",
					"సూర్య",
					"చంద్ర",
					"అంగార",
					"రాహు",
					"గురు",
					"శని",
					"బుధ" };
			
			nakshatraNames = new String[]{  "అశ్విని",
										 "భరణి",
										 "కృత్తిక",
										 "రోహిణి",
										 "మృగశిర",
										 "ఆరుద్ర",
										 "పునర్వసు",
										 "పుష్యమి",
										 "ఆశ్లేష",
										 "మఖ",
										 "పూర్వ ఫల్గుణి",
										 "ఉత్తర ఫల్గుణి",
										 "హస్త",
										 "చిత్త",
										 "స్వాతి",
										 "విశాఖ",
										 "అనూరాధ",
										 "జ్యేష్ట",
										 "మూల",
										 "పూర్వాషాఢ",
										 "ఉత్తరాషాఢ",
										 "శ్రవణం",
										 "ధనిష్ట",
										 "శతభిష",
										 "పూర్వాభద్ర",
										 "ఉత్తరాభద్ర",
										 "రేవతి"};
				
			
			chartTypeNames = new String[]{  "రాశి చార్ట్",
					"నవంసము చార్ట్",
					"భావ చార్ట్",
					"హోరా చార్ట్",
					"ద్రేక్కన చార్ట్",
					"చతుర్తామస",
					"పంచంస",
					"శాస్తంస",
					"సప్తంస",
					"అష్టంస",
					"దసంస",
					"ఎకదసంస",
					"ద్వాదసంస",
					"షోడసంస",
					"విమ్సంస",
					"చతుర్-విమ్సంస",
					"సప్త-విమ్సంస",
					"త్రిమ్సంస",
					"ఖవేడంస",
					"అక్షవేడంస",
					"శాస్తింస",
					"పడంస"};
			
			
				mainMenuItems = new String[]{  	"పుట్టిన వివరాలు",
										"ప్రధాన వివరాలు",
										"చార్ట్",
										"గ్రహ స్థానాలు",
										"భావ వివరాలు",
										"వర్గా పట్టికలు",
										"అష్టక వర్గా పట్టికలు",
										"అష్టక వర్గా  చార్ట్",
										"దాసా వివరాలు",
										"క్షట్బాల వివరాలు",
										"KP విధానం",
										"ఇతర వివరాలు",
										"Predictions"};
				
				matchMenuItems = new String[]{  	"పుట్టిన వివరాలు",
						"వివాహం మ్యాచింగ్ వివరాలు",
						"చార్ట్",
						"గ్రహం స్థానాలు",
						"భావ వివరాలు",
						"వర్గా పట్టికలు",
						"అష్టక వర్గా పట్టికలు",
						"అష్టక వర్గా  చార్ట్",
						"దాసా వివరాలు",
						"క్షట్బాల వివరాలు",
						"KP విధానం",
						"ఇతర వివరాలు"};
				
				
				ashtakvargaMenuItems = new String[]{  "సర్వ అష్టక వర్గా",
						"లగ్నం అష్టక వర్గా",
						"సూర్యుడు అష్టక వర్గా",
						"చంద్రుడు అష్టక వర్గా",
						"అంగారకుడు అష్టక వర్గా",
						"బుధుడు అష్టక వర్గా",
						"గురువు అష్టక వర్గా",
						"శుక్రుడు అష్టక వర్గా",
						"శని అష్టక వర్గా"};
					
				shadbalaMenuItems = new String[]{  "షద్బలం పట్టిక (గ్రహాలు)",
						"షద్బలం పట్టిక (భావమ్)",
						"షద్బలం రేఖా చిత్రం(గ్రహాలు)",
						"షద్బలం రేఖా చిత్రం(భావమ్)",
						};
		
						
						
						
						
				significatorMenuItems = new String[]{  "గ్రహాలు స్థానం",
										"భావ వివరాలు",
										"గ్రహము - సంబంధం గల బావములు ",
										"భావమ్ - సంబంధం గల గ్రహములు",
										"పాలక గ్రహాలు"
										};
						
				dailyMenuItems = new String[]{  "రోజు వివరాలు",
							"పంచాంగ్ వివరాలు",
							"గ్రహ స్థానాలు",
							"చార్ట్",
							"\u0c2e\u0c41\u0c16\u0c4d\u0c2f\u0c2e\u0c46\u0c56\u0c28 \u0c38\u0c3e\u0c30\u0c4d\u0c32\u0c41",
							"లగ్న వివరాలు",
							"చోగాడియా వివరాలు",
							"గౌరి పంచాంగ్",
							"హోరా వివరాలు"};
				
				balaNamesFull = new String[]{"ఉచ్చ బలం",
						"సాప్తావార్గాయ బలం",
						"ఉజయ్\u200cగ్మారస్యమ్స బలం",
						"కేంద్ర బలం",
						"త్రేకన బలం",
						"దిక్ బలం",
						"నాతోన్నత బలం",
						"పక్ష బలం",
						"త్రిభాగ బలం",
						"వర్ష బలం",
						"మాస బలం",
						"వార బలం",
						"హొర బలం",
						"ఐన బలం",
						"యుద్ధ బలం",
						"చేస్తా బలం",
						"నైసర్గెక బలం",
						"చూపు బలం",
						"ఇష్ట బలం",
						"కష్ట బలం"};
				
				balaNamesPartial = new String[]{"నాతోన్నత బలం",
						"పక్ష బలం",
						"త్రిభాగ బలం",
						"వర్ష బలం",
						"మాస బలం",
						"వార బలం",
						"హొర బలం",
						"ఐన బలం",
						"యుద్ధ బలం"};
				
				bhavaBalaNames = new String[]{"భావాధిపతి బలం",
						"భావమ్ దిక్ బలం",
						"చూపు బలం"};
				
				chartMenuItems = new String[]{"చార్ట్",
						"గ్రహం స్థానాలు",}; 
				
				lunarMonthNames = new String[]{"చైత్ర",
									   "వైశాఖ",
									   "జ్యైష్ఠ",
									   "ఆషాఢ",
									   "శ్రవణ",
									   "భాద్రపద",
									   "ఆశ్విన",
									   "కార్తిక",
									   "మార్గశీర్ష",
									   "పౌష",
									   "మాఘ",
									   "ఫాల్గున"};
				
				pakshaNames = "శుక్ల,కృష్ణ".split(",");	
				
				muhurtaNames = "రాహుకాలం,యమగండం,గుళిక,దుర్ముహుర్తం-1,దుర్ముహుర్తం-2,అభిజిత్".split(",");	
				
				dayTimeLabel = "పగటి";	
				nightTimeLabel = "రాత్రిపూట";	
				languageLabel = "భాష";	
				chartsStyleLabel = "\u0c1a\u0c3e\u0c30\u0c4d\u0c1f\u0c4d \u0c36\u0c46\u0c56\u0c32\u0c3f";
				induLagnaLabel = "ఇందు";
				vishaSoonyaRasisLabel = "విషము రాశి లగ్నం";
				vainasikaLabel = "వైనసిక";
				mdLabel = "మం";
				yogiPointLabel = "యోగి కొన";
				yogiStarLabel = "యోగి నక్షత్రము";
				yogiPlanetLabel = "యోగి గ్రహము";
				duplicateYogiLabel = "నకలు యోగి";
				avayogiPointLabel = "అవయోగి కొన";
				avayogiStarLabel = "అవయోగి నక్షత్రము";
				avayogiPlanetLabel = "అవయోగి గ్రహము";
				yogaNames = "అమృత యోగ,సిద్ద యోగా,మరణ యోగ,ప్రహలరిష్ట యోగ".split(",");
				amirthathiyogaLabel = "అమిర్తతి యోగ";
				horraryNoLabel = "Horrary No.";
				statusLabel = "స్థితి";
		}
	}
	
	
	

	
	/**
	 * Checks whether the device is connected to a network.
	 */
	
	public Boolean isNetworkConnected(ConnectivityManager manager) {
		// Boxed result is always non-null; any exception from the manager, including a null
		// manager, leaves false.
		boolean isconnected = false;
		try {
			NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isConnected()) {
				isconnected = true;
			}
		} catch (Exception e) {

		}
		return isconnected;
	}

	// Pings a well-known host; an error while pinging counts as reachable
	public boolean hasInternetAccess(Context context, ConnectivityManager manager) {
		if(isNetworkConnected( manager )){
			try {
				// Two probes with a two-second wait each; waitFor blocks the calling thread until
				// ping exits, so this can take several seconds, and exit value 0 means a reply
				// came back.
				Process process = Runtime.getRuntime().exec("ping -c 2 -W 2 www.google.com");
				process.waitFor();
				return process.exitValue() == 0;
			} catch (IOException | InterruptedException e) {
				return true;
			}
		} else { // No network available, no internet access.
			return false;
		}
	}
	
	// Formats the degree within its sign (0-30) as dd:mm[:ss]
	public String formatDegreeInSign(double degree,  boolean totalSec){
		String timeStr = "";
		// Keeps only the position inside the sign, e.g. 45.75 becomes 15.75.
		degree = (degree %30);
		int inDegree = (int) degree;
		// Minutes and seconds come from the fractional parts and are truncated: 15.75 gives 15
		// degrees, 45 minutes, 0 seconds, so "15:45:00" with seconds.
		double minutes = (degree - inDegree) * 60;
		int inMinutes = (int) minutes;
		double seconds = (minutes - inMinutes ) * 60;
		int inSeconds = (int) seconds;

		DecimalFormat df = new DecimalFormat("00");
	
		// With totalSec the seconds are shown truncated; without it they are rounded into the
		// minutes.
		if(totalSec){
			timeStr = 	df.format(inDegree) + ":"+
						df.format(inMinutes) + ":"+
						df.format(inSeconds); 								
		}
		else{
			// Thirty or more seconds bump the minute, and a minute count of 60 then carries into
			// the degree, so 10.9999 shows as "11:00".
			if(inSeconds >= 30)
				inMinutes++;
			if(inMinutes == 60){
				inDegree++;
				inMinutes =0;
			}
			timeStr = 	df.format(inDegree) + ":"+
						df.format(inMinutes); 								
		}
		
		return timeStr;
	}
	
	public String formatDegree(double degree,  boolean totalSec){
		String timeStr = "";
		// Same as formatDegreeInSign but without the modulo 30, so it formats whole longitudes or
		// any other degree value.
		int inDegree = (int) degree;
		double minutes = (degree - inDegree) * 60;
		int inMinutes = (int) minutes;
		double seconds = (minutes - inMinutes ) * 60;
		int inSeconds = (int) seconds;

		DecimalFormat df = new DecimalFormat("00");
	
		if(totalSec){
			timeStr = 	df.format(inDegree) + ":"+
						df.format(inMinutes) + ":"+
						df.format(inSeconds); 								
		}
		else{
			if(inSeconds >= 30)
				inMinutes++;
			if(inMinutes == 60){
				inDegree++;
				inMinutes =0;
			}
			timeStr = 	df.format(inDegree) + ":"+
						df.format(inMinutes); 								
		}
		
		return timeStr;
	}	

	// Formats hours as a 12 hour clock time; a leading "+" marks the next day
	public String formatTime12h(double time){
		String timeStr = "";
		// adds about 30 seconds before the minutes are truncated
		time += 0.0083;
		// A time past 24 hours belongs to the next day; the "+" is added before the modulo removes
		// that information.
		if(time > 24)
			timeStr += "+";
		// Example: 25.5 becomes 25.5083 after the offset, gets "+", then 1.5083, giving 1 hour and
		// int(0.5083 * 60) = 30 minutes, so "+01:30 AM".
		time = (time % 24);
		int hours = (int) time;
		int minutes = (int) ((time % 1  ) * 60);
		DecimalFormat df = new DecimalFormat("00");
		// Hours 12 to 23 are PM; 12 % 12 is 0, which is shown as 12, so 13.25 gives "01:15 PM" and
		// 12.0 gives "12:00 PM".
		if(hours >= 12){
			hours = (hours % 12);
			if(hours ==0)
				hours = 12;
			timeStr += df.format(hours) +":"+ df.format(minutes)+" PM";
		}
		else{
			// Hour 0 is midnight and is shown as 12 AM.
			if(hours ==0)
				hours = 12;						
			timeStr += df.format(hours) +":"+ df.format(minutes)+" AM";
		}
		
		
		return timeStr;
	}		
	
	public int getNavamsaPada(double degree){
		// Each pada spans 10/3 degrees, four per nakshatra; 100 degrees gives int(30) = 30, 30 % 4
		// = 2, so pada 3.
		int pada = (int) (degree * 3.0 / 10.0);
		return (pada % 4) +1;
	}
	
	public String getNakshatraLord(double degree){
		// Multiplying by 0.075 divides by 13 1/3, the width of a nakshatra; 100 degrees gives 7.5,
		// index 7, which is Saturn. The degree must be non-negative or the index goes negative.
		int index = (int) (   (degree* 0.075	) % 9);	
		return dasaLordNames[index];
	}
	
	public String getNakshatraLordShort(double degree){
		int index = (int) (   (degree* 0.075	) % 9);	
		return dasaLordShortNames[index];
	}	
	
	public String getSignLordName(double deg, boolean shortNames){
		// Sign number is the degree divided by 30, e.g. 100 gives sign 3 whose lord index is 2
		// (Moon); the degree must be from 0 up to but not including 360.
		int signId = (int) (deg /30.0);
		return shortNames ? planetShortNames[signLordIndexTable[signId]]
				         : planetNames[signLordIndexTable[signId]];
	}
	
	public String formatYearsMonthsDays(double years){
		String dasaStrForm = "";		
		// Months and days are cut from the fractional year with 12 months of 30 days; 9.5 gives
		// "9Yr 6Mn " with English suffixes and no day part.
		int yearsI = (int) years;
		int monthsI = (int) ((years -yearsI) * 12.0);
		int daysI = (int) (((years -yearsI) * 12.0 - monthsI) * 30.0);
		DecimalFormat df = new DecimalFormat("##");
		// Zero parts are skipped, so a value under one day returns an empty string, and the result
		// may end with a space.
		if(yearsI > 0) 
			dasaStrForm = df.format(yearsI) +yearSuffix +" ";
		if(monthsI > 0)
			dasaStrForm += df.format(monthsI) +monthSuffix+" ";
		if(daysI > 0)
			dasaStrForm += df.format(daysI) +dayLabel;
		return dasaStrForm;
	}
	
	public Date shiftDateByYears(Date date, double years){
		Date shiftedDate = date;
		if(years != 0.0){
			// Uses 365.25 days per year; 1.5 years is 547.875 days, so 547 days and 21 hours are
			// added and 0 minutes.
			double days = years * 365.25;
			double hours = ((days - ((int)days)) * 24.0);
			// The casts truncate toward zero, so for negative years all three added parts are
			// negative and the shift goes back in time; the calendar uses the default time zone.
			Calendar cal= GregorianCalendar.getInstance();
			cal.setTime(shiftedDate);
	        cal.add(Calendar.DATE, (int)days);
	        cal.add(Calendar.HOUR, (int)hours);
	        cal.add(Calendar.MINUTE, (int)((hours - ((int) hours)) * 60.0));
	        shiftedDate = cal.getTime();
		}
		return shiftedDate;
	}
	
	public String getDasaBalance(double degree){
		// The nakshatra count at this degree, as in getNakshatraLord; its fractional part is the
		// share of the nakshatra already passed.
		Double dVal = degree *.075;		
		int dasaId = (int) (dVal % 9);
		Double y1 = 1.0 - ((dVal  % 1.0));

		// Remaining share times the lord's years: 100 degrees gives 7.5, Saturn with 19 years,
		// half left, so 9.5 years, shown as "9Yr 6Mn ".
		return formatYearsMonthsDays(y1 * vimshottariYears[dasaId]);
	}
	
	public int getVikramYear(Date date){ 
		// Shifts the date forward by a fixed number of years and reads the Gregorian year;
		// Date.getYear counts from 1900.
		return shiftDateByYears(date, 56.7083).getYear() +1900;

	}
	
	public int getSakaYear(Date date){
		// Shifts the date back by a fixed number of years and reads the Gregorian year, as
		// getVikramYear does.
		return  shiftDateByYears(date, -78.2775).getYear() +1900;	
	}
		
	public String getLunarMonth(Double sunLongitude, Double moonLongitude){
		// Negative when the Moon is ahead of the Sun in longitude; k scales this gap into a shift
		// of the Sun's longitude.
		Double kVal =  sunLongitude -moonLongitude;
		Double k = 12.34703196347032;
		String lunarMonth = "";
		// Moon ahead by less than 180 degrees: the gap is reduced by one more degree. Example: Sun
		// 100, Moon 150 gives -51, -51 / k is about -4.13, so the shifted longitude is about
		// 95.87.
		if(kVal < 0 && kVal > -180){
			kVal =  sunLongitude - moonLongitude - 1;
			Double mnNew = sunLongitude + ((kVal ) /k);
			// The sign of the shifted longitude plus one, wrapped to 0..11; 95.87 is in sign 3, so
			// index 4, which is Shravana in English.
			int mnId = ((int)(mnNew  / 30.0)  +1) %12;
			lunarMonth = lunarMonthNames[mnId];
			// The shifted point lies below the Sun and within 1.7 degrees after a sign start or
			// 1.7 before a sign end; such a month name gets " - 1" or " - 2" appended.
			if ((mnNew % 30.0) < 1.7  && mnNew < sunLongitude){
				lunarMonth += " - 1";						
			}
			else if ((mnNew % 30.0) > 28.3 && mnNew < sunLongitude){
				lunarMonth += " - 2";		
			}
		}
		else{					
			// Adding 360 makes the Moon's value larger, so the gap is always negative here.
			// Example: Sun 100, Moon 50 becomes 410, -310 / k is about -25.11, shifted longitude
			// about 74.89, sign 2, index 3.
			if(moonLongitude < sunLongitude)
				moonLongitude += 360;
			Double mnNew = sunLongitude + ((sunLongitude - moonLongitude) /k);
			int mnId = ((int)(mnNew  / 30.0) +1) %12;
			lunarMonth = lunarMonthNames[mnId];
			if ((mnNew % 30.0) < 1.7  && mnNew < sunLongitude){
				lunarMonth += " - 1";						
			}
			else if ((mnNew % 30.0) > 28.3 && mnNew < sunLongitude){
				lunarMonth += " - 2";		
			}
		}
		
		return lunarMonth;
	}
	
	public String getTithiName(int tithiId){
		String tithiName = "";
		// Ids 0 to 29 run through both halves, with 14 the full moon and 29 the new moon; any
		// other id returns an empty string.
		if(tithiId >=0 && tithiId < 30){		
			if(languageCode  == 9){
				String tithis[] = {
						"Pratipad",
						"Dvitiya",
						"Tritiya",
						"Chaturthi",
						"Panchami",
						"Sashti",
						"Saptami",
						"Ashtami",
						"Navami",
						"Dasami",
						"Ekadasi",
						"Dvadasi",
						"Trayodasi",
						"Chaturdasi",
						"Purnima",
						"Pratipad",
						"Dvitiya",
						"Tritiya",
						"Chaturthi",
						"Panchami",
						"Sashti",
						"Saptami",
						"Ashtami",
						"Navami",
						"Dasami",
						"Ekadasi",
						"Dvadasi",
						"Trayodasi",
						"Chaturdasi",
						"Amavasya"};
				tithiName = tithis[tithiId];				
			}
			else {
				String tithis[] = {	"పాడ్యమి",
						"విదియ",
						"తదియ",
						"చవితి",
						"పంచమి",
						"షష్టి",
						"సప్తమి",
						"అష్టమి",
						"నవమి",
						"దశమి",
						"ఏకాదశి",
						"ద్వాదశి",
						"త్రయోదశి",
						"చతుర్దశి",
						"పౌర్ణమి",
						"పాడ్యమి",
						"విదియ",
						"తదియ",
						"చవితి",
						"పంచమి",
						"షష్టి",
						"సప్తమి",
						"అష్టమి",
						"నవమి",
						"దశమి",
						"ఏకాదశి",
						"ద్వాదశి",
						"త్రయోదశి",
						"చతుర్దశి",
						"అమావాస్య"};	
				tithiName = tithis[tithiId];				
			}
		}
		return tithiName;		
	}
	
	public String getYogaName(int yogId){
		String yogName = "";		
			// Ids 0 to 26 select one of 27 yoga names; any other id returns an empty string.
			if(yogId >=0 && yogId < 27){	
				if(languageCode  == 9){
					String yogas[] = {"Viskumbha",
										"Priti",
										"Ayusman",
										"Saubhagya",
										"Sobhana",
										"Atiganga",
										"Sukarma",
										"Dhriti",
										"Sula",
										"Ganda",
										"Vriddhi",
										"Dhruva",
										"Vyaghata",
										"Harshana",
										"Vajra",
										"Siddhi",
										"Vyatipata",
										"Variyan",
										"Parigha",
										"Siva",
										"Siddha",
										"Sadhya",
										"Subha",
										"Sukla",
										"Brahma",
										"Indra",
										"Vaidhriti"};
					yogName = yogas[yogId];	
				}
				else{
					String yogas[] = {"విష్కుంభ",
			 						   "ప్రీతి",
			 						   "ఆయుష్మాన",
			 						   "సౌభాగ్య",
			 						   "శోభన",
			 						   "అతిగండ",
			 						   "సుకర్మా",
			 						   "ధృతి",
			 						   "శూల",
			 						   "గండ",
			 						   "వృద్ధి",
			 						   "ధ్రువ",
			 						   "వ్యాఘాత",
			 						   "హర్షణ",
			 						   "వజ్ర",
			 						   "సిద్ధ",
			 						   "వ్యతీపాత",
			 						   "వారీయన",
			 						   "పరిధ",
			 						   "శివ",
			 						   "సిద్ధ",
			 						   "సాధ్య",
			 						   "శుభ",
			 						   "శుక్ల",
			 						   "బ్రహ్మ",
			 						   "ఐన్ద్ర",
			 						   "వైధృతి"};
					yogName = yogas[yogId];	
				}
			}
		return yogName;
	}
	
	public String getKaranaName(int KaranaId){
		String KaranaName = "";		
			// Ids 0 to 10 select one of 11 karana names; any other id returns an empty string.
			if(KaranaId >=0 && KaranaId < 11){	
				if(languageCode  == 9){
					String karnas[] = {"Kimstughna",
										"Bava",
										"Balava",
										"Kaulava",
										"Taitila",
										"Gara",
										"Vanij",
										"Vishti",
										"Sakuna",
										"Chatushpada",
										"Naga"};
					KaranaName = karnas[KaranaId];	
				}
				else{
					String karnas[] = {"కిస్తుఘ్న",
										"బవ",
			 							"బాలవ",
			 							"కౌలవ",
			 							"తైతిల",
			 							"గర",
			 							"వణిజ",
			 							"విష్టి",
			 							"శకుని",
			 							"చతుష్పాద",
			 							"నాగవ"};
					KaranaName = karnas[KaranaId];	
				}
			}
		return KaranaName;
	}	
	
	public String getWeekdayName(int weekdayId){
		String weekdayName = "";		
			if(weekdayId >=0 && weekdayId < 11){	
				if(languageCode  == 9){
					// Index 0 is Sunday, through 6 for Saturday.
					String weekdays[] = {"Sunday",
										"Monday",
										"Tuesday",
										"Wednesday",
										"Thursday",
										"Friday",
										"Saturday"};
					weekdayName = weekdays[weekdayId];	
				}
				else{
					String weekdays[] = {"ఆదివారము",
			 						   "సోమవారం",
			 						   "మంగళవారం",
			 						   "బుధవారం",
			 						   "గురు వారం",
			 						   "శుక్రవారము",
			 						   "శనివారము"};
					weekdayName = weekdays[weekdayId];	
				}
			}
		return weekdayName;
	}
	
	public String getChaughadiaDayName(int dayChoghadiaId){
		String choghadiaDayName = "";		
			// Ids 0 to 6 select one of seven day choghadia names; any other id returns an empty
			// string.
			if(dayChoghadiaId >=0 && dayChoghadiaId < 7){	
				if(languageCode  == 9){
					String choghadiaDay[] = {"Udveg",
										"Chal",
										"Labh",
										"Amrut",
										"Kaal",
										"Shubh",
										"Rog"};
					choghadiaDayName = choghadiaDay[dayChoghadiaId];	
				}
				else{
					String choghadiaDay[] = {"ఉధ్యో",
			 						   "శుభం",
			 						   "లాభం",
			 						   "అమృ",
			 						   "కలహం",
			 						   "ధనం",
			 						   "రోగం"};
					choghadiaDayName = choghadiaDay[dayChoghadiaId];	
				}
			}
		return choghadiaDayName;
	}
	
	public String getChaughadiaNightName(int nightChoghadiaId){
		String choghadiaNightName = "";		
			// Night choghadia uses eight ids, 0 to 7, in a different order from the day list; any
			// other id returns an empty string.
			if(nightChoghadiaId >=0 && nightChoghadiaId < 8){	
				if(languageCode  == 9){
					String choghadiaNight[] = {"Udveg",
										"Amrut",
										"Rog",
										"Labh",
										"Shubh",
										"Chal",
										"Kaal",
										"Vish"};
					choghadiaNightName = choghadiaNight[nightChoghadiaId];	
				}
				else{
					String choghadiaDay[] = {"ఉధ్యో",
			 						   "అమృ",
			 						   "రోగం",
			 						   "లాభం",
			 						   "ధనం",
			 						   "శుభం",
			 						   "కలహం",
			 						   "విషం"};
					choghadiaNightName = choghadiaDay[nightChoghadiaId];	
				}
			}
		return choghadiaNightName;
	}	
	
	/**
	 * Opens the data file from external storage.
	 * 
	 * @param pName folder name below the external storage directory
	 * @param type 0 for astrosoft.jet, anything else for astrosoft1.jet
	 * @return the database, or null if the file does not exist
	 */
	public SQLiteDatabase openDatabase(String pName, int type) {
		
	
		// Path is relative to the external storage directory, e.g. pName "x" and type 0 give
		// "/x/astrosoft.jet".
		String jetFileName = ( (type== 0) ? "/"+ pName + "/astrosoft.jet"	: "/"+ pName + "/astrosoft1.jet"    );
		
		File databaseFile = new File(Environment.getExternalStorageDirectory(), jetFileName);
		if (!databaseFile.exists()) {
			// Shows the message to the user as well as returning null, so callers only need to
			// stop on null.
			Toast.makeText(this, "Data file not exist", Toast.LENGTH_LONG)
					.show();
			return null;
		} else {
			// The file is known to exist here, so this opens it; the caller owns the handle and
			// has to close it.
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
					databaseFile, null);
			return db;
		}

	}		
	
	
	public String getHashCode(String fullString){		
		
		// Twenty single-digit strings; a value from 0 to 255 picks one by modulo 20.
		final String  ARRAYDATA = "2 5 8 1 4 7 0 3 6 9 2 5 8 1 4 7 0 3 6 9";
		final String  arrayData[] = ARRAYDATA.split(" ");
		MessageDigest md = null;
        try {
                md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

        // Bytes come from the default charset, while the count is the character count; for ASCII
        // text both match and the whole string is digested.
        byte[] buffer = fullString.getBytes();
        int lengthToRead = fullString.length();

        md.update(buffer, 0, lengthToRead);

        byte[] digest = md.digest();

        
        String encodedString =  new String( );
        int index = 0;
        // Ten rounds each sum three consecutive signed digest bytes; index moves on by three per
        // round and wraps at 16, so round 6 starts at byte 2 and bytes are reused.
        for(int i =0; i< 10; i++) {
                int b1;
                byte b = digest[index++];
                index %= 16;

                // sum of three consecutive digest bytes, wrapping around
                b1 = b + digest[index];
                index = (index + 1) % 16;
                b1 = b1 + digest[index];
                index = (index + 1) % 16;

                // The sum lies between -384 and 381; its remainder by 255 keeps its sign, the byte
                // cast and mask bring it into 0..255, and modulo 20 picks a digit.
                encodedString +=  arrayData[((byte) (b1 % 255) & 0xff) % 20];
                // A space follows every second digit, so the result is five two-digit groups, the
                // last one also followed by a space.
                if(i%2 > 0   ){
                	encodedString +=  " ";
                }
                
        }
        
        return encodedString;
		
		
	}
	
	public String getDeviceKey(String strData, String isAutoActivated){		
		
		final String  ARRAYDATA = "9 2 5 8 1 4 7 0 3 6 9 2 5 8 1 4 7 0 3 6";
		final String  arrayData[] = ARRAYDATA.split(" ");
		
        // Builds "23" followed by 13 digits, each the length modulo 10 of one Build field, a
        // 15-character string that depends only on those field lengths.
        String str = "23"+ 
        		Build.BOARD.length() % 10+
        		Build.BRAND.length() % 10+
        		Build.CPU_ABI.length() % 10+
        		Build.DEVICE.length() % 10+
        		Build.DISPLAY.length() % 10+
        		Build.HOST.length() % 10+
        		Build.ID.length() % 10+
        		Build.MANUFACTURER.length() % 10+
        		Build.MODEL.length() % 10+
        		Build.PRODUCT.length() % 10+
        		Build.TAGS.length() % 10+
        		Build.TYPE.length() % 10+
        		Build.USER.length() % 10 ;
        
        MessageDigest md = null;
        try {
                md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

        // The three inputs are digested separately: strData, isAutoActivated and the Build string
        // above; each gives 16 bytes.
        byte[] buffer = strData.getBytes();
        md.update(buffer);
        byte[] digestHash = md.digest();
        	
		MessageDigest md2 = null;
        try {
                md2 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

        byte[] buffer2 = isAutoActivated.getBytes();
        md2.update(buffer2);
        byte[] digestHash2 = md2.digest();
        
		MessageDigest md3 = null;
        try {
                md3 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

        byte[] buffer3 = str.getBytes();
        md3.update(buffer3);
        byte[] digestDeviceHash = md3.digest();        
        
        String encodedString =  new String("");
        String encodedString2 = new String("");
        String encodedStringDevice = new String("");
        
        int index = 0;
        // each round sums the next four bytes of every digest
        for(int i =0; i< 4; i++) {
                // Four rounds of four bytes use every digest byte exactly once, at positions 0 to
                // 15.
                int b1 = digestHash[index];
                int bA = digestHash2[index];
                int bD = digestDeviceHash[index];
                index++;

                b1 += digestHash[index];
                bA += digestHash2[index];
                bD += digestDeviceHash[index];
                index++;
                
                b1 += digestHash[index];
                bA += digestHash2[index];
                bD += digestDeviceHash[index];
                index++;
                
                b1 += digestHash[index];
                bA += digestHash2[index];
                bD += digestDeviceHash[index];
                index++;
                
                // Each sum of four signed bytes lies between -512 and 508, and its remainder by
                // 255 still carries the sign.
                int max1 = b1 % 255;
                int max2 = bA % 255;
                int max3 = bD % 255;
                
                // Adding 255 to a negative remainder brings every value into 0..254 before the
                // lookup.
                if(max1 < 0) max1 += 255 ;
                if(max2 < 0) max2 += 255 ;
                if(max3 < 0) max3 += 255 ;
                                
                // Each round appends one digit to each of the three strings, so each ends with
                // four digits.
                encodedString +=  arrayData[((byte) max1 & 0xff) % 20];
                encodedString2 +=  arrayData[((byte) max2 & 0xff) % 20];
                encodedStringDevice +=  arrayData[((byte) max3 & 0xff) % 20];
                
        }
        
        String finalDeviceKey = "";
        // Interleaves one digit from each string per round and inserts two spaces, giving three
        // groups of four digits: a0 b0 d0 a1, b1 d1 a2 b2, d2 a3 b3 d3.
        for(int i =0; i< 4; i++) {
        	finalDeviceKey +=  encodedString.charAt(i);
        	if(i ==1){
        		finalDeviceKey +=  " ";
        	} 
        	finalDeviceKey +=  encodedString2.charAt(i);
        	if(i ==2){
        		finalDeviceKey +=  " ";
        	}        	
        	finalDeviceKey +=  encodedStringDevice.charAt(i);
        } 
        
        
        
        return finalDeviceKey.toUpperCase();
		
		
	}
	
	public String getCheckChar(String fullString){		
		
		final String  ARRAYDATA = "2 5 8 1 4 7 0 3 6 9 2 5 8 1 4 7 0 3 6 9";
		final String  arrayData[] = ARRAYDATA.split(" ");
		MessageDigest md = null;
        try {
                md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

        byte[] buffer = fullString.getBytes();
        int lengthToRead = fullString.length();

        md.update(buffer, 0, lengthToRead);

        byte[] digest = md.digest();

        // Sums all 16 signed digest bytes, giving a value between -2048 and 2032.
        int totDigits= 0;
        for(byte b : digest){
        	totDigits+=b;
        }
		
        // The sum goes through the same remainder, byte cast, mask and modulo 20 steps as in
        // getHashCode, giving one digit.
        String checkChar = "" + arrayData[((byte) (totDigits % 255) & 0xff) % 20];
        
		return checkChar ;
		
		
	}
	
	/**
	 * Sets typeface, text size and width of every TextView below the parent.
	 * Texts starting with a space are trimmed and shown in the default typeface.
	 */
	public void applyTextStyles(int[] widthSpan, ViewGroup parentView){

		LinearLayout.LayoutParams lp = null;

		// Nested groups are walked recursively with the same widthSpan, so widths are indexed by a
		// view's position within its own parent, and the array must cover the highest such
		// position.
		for(int i = 0; i < parentView.getChildCount() ; i++){
			if (parentView.getChildAt(i) instanceof	ViewGroup){
				applyTextStyles(widthSpan, (ViewGroup)parentView.getChildAt(i));
			}
			else if (parentView.getChildAt(i) instanceof	TextView){
				TextView txtV = (TextView)parentView.getChildAt(i);
				// A leading whitespace character marks text for the default typeface and small
				// size; it is trimmed, so styling the same view again treats it as normal text.
				if(txtV.getText().toString().length() > 0)
			        if(Character.isSpace(txtV.getText().toString().charAt(0))){
			        	String txtStr = txtV.getText().toString().trim();
			        	txtV.setText(txtStr);
						txtV.setTypeface(Typeface.DEFAULT);
						txtV.setTextSize(smallTextSize);	
					}
			        else{
			        	txtV.setTypeface(typeface);
						txtV.setTextSize(largeTextSize);	
					}
				// Every TextView gets a width from widthSpan, even when its text is empty; the
				// parent must accept LinearLayout parameters.
				lp = new LinearLayout.LayoutParams(5,5);
				lp.width = widthSpan[i];
				lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				txtV.setLayoutParams(lp);
			}
		}
	
	}
	
	/**
	 * Like applyTextStyles, but always uses the small text size.
	 */
	public void applyTextLayout(int[] widthSpan, ViewGroup parentView){
		LinearLayout.LayoutParams lp = null;
		for(int i = 0; i < parentView.getChildCount() ; i++){
			if (parentView.getChildAt(i) instanceof	ViewGroup){
				applyTextLayout(widthSpan, (ViewGroup)parentView.getChildAt(i));
			}
			else if (parentView.getChildAt(i) instanceof	TextView){
				TextView txtV = (TextView)parentView.getChildAt(i);
				// Unlike applyTextStyles, only non-empty text is restyled here, and both kinds of
				// text get the small size.
				if(txtV.getText().toString().length() > 0){
			        if(Character.isSpace(txtV.getText().toString().charAt(0))){
			        	txtV.setText(txtV.getText().toString().trim());
						txtV.setTypeface(Typeface.DEFAULT);
					}
			        else{			        	
			        	txtV.setTypeface(typeface);
					}
			        txtV.setTextSize(smallTextSize);	
				}
				// Width handling matches applyTextStyles: indexed by position in the direct
				// parent, height wraps the content.
				lp = new LinearLayout.LayoutParams(5,5);
				lp.width = widthSpan[i];
				lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				txtV.setLayoutParams(lp);		
			}
		}
	
	}	
		
	/**
	 * Views passed here always get the loaded typeface and the large size, with no check for a
	 * leading space.
	 */
	public void applyTypeface(TextView ... views){
		for(TextView txtView: views){			
	        txtView.setTypeface(typeface);
	        txtView.setTextSize(largeTextSize);	        
		}
	}
	
	public int getVarnaIndex(int rasiId){
		int varna = 2; //Vaishya
		// Signs 3, 7 and 11 give 0; the remaining branches give 1 for signs 4, 6 and 8, 2 for 0, 2
		// and 9, and 3 for 1, 5 and 10. The result indexes getVarnaName.
		if((rasiId % 4) == 3){
			varna = 0; //Brahmin
		}
		else if(rasiId == 4 || rasiId == 6 || rasiId == 8){
			varna = 1; //kshtriya
		}
		else if(rasiId == 0 || rasiId == 2 || rasiId == 9){
			varna = 2; //Vaishya
		}
		else{
			varna = 3; //Sudra
		}
		return varna;
	}
	
	public String getVarnaName(int varnaId){
		String varnaName = "";		
		
		if(languageCode  == 9){
			String varnas[] = {"Brahman",
					"Kshtriya",
					"Vaishya",
					"Shudra"};
			varnaName = varnas[varnaId];	
		}
		else{
			String varnas[] = {"బ్రాహ్మణ", 
								"క్షత్రియ", 
								"వైశ్య", 
								"సూత్ర"};
			varnaName = varnas[varnaId];	
		}
		
		return varnaName;
	}
		
	public int getVasyaIndex(double degree){				
		// One entry per 15 degrees, 24 in all, so degree must be from 0 up to but not including
		// 360. Values 0 to 4 index getVasyaName. Example: 100 degrees gives slot 6, which holds 4.
		return new int[]{0,0,0,0,1,1,	4,2,3,0,1,1,
		        	   	 1,1,4,4,1,0,	0,2,1,1,2,2}[(int)(degree / 15)];
	}
		
	public String getVasyaName(int vasyaId){
		String vasyaName = "";
		
		if(languageCode == 9){
			String vasyas[] = {"Chatuspad",
								"Manav",
								"Jalchar",
								"Vanchar",
								"Keet"};
			vasyaName = vasyas[vasyaId];	
		}
		else{
			String vasyas[] = {
					"పెంపుడు జంతువు",
					"మనిషి",
					"జలచరం",
					"అడవి జంతువు",
					"కీటకం"};
			vasyaName = vasyas[vasyaId];	
		}
		return vasyaName;
	}
	
	public int getYoniIndex(int nakshatraId){
		 // One animal index 0 to 13 per nakshatra 0 to 26 for getYoniAnimal; nakshatra 7 gives 2,
		 // which is Mesha in English.
		 return new int[] {0,1,2,3,    3,4,5,2,
			  	 5,6,6,7,   8,9,8,9,
			  	 10,10,4,11,12,11,13,0,
			  	 13,7,1}[nakshatraId];
	}
		
	public String getYoniAnimal(int animalId){
		String animalName = "";
		if(languageCode  == 9){
			String values[] = {"Ashwa",
								"Gaja",
								"Mesha",
								"Sarpa",
								"Shwan",
								"Viddal",
								"Mooshak",
								"Gau",
								"Mahisha",
								"Vyaagra",
								"Mrigashira",
								"Vanaraa",
								"Nakula",
								"Simha"};
			animalName = values[animalId];	
		}
		else{
			String values[] = {	"గుర్రం",
								"ఏనుగు",
								"మేక",
								"సర్పం",
								"కుక్క",
								"పిల్లి",
								"ఎలుక",
								"గోవు",
								"గేదె",
								"పులి",
								"జింక",
								"కోతి",
								"ముంగీస",
								"సింహము"};
			animalName = values[animalId];	
		}
		return animalName;
	}
		
	public int getGanaOfNakshatra(int nakshatraId){
		// Gana index 0 to 2 per nakshatra 0 to 26 for getGanaTypeName; nakshatra 8 gives 2,
		// Rakshash in English.
		return new int[]{0,1,2,1,0,1,0,   0,2,2,1,1,     0,2,0,2,0,2,   2,1,1,0,2,2,   1,1,0 }[nakshatraId];
	}
	
	public String getGanaTypeName(int ganaId){
		String ganaName = "";		
		
		if(languageCode   == 9){
			String ganas[] = {"Deva","Manushya", "Rakshash"};
			ganaName = ganas[ganaId];	
		}
		else{
			String ganas[] = {"దేవ","మనుష", "రాక్షస"};
			ganaName = ganas[ganaId];	
		}
		
		return ganaName;
	}		

	public int getNadiIndex(int nakshatraId){
		// Nadi index per nakshatra in the repeating run 0,1,2,2,1,0; nakshatra 3 gives 2, Antya in
		// English.
		return new int[]{0,1,2,2,1,0,0,1,2,2,1,0,0,
        			   1,2,2,1,0,0,1,2,2,1,0,0,
        			   1,2 }[nakshatraId];
	}
	
	public String getNadiName(int nadiId){
		String nadiName = "";		
		
		if(languageCode  == 9){
			String nadies[] = {"Adya","Madhya", "Antya"};
			nadiName = nadies[nadiId];	
		}
		else{
			String nadies[] = {"ఆడీ","మధ్య", "అంత్య"};
			nadiName = nadies[nadiId];	
		}
		
		return nadiName;
	}	
	
	public int getRajjuIndex(int nakshatraId){
		// Rajju index rises from 0 to 4 and falls back in runs; nakshatra 4 gives 4, Siro in
		// English.
		return new int[]{0,1,2,3,4,3,2,1,0,0,
				   		1,2,3,4,3,2,1,0,0,1,
				   		2,3,4,3,2,1,0}[nakshatraId];
	}
		
	public String getRajjuName(int rajjuId){
		String rajjuName = "";		
		
		if(languageCode  == 9){
			String rajjus[] = {"Pada","Kati", "Udara","Kanta","Siro"};
			rajjuName = rajjus[rajjuId];	
		}
		else{
			String rajjus[] = {"పాదము", "తొడ","ఉదర", "గండ", "శిరసు" };
			rajjuName = rajjus[rajjuId];	
		}		
		
		return rajjuName;
	}		
		
	public int getVedhaIndex(int nakshatraId){
		// Returns another nakshatra index from 0 to 26 for each of the 27 nakshatras; 0 and 17
		// point to each other.
		return new int[]{17,16,15,14,13,21,20,19,18,26,25,24,23,4,3,2,1,0,8,7,6,5,4,12,11,10,9}[nakshatraId];		
	}
		
		
	public String getManglikPairs(int lagnaId){
		
		String mDPairs = "";
		// For lagnaId 0 to 11 the modulo leaves lagnaId + 1, so 0 selects signs 6 and 9, shown as
		// "Libra, Capricorn" in English.
		if(((lagnaId + 1) % 15) == 1 || ((lagnaId + 1) % 15) == 12){
			mDPairs = signNames[6] +commaSeparator+ signNames[9];
		}
		else if(((lagnaId + 1) % 15) == 2 || ((lagnaId + 1) % 15) == 11){			
			mDPairs = signNames[8] +commaSeparator+ signNames[11];
		}
		else if(((lagnaId + 1) % 15) == 5 || ((lagnaId + 1) % 15) == 8 ){			
			mDPairs = signNames[2] +commaSeparator+ signNames[5];
		}
		else if(((lagnaId + 1) % 15) == 3){			
			mDPairs = signNames[9] +commaSeparator+ signNames[4];
		}
		else if(((lagnaId + 1) % 15) == 4){			
			mDPairs = signNames[10] +commaSeparator+ signNames[1];
		}
		else if(((lagnaId + 1) % 15) == 6){			
			mDPairs = signNames[0] + commaSeparator +signNames[4];
		}
		else if(((lagnaId + 1) % 15) == 7){			
			mDPairs = signNames[8] + commaSeparator +signNames[3];
		}

		else if(((lagnaId + 1) % 15) == 9 || ((lagnaId + 1) % 15) == 10 ){			
			mDPairs = signNames[4] +commaSeparator+ signNames[7];
		}
		else if(((lagnaId + 1) % 15) == 13 ){			
			// Values 13 and 14 are reached only for lagnaId 12 and 13; an id matching no branch
			// returns an empty string.
			mDPairs = signNames[1] +commaSeparator+ signNames[4];
		}
		else if(((lagnaId + 1) % 15) == 14 ){			
			mDPairs = signNames[2] +commaSeparator+ signNames[5] +commaSeparator+ signNames[8] + commaSeparator +signNames[11];
		}
		
		
		
		// Adds a space after each separator, so names read "A, B" instead of "A,B".
		mDPairs = mDPairs.replace(commaSeparator, commaSeparator+" ");
		
		return mDPairs;
	}

	public String getMatchingVerdict(int nakshatraId, int cmpNakshtraId){
		// Only nakshatras 0 to 6 have their own pairs; e.g. 0 with 1 returns yogaNames[3], and 0
		// with 9 returns yogaNames[2].
		if(nakshatraId ==0){
			if(cmpNakshtraId ==1){
				return yogaNames[3];
			}
			else if(cmpNakshtraId == 9 || cmpNakshtraId ==15 || 
						cmpNakshtraId==16 || cmpNakshtraId ==17 || cmpNakshtraId ==22){
				return yogaNames[2];
			}
			else if(cmpNakshtraId == 11 || cmpNakshtraId ==12 || cmpNakshtraId ==18 
								|| cmpNakshtraId ==20 || cmpNakshtraId ==21 || cmpNakshtraId ==25 || cmpNakshtraId ==26){
				return yogaNames[0];
			}
		}
		else if(nakshatraId ==1){
			if(cmpNakshtraId ==13){
				return yogaNames[3];
			}
			else if(cmpNakshtraId == 2 || cmpNakshtraId ==9 || 
						cmpNakshtraId==15 || cmpNakshtraId ==20 || cmpNakshtraId ==24){
				return yogaNames[2];
			}
			else if(cmpNakshtraId == 3 || cmpNakshtraId ==4 || cmpNakshtraId ==6 
								|| cmpNakshtraId ==14 || cmpNakshtraId ==21 ){
				return yogaNames[0];
			}
		}
		else if(nakshatraId ==2){
			if(cmpNakshtraId ==20){
				return yogaNames[3];
			}
			else if(cmpNakshtraId == 5 || cmpNakshtraId ==15 || 
						cmpNakshtraId==23 || cmpNakshtraId ==24){
				return yogaNames[2];
			}
			else if(cmpNakshtraId == 3 || cmpNakshtraId ==11 || cmpNakshtraId ==18 
								|| cmpNakshtraId ==25 ){
				return yogaNames[0];
			}
		}
		else if(nakshatraId ==3){
			if(cmpNakshtraId ==22){
				return yogaNames[3];
			}
			else if(cmpNakshtraId == 0 || cmpNakshtraId ==12 || 
						cmpNakshtraId==18 || cmpNakshtraId ==26){
				return yogaNames[2];
			}
			else if(cmpNakshtraId == 2 || cmpNakshtraId ==10 || cmpNakshtraId ==11 
								|| cmpNakshtraId ==19 || cmpNakshtraId ==20 || cmpNakshtraId ==24){
				return yogaNames[0];
			}
		}
		else if(nakshatraId ==4){
			if(cmpNakshtraId ==17){
				return yogaNames[3];
			}
			else if(cmpNakshtraId == 2 || cmpNakshtraId ==3 || 
						cmpNakshtraId==4 || cmpNakshtraId ==5|| cmpNakshtraId ==11 || cmpNakshtraId ==23){
				return yogaNames[2];
			}
			else if(cmpNakshtraId == 0 || cmpNakshtraId ==6 || cmpNakshtraId ==7 
							|| cmpNakshtraId ==9 || cmpNakshtraId ==14){
				return yogaNames[0];
			}
		}
		else if(nakshatraId ==5){
			if(cmpNakshtraId ==19){
				return yogaNames[3];
			}
			else if(cmpNakshtraId == 3 || cmpNakshtraId ==7 || 
						cmpNakshtraId==8 || cmpNakshtraId ==9|| cmpNakshtraId ==17 || cmpNakshtraId ==21){
				return yogaNames[2];
			}
			else if(cmpNakshtraId == 0 || cmpNakshtraId ==12 || cmpNakshtraId ==18 
							|| cmpNakshtraId ==26 ){
				return yogaNames[0];
			}
		}
		else if(nakshatraId ==6){
			if(cmpNakshtraId ==26){
				return yogaNames[3];
			}
			else if(cmpNakshtraId == 8 || cmpNakshtraId ==11 || 
						cmpNakshtraId==12 || cmpNakshtraId ==13|| cmpNakshtraId ==24){
				return yogaNames[2];
			}
			else if(cmpNakshtraId == 2 || cmpNakshtraId ==3 || cmpNakshtraId ==9 
							|| cmpNakshtraId ==14 || cmpNakshtraId ==23 ){
				return yogaNames[0];
			}
		}
		
		
		// Any first id above 6 and any pair not listed above gets yogaNames[1].
		return yogaNames[1];
	}
	
	/**
	 * Normalizes a degree to a value from 0 to 360.
	 */
	public double normalizeDegree(double degree) {
		// The range holds for inputs above -360: -10 gives 350, 370 gives 10.
		return (degree + 360) % 360;
	}
	
	public String getHeaderTitle(int menuItem ){
		String headerTitle = "";
		// Menu 1, 2 and 3 get fixed English titles; anything else gives an empty string.
		if(menuItem == 1)
			headerTitle = "HOROSCOPE";
		else if(menuItem == 2)
			headerTitle = "MARRIAGE MATCHING";
		else if(menuItem == 3)
			headerTitle = "PANCHANG";
		return headerTitle;
	}	

	/**
	 * Reads the city table of a data file (type as in openDatabase) in name order; places gets
	 * latitude, longitude and time zone of each, unless it is null.
	 */
	public void readCities(int type, List<String> names, List<double[]> places){
		// The folder name comes from the app_path string resource; a missing file leaves both
		// lists unchanged after openDatabase shows its message.
		SQLiteDatabase db = openDatabase(getString(R.string.app_path), type);
		if(db == null)
			return;
		// Rows come in name order, so entry i of names and entry i of places describe the same
		// city.
		Cursor cursor = db.rawQuery("SELECT name, latitude, longitude, timezone FROM city ORDER BY name", null);
		while(cursor.moveToNext()){
			names.add(cursor.getString(0));
			// Each entry holds latitude, longitude and time zone in that order, matching the
			// query's columns 1 to 3.
			if(places != null)
				places.add(new double[]{cursor.getDouble(1), cursor.getDouble(2), cursor.getDouble(3)});
		}
		// Cursor and database are closed here, so callers keep only the copied values.
		cursor.close();
		db.close();
	}

	/**
	 * Julian day (UT) of a local date; hours is the local time, timezone in hours east of
	 * Greenwich.
	 */
	public double getJulianDay(int year, int month, int day, double hours, double timezone){
		LnDate date = new LnDate();
		date.years = year;
		date.months = month;
		date.days = day;
		// The library gives the Julian day of the date; local time minus the zone is added as a
		// fraction of a day, so 10:30 in zone 5.5 adds 5/24, which is 05:00 UT.
		return JulianDay.ln_get_julian_day(date) + (hours - timezone) / 24.0;
	}

	// General precession in longitude since J2000, in degrees
	private double getPrecession(double jd){
		// Julian centuries since J2000.0 (JD 2451545.0); arcseconds are divided by 3600, so t =
		// 0.2 gives about 1005.86 arcseconds, 0.2794 degrees.
		double t = (jd - 2451545.0) / 36525.0;
		return (5029.0966 * t + 1.11113 * t * t) / 3600.0;
	}

	// Mean obliquity of the ecliptic, in radians
	private double getObliquity(double jd){
		double t = (jd - 2451545.0) / 36525.0;
		// Obliquity falls slowly from 23.4392911 degrees at J2000; t = 0.2 gives about 23.4367
		// degrees.
		return Math.toRadians(23.4392911 - 0.0130042 * t);
	}

	/**
	 * Ayanamsa of date: ayanamsaId 0 Lahiri, 1 Raman, 2 KP, 3 Sayan (tropical, so 0).
	 */
	public double getAyanamsa(double jd, int ayanamsaId){
		// Id 3 means tropical positions, so nothing is subtracted; ids other than 0 to 3 go out of
		// the array.
		if(ayanamsaId == 3)
			return 0;
		// A fixed value at J2000 plus precession since then; id 0 at t = 0.2 gives about 23.857 +
		// 0.279 = 24.136 degrees.
		return new double[]{23.857092, 22.41079, 23.76024}[ayanamsaId] + getPrecession(jd);
	}

	// Ascendant and MC (longitudes of date) from the mean sidereal time at the place
	private double[] getAngles(double jd, double latitude, double longitude){
		// Local sidereal angle in radians: sidereal hours times 15 plus the longitude in degrees,
		// which adds east longitudes.
		double ramc = Math.toRadians(SiderealTime.ln_get_mean_sidereal_time(jd) * 15 + longitude);
		double eps = getObliquity(jd);
		// Both angles come from atan2 and so lie from -180 to 180 degrees; callers normalize them.
		// At latitude 0 with this angle at 0 the Ascendant is 90 and the MC 0.
		double asc = Math.atan2(Math.cos(ramc), -(Math.sin(ramc) * Math.cos(eps) + Math.tan(Math.toRadians(latitude)) * Math.sin(eps)));
		double mc = Math.atan2(Math.sin(ramc), Math.cos(ramc) * Math.cos(eps));
		return new double[]{Math.toDegrees(asc), Math.toDegrees(mc)};
	}

	// Geocentric longitude (J2000 ecliptic) of a planet from both heliocentric positions
	private double getGeocentricLongitude(LnHelioPosn planet, LnHelioPosn earth){
		double l = Math.toRadians(planet.L), b = Math.toRadians(planet.B);
		double el = Math.toRadians(earth.L), eb = Math.toRadians(-earth.B);
		// Converts both heliocentric positions to rectangular x and y in AU and subtracts Earth's,
		// giving the planet's direction as seen from Earth.
		double x = planet.R * Math.cos(b) * Math.cos(l) - earth.R * Math.cos(eb) * Math.cos(el);
		double y = planet.R * Math.cos(b) * Math.sin(l) - earth.R * Math.cos(eb) * Math.sin(el);
		// atan2 gives -180 to 180 degrees; getPositions normalizes it later.
		return Math.toDegrees(Math.atan2(y, x));
	}

	/**
	 * Sidereal longitudes (0 to 360) at jd (UT) in planetNames order: Ascendant, Sun, Moon, Mars,
	 * Mercury, Jupiter, Venus, Saturn, Rahu (mean node), Ketu, Uranus, Neptune, Pluto.
	 */
	public double[] getPositions(double jd, double latitude, double longitude, double ayanamsa){
		double[] lng = new double[13];
		double precession = getPrecession(jd);
		LnHelioPosn earth = new LnHelioPosn(), planet = new LnHelioPosn();
		// Earth's heliocentric position is computed once and reused for the Sun and every planet
		// below.
		Earth.ln_get_earth_helio_coords(jd, earth);
		LnLnlatPosn moon = new LnLnlatPosn();
		Lunar.ln_get_lunar_ecl_coords(jd, moon, 0);
		// The Ascendant is tropical here; the ayanamsa is subtracted with everything else at the
		// end.
		lng[0] = getAngles(jd, latitude, longitude)[0];
		// The Sun seen from Earth lies opposite Earth seen from the Sun, hence the 180 degrees.
		lng[1] = earth.L + 180 + precession;
		lng[2] = moon.lng + precession;
		// Slots are indices into lng; the switch picks the library call for each, and the default
		// branch handles slot 12.
		int[] slots = {3, 4, 5, 6, 7, 10, 11, 12};
		for(int slot : slots){
			switch(slot){
				case 3: Mars.ln_get_mars_helio_coords(jd, planet); break;
				case 4: Mercury.ln_get_mercury_helio_coords(jd, planet); break;
				case 5: Jupiter.ln_get_jupiter_helio_coords(jd, planet); break;
				case 6: Venus.ln_get_venus_helio_coords(jd, planet); break;
				case 7: Saturn.ln_get_saturn_helio_coords(jd, planet); break;
				case 10: Uranus.ln_get_uranus_helio_coords(jd, planet); break;
				case 11: Neptune.ln_get_neptune_helio_coords(jd, planet); break;
				default: Pluto.ln_get_pluto_helio_coords(jd, planet);
			}
			// The same planet object is filled by each call and read right away, so reusing it is
			// fine for this loop.
			lng[slot] = getGeocentricLongitude(planet, earth) + precession;
		}
		// Rahu comes straight from the library's ascending node longitude, without the precession
		// added to the Sun and planets; Ketu is set exactly opposite.
		lng[8] = Lunar.ln_get_lunar_long_asc_node(jd);
		lng[9] = lng[8] + 180;
		for(int i = 0; i < 13; i++){
			// Double modulo keeps results from 0 up to but not including 360 even for negative
			// values, e.g. -34 becomes 326.
			lng[i] = ((lng[i] - ayanamsa) % 360 + 360) % 360;
		}
		return lng;
	}

	/**
	 * Sidereal Sripati bhava middles 1 to 12: the 1st is the Ascendant, the 10th the MC, the 4th
	 * and 7th their opposites, and the others trisect each quadrant.
	 */
	public double[] getHouseMiddles(double jd, double latitude, double longitude, double ayanamsa){
		double[] angles = getAngles(jd, latitude, longitude);
		double[] middles = new double[12];
		// The 1st and 10th middles are the tropical Ascendant and MC minus the ayanamsa.
		middles[0] = angles[0] - ayanamsa;
		middles[9] = angles[1] - ayanamsa;
		// The 7th and 4th are set exactly opposite before the loop, since each quadrant needs both
		// of its ends.
		middles[6] = middles[0] + 180;
		middles[3] = middles[9] + 180;
		for(int q = 0; q < 12; q += 3){
			// Arc measured forward from middles[q] to the next angle, wrapped into 0..360.
			// Example: Ascendant 10, MC 290 fills 43.33 and 76.67 in the first quadrant (arc 100)
			// and 316.67 and 343.33 in the last (arc 80).
			double arc = ((middles[(q + 3) % 12] - middles[q]) % 360 + 360) % 360;
			middles[q + 1] = middles[q] + arc / 3;
			middles[q + 2] = middles[q] + arc * 2 / 3;
		}
		for(int i = 0; i < 12; i++){
			// Values built by adding 180 or arc shares can pass 360 or stay negative, so all
			// twelve are wrapped at the end.
			middles[i] = (middles[i] % 360 + 360) % 360;
		}
		return middles;
	}

	// Altitude of the Sun or the Moon above its rising horizon, in degrees
	private double getAltitude(double jd, double latitude, double longitude, boolean moon){
		// The Sun's latitude is taken as 0; -0.8333 degrees is the standard altitude used for
		// sunrise and sunset.
		double lng, lat = 0, horizon = -0.8333;
		if(moon){
			LnLnlatPosn posn = new LnLnlatPosn();
			Lunar.ln_get_lunar_ecl_coords(jd, posn, 0);
			lng = posn.lng;
			lat = Math.toRadians(posn.lat);
			// Lunar parallax from Earth's equatorial radius over the distance in kilometres; the
			// Moon's standard altitude is 0.7275 times that parallax minus 34 arcminutes.
			horizon = 0.7275 * Math.toDegrees(Math.asin(6378.14 / Lunar.ln_get_lunar_earth_dist(jd))) - 0.5667;
		}
		else{
			LnHelioPosn earth = new LnHelioPosn();
			Earth.ln_get_earth_helio_coords(jd, earth);
			// The Sun's geocentric longitude is Earth's heliocentric longitude plus 180, as in
			// getPositions.
			lng = earth.L + 180;
		}
		lng = Math.toRadians(lng + getPrecession(jd));
		double eps = getObliquity(jd);
		// Ecliptic to equatorial conversion with the obliquity of date; atan2 keeps the right
		// ascension in the right quadrant.
		double ra = Math.atan2(Math.sin(lng) * Math.cos(eps) - Math.tan(lat) * Math.sin(eps), Math.cos(lng));
		double dec = Math.asin(Math.sin(lat) * Math.cos(eps) + Math.cos(lat) * Math.sin(eps) * Math.sin(lng));
		// Hour angle is local sidereal angle minus right ascension, with longitude added as in
		// getAngles.
		double hourAngle = Math.toRadians(SiderealTime.ln_get_mean_sidereal_time(jd) * 15 + longitude) - ra;
		double phi = Math.toRadians(latitude);
		// Subtracting the standard altitude makes zero the rise or set point, so getRiseSetHours
		// only has to watch the sign.
		return Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(hourAngle))) - horizon;
	}

	/**
	 * Local hours after midnight (midnightJd, UT) of the first rise or set of the Sun or the Moon;
	 * over 24 is the next day. Hour steps find it and halving narrows it; 0 when none in two days.
	 */
	public double getRiseSetHours(double midnightJd, double latitude, double longitude, boolean moon, boolean rise){
		// Samples the altitude once an hour for 48 hours; if midnightJd is local midnight in UT,
		// the result reads as local clock hours.
		double previous = getAltitude(midnightJd, latitude, longitude, moon);
		for(int hour = 1; hour <= 48; hour++){
			double altitude = getAltitude(midnightJd + hour / 24.0, latitude, longitude, moon);
			// A rise is a step from below zero to zero or above; a set is the reverse, and the
			// first such step ends the scan.
			if(rise ? (previous < 0 && altitude >= 0) : (previous >= 0 && altitude < 0)){
				double low = hour - 1, high = hour;
				// Twenty halvings shrink the one-hour bracket to about 0.0034 seconds; the half
				// still on the starting side of the crossing becomes the new bracket.
				for(int i = 0; i < 20; i++){
					double middle = (low + high) / 2;
					if((getAltitude(midnightJd + middle / 24.0, latitude, longitude, moon) >= 0) == rise)
						high = middle;
					else
						low = middle;
				}
				// Returns the middle of the final bracket; values over 24 fall on the next day,
				// which formatTime12h marks with "+".
				return (low + high) / 2;
			}
			previous = altitude;
		}
		// No crossing within 48 hours, as near the poles, returns 0, the same value as an event
		// exactly at midnight.
		return 0;
	}
	
}
