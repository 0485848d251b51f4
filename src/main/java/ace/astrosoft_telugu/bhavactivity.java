/*
 * Shows a twelve-row house table for one of two people, built from birth data and degree arrays
 * passed in the launching intent's extras, and hands navigation back to the caller through
 * activity results. onCreate reads the extras, sets up the gender toggle, fonts, banner and
 * drawer, then calls refreshTables, which fills a one-row header list and a twelve-row body list.
 * The boy and girl handlers change selectedGender and rebuild both lists. Section buttons, drawer
 * items and onActivityResult all end by finishing with a "result" extra that the calling activity
 * reads.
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
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class bhavactivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {

	/**
	 * One '!'-separated string per person, indexed by selectedGender; refreshTables reads fields
	 * 0-2 as day, month abbreviation and year, and fields 3-5 as hour, minute and AM/PM.
	 */
	private String[] birthDetails;
	/**
	 * Anonymous subclass that is never shown; it is used only for its loaded label strings, sign
	 * and planet names and formatting helpers.
	 */
	private AstroBaseActivity helper;
	public Bundle extras;
	/**
	 * mainMenu picks the section (1 and 3 hide the gender toggle, 2 shows it); selectedGender is 0
	 * or 1 and selects the person; menuCount is carried forward in every intent this activity
	 * sends.
	 */
	private int mainMenu, defaultPlanetCount, selectedGender, setYear, menuCount;
	/**
	 * Each array holds 13 slots per person, so person 0 uses indices 0-12 and person 1 uses 13-25;
	 * values are longitudes in degrees, and dividing by 30 gives the sign index.
	 */
	private double[] bhavCusps,houseMiddles,planetPositions;
	private boolean isRegistered;
	private String[] names;
	private TextView headingView, genderHeader;

	private Button boyButton, girlButton;

	private LinearLayout optionsLayout,genderLayout ;
	private Banner adBanner;
	private ListView headerListView, bhavListView;
	private HorizontalScrollView headerScroll;
    /**
     * Shared by all four adapter callbacks so header and body cells get identical widths and line
     * up.
     */
    int[] columnWidths;
	private Button mainDetailsButton, chartButton, planetPositionButton, bhavDetailsButton, dasaButton, vargaButton;
    private Button astakTableButton,astakChartButton,shadbalButton,kpsysButton,otherDetailsButton, predictButton;

	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_bhav);
		extras = getIntent().getExtras();

        Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		names=extras.getStringArray("hnam");
		birthDetails = extras.getStringArray("bdtl");
		mainMenu=extras.getInt("mainmenu");
		menuCount=extras.getInt("mnucnt");
		defaultPlanetCount=extras.getInt("defplnt");
		// textSizeIndex is set before loadStrings so the helper has the chosen font size before
		// any text is styled.
		helper=new AstroBaseActivity() {};
		helper.textSizeIndex=extras.getInt("deffonts");
		helper.loadStrings(getAssets());
		setYear=extras.getInt("setyear");
		isRegistered = extras.getBoolean("register");

		optionsLayout = findViewById(R.id.llBDOpt);

		// Registered users get the banner hidden; others get the options layout made visible.
		if (isRegistered)   {
			adBanner = findViewById(R.id.startAppBannerbd);
			adBanner.hideBanner();
		} else {
			optionsLayout.setVisibility(LinearLayout.VISIBLE);
		}

		headingView = findViewById(R.id.txtBDHead);
		genderHeader=findViewById(R.id.txtBDGHeader);
		boyButton = findViewById(R.id.btnBDBoy);
		girlButton = findViewById(R.id.btnBDGirl);
		genderLayout = findViewById(R.id.LLBDgender);
		bhavListView = findViewById(R.id.lstBD);
		headerListView=findViewById(R.id.lstBDHdr);
		headerScroll=findViewById(R.id.hsvHRS);

		// The header list only shows column titles, so it is kept from taking touches or focus.
		headerListView.setEnabled(false);
		headerListView.setFocusable(false);

		planetPositions=extras.getDoubleArray("position");
		houseMiddles=extras.getDoubleArray("housecusp");
		bhavCusps=extras.getDoubleArray("bhav");

		// Only section 2 compares two people, so the toggle is hidden for sections 1 and 3.
		if (mainMenu == 1 || mainMenu  == 3) {
			genderLayout.setVisibility(LinearLayout.GONE);  //applies to horoscope details and panchang details
        } else  if (mainMenu == 2) {
			genderHeader.setText(helper.boyDetailsLabel);
		}

		helper.applyTypeface(genderHeader);
		// Starting at 0 shows the first person's data, and boybhav's early return depends on this
		// initial value.
		selectedGender=0;
		refreshTables();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Buttons are two fifths of the screen width wide and 3/17 of that tall; for a
		// 1080-pixel-wide screen that is 432 by 76 pixels.
		int height = displayMetrics.widthPixels*2/5;
		// The 5 by 5 size is only a placeholder; height and width are overwritten on the next
		// lines.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(5, 5) ;
		params.height=height*3/17;
		params.width=height;
		params.leftMargin=5;

		boyButton.setLayoutParams(params);
		girlButton.setLayoutParams(params);

		mainDetailsButton = findViewById(R.id.btnHRSmaindtls);
		chartButton = findViewById(R.id.btnHRSchart);
		planetPositionButton = findViewById(R.id.btnHRSplntpos);
		bhavDetailsButton = findViewById(R.id.btnHRSbhavdtls);
		dasaButton = findViewById(R.id.btnHRSdasadtls);
		vargaButton = findViewById(R.id.btnHRSvargadtls);
        astakTableButton = findViewById(R.id.btnHRSastaktable);
        astakChartButton = findViewById(R.id.btnHRSastakchart);
        shadbalButton = findViewById(R.id.btnHRSshadphal);
        kpsysButton = findViewById(R.id.btnHRSkpsys);
        otherDetailsButton = findViewById(R.id.btnHRSotherdtls);
        predictButton = findViewById(R.id.btnHRSpredict);


		// Grey marks the button for the section currently shown.
		bhavDetailsButton.setBackgroundColor(Color.LTGRAY);
		Typeface font = Typeface.createFromAsset(getAssets(), "gautami.ttf");
		mainDetailsButton.setTypeface(font);
		chartButton.setTypeface(font);
		planetPositionButton.setTypeface(font);
		bhavDetailsButton.setTypeface(font);
		dasaButton.setTypeface(font);
		vargaButton.setTypeface(font);
        astakTableButton.setTypeface(font);
        astakChartButton.setTypeface(font);
        shadbalButton.setTypeface(font);
        kpsysButton.setTypeface(font);
        otherDetailsButton.setTypeface(font);
        predictButton.setTypeface(font);

        DrawerLayout drawer = findViewById(R.id.BDDrawer_layout);
        ActionBarDrawerToggle bdtoggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if (drawer != null) {drawer.setDrawerListener(bdtoggle);}
        bdtoggle.syncState();

        NavigationView navView=findViewById(R.id.BDNav_view);
        if (navView != null) {navView.setNavigationItemSelectedListener(this);}
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // keep the screen on
	}

    @Override
    public void onBackPressed() {
      finish();
     }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every option item is reported as handled, with no action taken.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The "gohome" flag is committed synchronously before finishing so it is already stored
        // when the previous activity resumes and reads it.
        if (id==R.id.nav_first) {
            SharedPreferences prefs =  getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gohome", "1");
            editor.commit();
            finish();
        }


        if (id == R.id.nav_horos) {
            switchMenu(1);
        } else if (id == R.id.nav_mmatch) {
            switchMenu(2);
        } else if (id == R.id.nav_panchang) {
            switchMenu(3);
        } else if (id == R.id.nav_transit) {
                // Starts the transit screen with the current extras, then finishes this one with
                // result 112 instead of waiting for the transit screen to return.
                Intent redirect = new Intent(getBaseContext(), transitactivity.class);
                extras.putInt("mnucnt", menuCount);
                redirect.putExtras(extras);
                startActivityForResult(redirect, 101);
                Intent intent = getIntent();
                intent.putExtra("result", 112);
                setResult(RESULT_OK, intent);
                finish();
        } else if (id == R.id.nav_setting) {
            Intent redirect = new Intent(getBaseContext(), mainsettingsactivity.class);
			extras.putInt("mnucnt", menuCount);
            redirect.putExtras(extras);
            startActivityForResult(redirect, 101);
			Intent intent = getIntent();
			intent.putExtra("result", 112);
			setResult(RESULT_OK, intent);
			finish();
        } else if (id == R.id.nav_exit) {
            SharedPreferences prefs =  getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("finish", "1");
            editor.commit();
            finish();
        }

        DrawerLayout drawer = findViewById(R.id.BDDrawer_layout);
        if (drawer != null) {drawer.closeDrawer(GravityCompat.START);}
        return true;
    }

    /**
     * Opening a different section starts birthactivity with the new mainmenu and returns 112;
     * choosing the section already open returns 111 without starting anything.
     */
    public void switchMenu(int mnuid) {
        if (mainMenu != mnuid) {
                Intent redirect = new Intent(getBaseContext(), birthactivity.class);
                extras.putInt("mainmenu", mnuid);
                extras.putInt("mnucnt", menuCount);
				redirect.putExtras(extras);
				startActivityForResult(redirect, 102);
				Intent intent = getIntent();
				intent.putExtra("result", 112);
				setResult(RESULT_OK, intent);
				finish();
        } else {
			Intent intent = getIntent();
			intent.putExtra("result", 111);
			setResult(RESULT_OK, intent);
			finish();
		}
    }

	/**
	 * Tapping this screen's own section button does nothing.
	 */
	public void bhava(View view) {
	     // current menu
	}


    public void boybhav(View v) {
		// Skips the rebuild when this person is already shown; girlbhav does the same for 1.
		if ( selectedGender == 0) {return;}
		genderHeader.setText(helper.boyDetailsLabel);
		selectedGender=0;
		refreshTables();
	}

	public void girlbhav(View v) {
		if ( selectedGender == 1) {return;}
		genderHeader.setText(helper.girlDetailsLabel);
		selectedGender=1;
		refreshTables();
	}





	/**
	 * Rebuilds both lists for selectedGender; it reads birthDetails, names, the three degree
	 * arrays and the "screenw" extra, and it replaces columnWidths and both adapters on every
	 * call.
	 */
	private void refreshTables() {

		String birthDate, birthTime;
		int gen = selectedGender;
		String[] bdtl = birthDetails[gen].split("!");
		// For example "05!Mar!1990!07!30!AM" gives date "05-Mar-1990" and time "07:30 AM",
		// matching the formatter pattern below.
		birthDate = bdtl[0] + "-" + bdtl[1] + "-" + bdtl[2];
		birthTime = bdtl[3] + ":" + bdtl[4] + " " + bdtl[5];
		Date initDate = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);

		// If parsing fails, initDate keeps the current time, so the heading shows the name with
		// today's date instead.
		try {
			initDate = formatter.parse(birthDate + " " + birthTime);
		} catch (ParseException e) {		}
		headingView.setText(names[gen] + " " + formatter.format(initDate));

        ArrayList<HashMap<String, String>> headerRows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> header=new HashMap<>();
        header.put("bhav", " HN");
        header.put("bhavsr", " Bhav");
        header.put("bhavsd", " Start");
        header.put("bhavmr", " Bhav");
        header.put("bhavmd", " Mid.");
        header.put("planet", " Planets In");
        headerRows.add(header);

        ArrayList<HashMap<String, String>> rowlist = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> row=new HashMap<>();
        // Offset into the 13-slot blocks; for the second person, house 1 reads bhavCusps[13] and
        // house 12 reads bhavCusps[24].
        int factor=gen*13;
        double nextCusp;

            for (int a = 0; a < 12; ++a) {
             row = new HashMap<String, String>();
             row.put("bhav", (a+1) + "");
             // Sign comes from the whole-degree quotient, e.g. 95.5 / 30 gives index 3;
             // formatDegreeInSign is given the full longitude, not the remainder.
             row.put("bhavsr", helper.signShortNames[(int) (bhavCusps[a + factor] / 30)]);
             row.put("bhavsd", " " + helper.formatDegreeInSign(bhavCusps[a + factor], false));
             row.put("bhavmr", helper.signShortNames[(int) (houseMiddles[a + factor] / 30)]);
             row.put("bhavmd", " " + helper.formatDegreeInSign(houseMiddles[a + factor], false));
             String planetsInHouse = "";
             // The bound is inclusive, so defaultPlanetCount + 1 planets are checked against each
             // house.
             for (int b = 0; b <= defaultPlanetCount; ++b) {
                 // House 12 ends where house 1 begins, so its end cusp wraps to index 0 of the
                 // person's block.
                 if (a < 11) {
                     nextCusp = bhavCusps[a + 1 + factor];
                 } else {
                     nextCusp = bhavCusps[0 + factor];
                 }

                 // A house that crosses 0 degrees, e.g. start 350 and end 20, holds planets at 350
                 // or above or below 20, such as 355 or 10.
                 if (bhavCusps[a + factor] > nextCusp) {
                     if ((bhavCusps[a + factor] <= planetPositions[b + factor]) || (planetPositions[b + factor] < nextCusp)) {
                         // The separator goes before each name except the first, so there is no
                         // leading or trailing comma.
                         if (planetsInHouse.length() > 0) {
                             planetsInHouse += helper.commaSeparator + " ";
                         }
                         planetsInHouse += helper.planetNames[b];
                     }
                 } else {

                     // In this branch both bounds are exclusive, whereas the wrap branch above
                     // includes the starting cusp.
                     if ((bhavCusps[a + factor] < planetPositions[b + factor]) && (planetPositions[b + factor] < nextCusp)) {
                         if (planetsInHouse.length() > 0) {
                             planetsInHouse += helper.commaSeparator + " ";
                         }
                         planetsInHouse += helper.planetNames[b];

                     }
                 }

             }
             row.put("planet", planetsInHouse);
             rowlist.add(row);
       }
        // Widths are scaled from a 400-pixel reference. For example, screenw 800 gives widthScale 2
        // and widths 60, 116, 116, 116, 116, 260, 1.
        double widthScale=(double)extras.getInt("screenw")/400;
        columnWidths= new int[]{(int) (30 * widthScale), (int) (58 * widthScale), (int) (58 * widthScale), (int) (58 * widthScale), (int) (58 * widthScale), (int) (130 * widthScale), 1};
         // Header adapter for the single title row, styled with the same widths as the body so the
         // columns line up.
         SimpleAdapter simpleAdapter = new SimpleAdapter(this, headerRows, R.layout.rowbhav, new String[]{"bhav", "bhavsr", "bhavsd", "bhavmr","bhavmd","planet" }, new int[]{R.id.BHAV_CELL, R.id.BHAVSTARTR_CELL, R.id.BHAVSTARTD_CELL, R.id.BHAVMIDR_CELL,R.id.BHAVMIDD_CELL,R.id.BHAVPLANETS_CELL}) {

              @Override
              public View getView(int position, View convertView, ViewGroup parent) {
                  // Get the Item from ListView
                  View view = super.getView(position, convertView, parent);
                  helper.applyTextStyles(columnWidths, (ViewGroup) view);
                  return view;
              }
              @Override
              public View getDropDownView(int position, View convertView, ViewGroup parent) {
                  View view = super.getView(position, convertView, parent);
                  helper.applyTextStyles(columnWidths, (ViewGroup) view);
                  return view;

              }
          };
        headerListView.setAdapter(simpleAdapter);
        SimpleAdapter simpleAdapter2 = new SimpleAdapter(this, rowlist, R.layout.rowbhav, new String[]{"bhav", "bhavsr", "bhavsd", "bhavmr","bhavmd","planet" }, new int[]{R.id.BHAV_CELL, R.id.BHAVSTARTR_CELL, R.id.BHAVSTARTD_CELL, R.id.BHAVMIDR_CELL,R.id.BHAVMIDD_CELL,R.id.BHAVPLANETS_CELL}) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Get the Item from ListView
                View view = super.getView(position, convertView, parent);
                helper.applyTextStyles(columnWidths, (ViewGroup) view);
                // Alternating row colours: odd positions blue-grey, even positions pale yellow.
                if (position % 2 == 1) {
                    view.setBackgroundColor(Color.rgb(184, 204, 228));
                } else {
                 view.setBackgroundColor(Color.rgb(255, 235, 156));
               }
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                helper.applyTextStyles(columnWidths, (ViewGroup) view);
                return view;

            }
        };
        bhavListView.setAdapter(simpleAdapter2);
	}


	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results 111, 112 and 113 from any child activity are passed up unchanged and this
		// activity closes; other codes, and results other than RESULT_OK, leave it open.
		if (resultCode == RESULT_OK) {
			int rslt = data.getIntExtra("result", 0);
			switch (rslt) {
				case 111:
				case 112:
				case 113:
					Intent intent = getIntent();
					intent.putExtra("result", rslt);
					setResult(RESULT_OK, intent);
					finish();
					break;
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs after layout, when getLeft is known, and scrolls the section bar so the current
		// section's button sits about 100 pixels from the left edge.
		headerScroll.scrollTo(bhavDetailsButton.getLeft() - 100, 0);
	}

	public void details(View view) {finishWithMenu(1);}

	public void chart(View view) {
		finishWithMenu(2);
	}

	public void planetposition(View view) {
		finishWithMenu(3);
	}

	public void varga(View view) {
		finishWithMenu(5);}

	public void avtable(View view) {
		finishWithMenu(6);
	}

	public void avchart(View view) {
			finishWithMenu(7);
		}

	public void dasa(View view){finishWithMenu(8);}

	public void shadbal(View view){finishWithMenu(9);}

	public void kpsys(View view){finishWithMenu(10);}

	public void otherdtl(View view){finishWithMenu(11);}

	public void predict(View view){finishWithMenu(12);}

	/**
	 * Returns all current extras plus the incremented menu count, the chosen section id in "mnuid"
	 * and result 114; every caller in this class passes a positive id, so the branch always runs.
	 */
	private void finishWithMenu(int menu) {
		menuCount = menuCount + 1;
		if (menu > 0) {
			Intent intent = new Intent();
			intent.putExtras(extras);
			intent.putExtra("mnucnt", menuCount);
			intent.putExtra("mnuid", menu);
			intent.putExtra("result", 114);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

}
