/*
 * Shows a two-column table of values derived from one person's birth data, using names, birth
 * strings and a longitude array passed in the launching intent's extras. onCreate reads those
 * extras, sizes the gender buttons and styles the row of section buttons, then calls
 * populateDetails. populateDetails computes each row from the longitudes and hands the rows to
 * setupAdapters, which binds them to the two ListViews. The boy and girl buttons change
 * selectedGender and rebuild the table. Each exit finishes the screen with a code in the "result"
 * extra, so the launching activity decides where to go next.
 */
package ace.astrosoft_telugu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class otherdetailsactivity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener {
	
	private String[] names;
	private String[] details;
	/**
	 * Longitudes in degrees, 13 per person: populateDetails reads person n's block from index 13*n
	 * and uses offsets 0, 1 and 2 of it.
	 */
	private double[] positions;
	private TextView headerText;
	private ListView detailsList;
	private ListView headerList;
	/**
	 * Picks the person in names, details and positions: 0 or 1 selects one. It is set to 2 after
	 * the first fill, so neither gender button's early return can skip the first tap.
	 */
	private int selectedGender;
	/**
	 * Main menu number from the extras. Value 2 keeps the gender row visible, and openMenu
	 * compares against it to decide whether leaving changes menu.
	 */
	private int mainMenu;
	/**
	 * Navigation counter carried between screens in the "mnucnt" extra; nextMenu increments it
	 * before handing it back.
	 */
	private int menuCount;
	private LinearLayout optionsLayout;
	private TextView genderHeader;
	private Button boyButton;
	private Button girlButton;
	private HorizontalScrollView scrollView;
	private Button mainDetailsButton, chartButton, planetPositionButton, bhavaButton, dasaButton, vargaButton, avTableButton, avChartButton, shadbalButton, kpsysButton, otherDetailsButton, predictButton;
	private int year;
	/**
	 * Set from the "register" extra: when true the banner is hidden, otherwise optionsLayout is
	 * made visible.
	 */
	boolean registered;
	private LinearLayout genderLayout;
	private Banner banner;
	/**
	 * Used here only for labels, lookup tables and formatting. Its textSizeIndex comes from
	 * "deffonts", and loadStrings is called in onCreate before any label is read.
	 */
	private AstroBaseActivity helper;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otherdetails);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The extras are read without a null check here, and they are written to again on every
		// exit path.
		extras = getIntent().getExtras();
helper = new AstroBaseActivity(){ };
		helper.textSizeIndex = extras.getInt("deffonts");
		year = extras.getInt("setyear");
		
		registered=extras.getBoolean("register");
		optionsLayout=findViewById(R.id.llODOpt);
		if(registered){
			banner = findViewById(R.id.startAppBannerod);
	        banner.hideBanner();
		}
		else{
			optionsLayout.setVisibility(View.VISIBLE);
		}
		helper.loadStrings(getAssets());
		
		names = extras.getStringArray("hnam");
		
		details = extras.getStringArray("bdtl");
		positions = extras.getDoubleArray("position");
		mainMenu = extras.getInt("mainmenu");
		menuCount = extras.getInt("mnucnt");
		
		boyButton = findViewById(R.id.btnODBoy);
		girlButton = findViewById(R.id.btnODGirl);
		genderLayout=findViewById(R.id.LLODgender);
		genderHeader = findViewById(R.id.txtODGHeader);

		headerText = findViewById(R.id.txtODHead);
		scrollView = findViewById(R.id.hsvHRS);
		
		// This title shows only until populateDetails, called below, replaces it with the person's
		// name and birth time.
		headerText.setText(helper.getHeaderTitle(mainMenu));
		genderHeader.setText(helper.matchingDetailsLabel);
		helper.applyTypeface(genderHeader);
		
		detailsList = findViewById(R.id.lstOD);
		headerList = findViewById(R.id.lstODHdr);
		headerList.setEnabled(false);
		headerList.setFocusable(false);
		
		// Both branches fill the table, and only menus other than 2 hide the gender row.
		// selectedGender still holds its default 0 at this point, so the first person's data is
		// shown.
		if (mainMenu == 2) {
			populateDetails();
		} else {
			genderLayout.setVisibility(View.GONE);
			populateDetails();
		}
		selectedGender = 2;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Each gender button is two fifths of the screen wide, with height set to 3/17 of that
		// width. A 1080-pixel screen gives 432 by 76 pixels (1296/17, truncated).
		int width = metrics.widthPixels * 2 / 5;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5,5);
		params.height = width * 3 / 17;
		params.width = width;
		params.leftMargin = 5;
		boyButton.setLayoutParams(params);
		girlButton.setLayoutParams(params);
		
		
		mainDetailsButton = findViewById(R.id.btnHRSmaindtls);
		chartButton = findViewById(R.id.btnHRSchart);
		planetPositionButton = findViewById(R.id.btnHRSplntpos);
		bhavaButton = findViewById(R.id.btnHRSbhavdtls);
		dasaButton = findViewById(R.id.btnHRSdasadtls);
		vargaButton = findViewById(R.id.btnHRSvargadtls);
		avTableButton = findViewById(R.id.btnHRSastaktable);
		avChartButton = findViewById(R.id.btnHRSastakchart);
		shadbalButton =findViewById(R.id.btnHRSshadphal);
		kpsysButton = findViewById(R.id.btnHRSkpsys);
		otherDetailsButton = findViewById(R.id.btnHRSotherdtls);
		predictButton = findViewById(R.id.btnHRSpredict);
		
		Typeface typeface = Typeface.createFromAsset(getAssets(), "gautami.ttf");
		mainDetailsButton.setTypeface(typeface);
		chartButton.setTypeface(typeface);
		planetPositionButton.setTypeface(typeface);
		bhavaButton.setTypeface(typeface);
		dasaButton.setTypeface(typeface);
		vargaButton.setTypeface(typeface);
		avTableButton.setTypeface(typeface);
		avChartButton.setTypeface(typeface);
		shadbalButton.setTypeface(typeface);
		kpsysButton.setTypeface(typeface);
		otherDetailsButton.setTypeface(typeface);
		predictButton.setTypeface(typeface);
		
		// Marks this screen's own button in the section row; onWindowFocusChanged scrolls it into
		// view.
		otherDetailsButton.setBackgroundColor(Color.LTGRAY);
		
		DrawerLayout drawer = findViewById(R.id.ODDrawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
				toolbar, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		if ((drawer != null)){
			drawer.setDrawerListener(toggle);
		}
		toggle.syncState();
		
		NavigationView navigationView = findViewById(R.id.ODNav_view);
		if ((navigationView != null)) {
			navigationView.setNavigationItemSelectedListener(this);
		}
		// Keeps the display awake while this activity is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
	}
	/**
	 * Launch extras, also modified and reused as the outgoing extras for every screen started from
	 * here.
	 */
	public Bundle extras;

	@Override
	public void onBackPressed() {
		finish();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}



	/**
	 * Pixel widths for the three cells plus a trailing 1. setupAdapters sets them, and both
	 * adapters read them on each getView.
	 */
	int[] columnWidths;
	/**
	 * Body rows. Each map uses the keys detail, data0 and data1, matching the adapter's from
	 * array.
	 */
	ArrayList<HashMap<String, String>> detailRows;
	ArrayList<HashMap<String, String>> dataRows;
	SimpleAdapter adapter;

	/**
	 * Returns true without acting, so options menu items have no effect.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}
	/**
	 * Home and exit store a flag in the AstroPref preferences and finish. Horoscope, matching and
	 * panchang go through openMenu. Transit and settings start their own screen and finish with
	 * result 112. After any branch the drawer is closed if it exists.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {

		int id = item.getItemId();
		
		// This check stands outside the else-if chain below, so after finish it still falls
		// through to closing the drawer.
		if (id == R.id.nav_first) {
			SharedPreferences defPrefs = getApplicationContext()
					.getSharedPreferences("AstroPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = defPrefs.edit();
			editor.putString("gohome", "1");
			// commit returns only after the write completes, so the flag is stored before finish
			// runs.
			editor.commit();
			finish();
		}
		if (id == R.id.nav_horos) {
			openMenu(1);
		} else if (id == R.id.nav_mmatch) {
			openMenu(2);
		} else if (id == R.id.nav_panchang) {
			openMenu(3);
		} else if (id == R.id.nav_transit) {
			Intent nextScreen = new Intent(getBaseContext(),
					transitactivity.class);
			// The updated extras go to the next screen. Result 112 then tells this screen's caller
			// that the flow has moved on.
			extras.putInt("mnucnt", menuCount);
			nextScreen.putExtras(extras);
			startActivityForResult(nextScreen, 101);
			Intent returnIntent = getIntent();
			returnIntent.putExtra("result", 112);

			setResult(RESULT_OK, returnIntent);
			finish();
		} else if (id == R.id.nav_setting) {
			Intent nextScreen = new Intent(getBaseContext(),
					mainsettingsactivity.class);
			extras.putInt("mnucnt", menuCount);
			nextScreen.putExtras(extras);
			startActivityForResult(nextScreen, 101);
			Intent returnIntent = getIntent();
			returnIntent.putExtra("result", 112);
			setResult(RESULT_OK, returnIntent);
			finish();
		}
		else if (id == R.id.nav_exit) {
			SharedPreferences defPrefs = getApplicationContext()
					.getSharedPreferences("AstroPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = defPrefs.edit();
			editor.putString("finish", "1");
			editor.commit();
			finish();
		}
		
		DrawerLayout drawer = findViewById(R.id.ODDrawer_layout);
		if ((drawer != null)){
			drawer.closeDrawer(GravityCompat.START);
		}
		return true;
	}
	
	/**
	 * For a different main menu, this writes mnu into the shared extras, starts birthactivity and
	 * reports 112. Choosing the menu already open reports 111 instead. Either way this screen
	 * finishes.
	 */
	public void openMenu(int mnu) {
		if (mainMenu != mnu) {
			Intent nextScreen = new Intent(getBaseContext(), birthactivity.class);
			extras.putInt("mainmenu", mnu);
			extras.putInt("mnucnt", menuCount);
			nextScreen.putExtras(extras);
			startActivityForResult(nextScreen, 102);
			Intent returnIntent = getIntent();
			returnIntent.putExtra("result", 112);
			setResult(RESULT_OK, returnIntent);
			finish();
		} else {
			Intent returnIntent = getIntent();
			returnIntent.putExtra("result", 111);
			setResult(RESULT_OK, returnIntent);
			finish();
		}
	}
	
	/**
	 * Skips the rebuild when the boy's data is already shown. Because onCreate leaves
	 * selectedGender at 2, the first tap always rebuilds.
	 */
	public void boydetails(View v) {
		if (selectedGender == 0)
			return;
		genderHeader.setVisibility(View.VISIBLE);
		genderHeader.setText(helper.boyDetailsLabel);
		
		selectedGender = 0;
		populateDetails();
	}

	public void girldetails(View v) {
		if (selectedGender == 1)
			return;
		genderHeader.setVisibility(View.VISIBLE);
		genderHeader.setText(helper.girlDetailsLabel);
		
		selectedGender = 1;
		populateDetails();
	}
	
	/**
	 * Rebuilds every row for the person at selectedGender. It parses the birth date and time,
	 * derives each value from that person's longitudes, then binds the rows through setupAdapters.
	 * details[selectedGender] must split on ! into at least six fields, or the indexing throws.
	 */
	public void populateDetails() {

		int planetIndex = 13 * selectedGender;

		String[] birthdetail = details[selectedGender].split("!");

		String birthdate = birthdetail[0] + "-" + birthdetail[1] + "-"
				+ birthdetail[2];
		String birthTime = birthdetail[3] + ":" + birthdetail[4] + " "
				+ birthdetail[5];

		// Fields 0 to 5 are day, month name, year, hour, minute and AM/PM, for example 05-Jan-1990
		// 07:30 PM. Locale.US keeps the month and AM/PM text in English.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa",Locale.US);
		Date birthdateTime = new Date();
		try {
			birthdateTime = df.parse(birthdate +" "+ birthTime);
		} catch (ParseException e) {
			// keep the current date when the birth details cannot be parsed
		}
		String personName = names[selectedGender] + " "
				+ df.format(birthdateTime);
		headerText.setText(personName);

		Calendar birthDate =GregorianCalendar.getInstance();
		birthDate.setTime(birthdateTime);

		// The header list gets one fixed row of column titles; data0 stays empty because it is the
		// separator column.
		dataRows = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> item0 = new HashMap<String, String>();
		item0.put("detail", " Details");
		item0.put("data0", "");
		item0.put("data1", " Data");
		dataRows.add(item0);

		detailRows = new ArrayList<HashMap<String, String>>();

		// Calendar numbers Sunday as 1, so day runs from 0 for Sunday to 6 for Saturday.
		int day = birthDate.get(Calendar.DAY_OF_WEEK) - 1;
		// 0.075 is 27/360, so a longitude from 0 to under 360 becomes an index from 0 to 26; 100
		// degrees gives 7.5, truncated to 7. The nakshatraNames lookups below use the same
		// scaling.
		int dayAmirthathiyogaValue = (int) (0.075 * positions[2 + planetIndex]);

		HashMap<String, String> item = new HashMap<String, String>();
		item.put("detail", helper.amirthathiyogaLabel);
		item.put("data0", " :");
		
		item.put("data1",helper.getMatchingVerdict(day, dayAmirthathiyogaValue));
		detailRows.add(item);

		// Indexed by values from helper.signLordIndexTable, which must therefore lie from 0 to 7.
		int[] weekdayPlanetInLagna = new int[] { 0, 30, 16, 6, 8, 10, 12, 1 };
		// Adds 270, wraps to under 360, divides by 30 and subtracts one, giving −1 to under 11;
		// negatives become 11. For example, 45 gives 315/30 − 1 = 9.5, cast to 9, and 100 gives
		// 10/30 − 1 ≈ −0.67, replaced by 11.
		double lagnaSignIndex = ((positions[planetIndex] + 270) % 360) / 30 - 1;
		if (lagnaSignIndex < 0)
			lagnaSignIndex = 11;
		int lagnaPlanetIndex = weekdayPlanetInLagna[helper.signLordIndexTable[(int) lagnaSignIndex]];
		// Indu lagna
		double moonSignIndex = ((positions[2 + planetIndex] + 270) % 360)
				/ 30 - 1;
		if (moonSignIndex < 0)
			moonSignIndex = 11;
		int moonPlanetStartPos = weekdayPlanetInLagna[helper.signLordIndexTable[(int) moonSignIndex]];
		// Adds both table values, subtracts one, adds the whole 30-degree signs of offset 2, then
		// wraps to 0–11 for signNames. With table values 30 and 16 and offset 2 at 100 degrees: 30
		// + 16 − 1 + 3 = 48, and 48 % 12 = 0.
		int induLagnaPosition = (lagnaPlanetIndex + moonPlanetStartPos - 1 + (int) (positions[2 + planetIndex] / 30)) % 12;

		item = new HashMap<String, String>();
		item.put("detail",helper.induLagnaLabel);
		item.put("data0", " :");
		item.put("data1", helper.signNames[induLagnaPosition]);
		detailRows.add(item);

		// Angle from offset 1 forward to offset 2, wrapped into 0–360 and then cut into 12-degree
		// steps, which gives 0 to 29 for getManglikPairs. Values 50 and 200 give 150/12 = 12.5,
		// truncated to 12.
		double manglikPlace = positions[2 + planetIndex] - positions[1 + planetIndex];
		if (manglikPlace < 0) {
			manglikPlace = manglikPlace + 360;
		}
		
		manglikPlace = manglikPlace / 12;
		manglikPlace = (int) manglikPlace;
		
		item = new HashMap<String, String>();
		item.put("detail", helper.vishaSoonyaRasisLabel);
		item.put("data0", " :");
		item.put("data1", helper.getManglikPairs((int) manglikPlace));
		detailRows.add(item);
		
		item = new HashMap<String, String>();
		item.put("detail", helper.vainasikaLabel + " "+ helper.naksakthraLabel);
		item.put("data0", " :");
		double vainasikaStarDegree = (positions[2 + planetIndex]);
		// Adds 280 and subtracts 360 until the value is below 360. Offset 2 at 100 gives 380, then
		// 20, and 20 × 0.075 = 1.5 selects index 1.
		vainasikaStarDegree = vainasikaStarDegree + 280;
		while (true) {
			if (vainasikaStarDegree < 360)
				break;
			vainasikaStarDegree = vainasikaStarDegree - 360;
		}
		vainasikaStarDegree = vainasikaStarDegree * 0.075;
		item.put("data1", helper.nakshatraNames[(int) vainasikaStarDegree]);
		detailRows.add(item);
		
		item = new HashMap<String, String>();
		item.put("detail", helper.vainasikaLabel+" "+helper.starPadaLabel);
		item.put("data0", " :");
		// Same idea with a 290-degree shift reduced by normalizeDegree; getNavamsaPada is passed
		// the unreduced sum.
		double vainasikaPadaDegree = helper.normalizeDegree(positions[2 + planetIndex] + 290);
		vainasikaPadaDegree = vainasikaPadaDegree * 0.075;
		item.put("data1",helper.nakshatraNames[(int) vainasikaPadaDegree] + helper.dashSeparator + helper.getNavamsaPada(positions[2+planetIndex]+290));
		detailRows.add(item);
		
		
		// Sum of offsets 1 and 2 plus 93.333…, reduced by normalizeDegree. The star, planet and
		// duplicate rows below all derive from this single value.
		double yogaPointDegree =helper.normalizeDegree(positions[1 + planetIndex]+positions[2+planetIndex]+93.33333333333333);
		item = new HashMap<String, String>();
		item.put("detail", helper.yogiPointLabel);
		item.put("data0", " :");
		item.put("data1", " "+ helper.formatDegree(yogaPointDegree, true));
		detailRows.add(item);
		
		double yogiStar = yogaPointDegree * 0.075;
		item = new HashMap<String, String>();
		item.put("detail", helper.yogiStarLabel);
		item.put("data0", " :");
		item.put("data1", helper.nakshatraNames[(int) yogiStar]);
		detailRows.add(item);
		
		item = new HashMap<String, String>();
		item.put("detail", helper.yogiPlanetLabel);
		item.put("data0", " :");
		item.put("data1", helper.getNakshatraLord(yogaPointDegree));
		detailRows.add(item);

		item = new HashMap<String, String>();
		item.put("detail", helper.duplicateYogiLabel);
		item.put("data0", " :");
		item.put("data1", helper.getSignLordName(yogaPointDegree, false));
		detailRows.add(item);
		
		// Same sum with 280 added in place of 93.333…; it feeds the three rows that follow.
		double avayogaPointDegree = helper.normalizeDegree(positions[1 + planetIndex] +positions[2 + planetIndex]+ 280.0);
		item = new HashMap<String, String>();
		item.put("detail", helper.avayogiPointLabel);
		item.put("data0", " :");
		item.put("data1", " "+helper.formatDegree(avayogaPointDegree, true));
		detailRows.add(item);
		
		item = new HashMap<String, String>();
		item.put("detail", helper.avayogiStarLabel);
		item.put("data0", " :");
		item.put("data1",	helper.nakshatraNames[(int) (avayogaPointDegree * 0.075)]);
		detailRows.add(item);
		
		item = new HashMap<String, String>();
		item.put("detail", helper.avayogiPlanetLabel);
		item.put("data0", " :");
		item.put("data1", helper.getNakshatraLord(avayogaPointDegree));
		detailRows.add(item);
		
		setupAdapters(2);
	}
	
	/**
	 * Binds detailRows to detailsList and dataRows to headerList with the same cell ids. Column
	 * widths scale from the "screenw" extra against a 400-pixel base: 800 gives ratio 2 and widths
	 * 390, 30 and 350. The adapter field ends up holding the header adapter.
	 */
	private void setupAdapters(int menuNo) {
		
		int screenWidth = extras.getInt("screenw");
		double ratio = screenWidth / 400.0;

		String[] from = new String[] { "detail", "data0", "data1" };
		int[] to = new int[] { R.id.DETAIL_CELL, R.id.DATAdtl0_CELL, R.id.DATAdtl1_CELL };

		columnWidths = new int[] { (int) (195 * ratio),(int) (15 * ratio), (int) (175 * ratio), 1 };
		adapter = new SimpleAdapter(this, detailRows, R.layout.rowdetails, from,
				to) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				helper.applyTextStyles(columnWidths, (ViewGroup) v);
				// Odd positions get a blue tint and even positions a yellow one, so body rows
				// alternate.
				if ((position % 2) == 1) {
					v.setBackgroundColor(Color.rgb(184, 204, 228));
				} else {
					v.setBackgroundColor(Color.rgb(255, 235, 156));
				}
				return v;
			}
			@Override
			public View getDropDownView(int position, View convertView,	ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				helper.applyTextStyles(columnWidths, (ViewGroup) v);
				return v;
			}
		};
		detailsList.setAdapter(adapter);

		adapter = new SimpleAdapter(this, dataRows, R.layout.rowdetails, from,
				to) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				helper.applyTextStyles(columnWidths, (ViewGroup) v);
				return v;
			}
			@Override
			public View getDropDownView(int position, View convertView,	ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				helper.applyTextStyles(columnWidths, (ViewGroup) v);
				return v;
			}
		};
		headerList.setAdapter(adapter);
	}

	/**
	 * Passes results 111, 112 and 113 from child screens back to this screen's caller, then
	 * finishes. Other results and cancellations leave this screen open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			int result = data.getIntExtra("result", 0);
			if ((result == 111) || (result == 112) || (result == 113)) {
				Intent returnIntent = getIntent();
				returnIntent.putExtra("result", result);
				setResult(RESULT_OK, returnIntent);
				finish();
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Scrolls the section-button row so otherDetailsButton sits about 100 pixels from the left
		// edge, each time focus changes.
		scrollView.scrollTo(otherDetailsButton.getLeft() - 100, 0);
	}

	public void details(View v) {
		nextMenu(1);
	}

	public void chart(View v) {
		nextMenu(2);
	}

	public void planetposition(View v) {
		nextMenu(3);
	}

	public void bhava(View v) {
		nextMenu(4);
	}

	public void varga(View v) {
		nextMenu(5);
	}

	public void avtable(View v) {
		nextMenu(6);
	}

	public void avchart(View v) {
		nextMenu(7);
	}

	public void dasa(View v) {
		nextMenu(8);
	}

	public void shadbal(View v) {
		nextMenu(9);
	}

	public void kpsys(View v) {
		nextMenu(10);
	}

	/**
	 * Does nothing, because this is the current screen; the numbers sent by the other buttons skip
	 * 11.
	 */
	public void otherdtl(View v) {
	}

	public void predict(View v) {
		nextMenu(12);
	}

	/**
	 * Returns control to the caller instead of opening the section itself. It finishes with result
	 * 114, the chosen id in mnuid and the incremented count in mnucnt, along with all launch
	 * extras. Every caller here passes a positive id.
	 */
	private void nextMenu(int menuId) {
		menuCount++;
		if (menuId > 0) {
			Intent returnIntent = new Intent();
			returnIntent.putExtras(extras);
			returnIntent.putExtra("mnucnt", menuCount);
			returnIntent.putExtra("mnuid", menuId);
			returnIntent.putExtra("result", 114);
			setResult(RESULT_OK, returnIntent);
			finish();
		}
	}
}
