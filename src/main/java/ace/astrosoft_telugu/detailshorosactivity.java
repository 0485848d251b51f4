/*
 * Shows an astrology detail screen built from the launching intent's extras: either one person's
 * birth summary or a two-person compatibility table. onCreate copies the extras into fields, looks
 * up the views, then fills the table through populateDetails or populateMatch. Both build lists of
 * string maps and pass them to setupAdapters, which binds them to a header list and a detail list.
 * positions holds 13 values per person, the first person's from index 0 and the second's from 13.
 * The boy, girl and match buttons change selectedTab and rebuild the rows; navigation and section
 * buttons close the screen after reporting an integer result code through setResult.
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
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class detailshorosactivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    private Banner banner;
    public Bundle extras;
    boolean isRegistered;
    /**
     * positions is read as two 13-value blocks, person 0 at indices 0 to 12 and person 1 at 13 to
     * 25; ayanamsa and the rise and set arrays are indexed directly by person number 0 or 1.
     */
    private double[] positions,ayanamsa,sunrise,sunset,moonrise,moonset;
    /**
     * selectedTab is 0 for the first person, 1 for the second and 2 for the match table; mainMenu
     * equal to 2 selects match mode, and menuCount is incremented and passed on whenever this
     * screen hands control elsewhere.
     */
    private int selectedTab,year,mainMenu,menuCount;
    /**
     * Set by setupAdapters and read later by both adapters' getView, so rows are always drawn with
     * the widths of the most recently configured table.
     */
    int[] columnWidths;
    private Button planetPositionButton,chartButton,bhavaButton,dasaButton,shadBalButton,vargaButton,kpSysButton,otherDetailsButton,predictButton,mainDetailsButton;
    private Button avTableButton,avChartButton;
    private String[] birthDetails,names;
    private TextView titleText,genderHeader;
    private Button boyButton,girlButton,matchButton,pdfButton;
    private Boolean pdfEnabled;
    SimpleAdapter listAdapter;
    /**
     * Replaced by new lists on each populate call; the adapters keep references to whichever lists
     * existed when setupAdapters ran.
     */
    ArrayList<HashMap<String, String>> detailRows,headerRows;
    private ListView detailList,headerList;
    private LinearLayout genderLayout;
    private HorizontalScrollView scrollView;
    private PdfExporter pdfExporter;
    private AstroBaseActivity astro;
    /**
     * The two Manglik rows compare results against yesText by reference, so getYesOrNo must keep
     * returning these exact field objects.
     */
    String yesText,noText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailshoros);

        // Besides being read here, extras is modified and forwarded by the navigation handlers, so
        // later readers see those changed keys.
        extras = getIntent().getExtras();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        pdfEnabled =extras.getBoolean("setpdf");
        
        // Created with new as an anonymous subclass and used here purely as a holder of label
        // strings and lookup helpers.
        astro = new AstroBaseActivity(){};
        // The font size index is set before loadStrings runs.
        astro.textSizeIndex =extras.getInt("deffonts");
        year =extras.getInt("setyear");

        isRegistered=extras.getBoolean("register");
        // Only registered users have the banner hidden; in the other case the banner field stays
        // null.
        if(isRegistered) {
            banner =  findViewById(R.id.startAppBannerdtlh);
            banner.hideBanner();
        }
        // Must run before any astro label is read, which starts with the title a few lines below.
        astro.loadStrings(getAssets());
        yesText =" Yes";
        noText =" No";

        names = extras.getStringArray("hnam");
        birthDetails=extras.getStringArray("bdtl");
        ayanamsa=extras.getDoubleArray("ayan");
        positions=extras.getDoubleArray("position");
        sunrise=extras.getDoubleArray("sunrise");
        sunset=extras.getDoubleArray("sunset");
        moonrise=extras.getDoubleArray("moonrise");
        moonset=extras.getDoubleArray("moonset");

        mainMenu=extras.getInt("mainmenu");
        menuCount=extras.getInt("mnucnt");
        
        boyButton=findViewById(R.id.btndtlHBoy);
        girlButton=findViewById(R.id.btndtlHGirl);
        matchButton=findViewById(R.id.btndtlHMatch);
        pdfButton=findViewById(R.id.btndtlHpdf);
        genderLayout=findViewById(R.id.LLdtlHgender);
        genderHeader=findViewById(R.id.txtdtlHGHeader);
        titleText=findViewById(R.id.txtdtlHHead);
        scrollView=findViewById(R.id.hsvHRS);

        titleText.setText(astro.getHeaderTitle(mainMenu));
        genderHeader.setText(astro.matchingDetailsLabel);
        astro.applyTypeface(genderHeader);
        mainDetailsButton=findViewById(R.id.btnHRSmaindtls);
        chartButton=findViewById(R.id.btnHRSchart);
        planetPositionButton=findViewById(R.id.btnHRSplntpos);
        bhavaButton=findViewById(R.id.btnHRSbhavdtls);
        dasaButton=findViewById(R.id.btnHRSdasadtls);
        vargaButton=findViewById(R.id.btnHRSvargadtls);
        avTableButton=findViewById(R.id.btnHRSastaktable);
        avChartButton=findViewById(R.id.btnHRSastakchart);
        shadBalButton=findViewById(R.id.btnHRSshadphal);
        kpSysButton=findViewById(R.id.btnHRSkpsys);
        otherDetailsButton=findViewById(R.id.btnHRSotherdtls);
        predictButton=findViewById(R.id.btnHRSpredict);
        Typeface font=Typeface.createFromAsset(getAssets(),"gautami.ttf");
        mainDetailsButton.setTypeface(font); chartButton.setTypeface(font);
        planetPositionButton.setTypeface(font);
        bhavaButton.setTypeface(font); dasaButton.setTypeface(font);
        vargaButton.setTypeface(font);avTableButton.setTypeface(font);avChartButton.setTypeface(font);
        shadBalButton.setTypeface(font); kpSysButton.setTypeface(font); otherDetailsButton.setTypeface(font);
        predictButton.setTypeface(font);
        // The grey background marks the details section as the current one among the section
        // buttons.
        mainDetailsButton.setBackgroundColor(Color.LTGRAY);
        
        detailList = findViewById(R.id.lstdtlH);
        headerList = findViewById(R.id.lstdtlHHdr);
        // The header list only shows the column headings, so it is kept from taking clicks or
        // focus.
        headerList.setEnabled(false); headerList.setFocusable(false);



        // In match mode the PDF button is hidden; in every other mode the gender bar is hidden and
        // only single-person details are shown.
        if(mainMenu==2) {
            pdfButton.setVisibility(View.GONE);
            populateMatch();
        } else {
            genderLayout.setVisibility(View.GONE);
            populateDetails();
        }

        // Set after the first populate call, so populateDetails ran with the field's default value
        // 0 and showed the first person. In match mode this value also makes the match button do
        // nothing until another tab has been chosen.
        selectedTab=2;

        pdfButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // When PDF export is enabled, each click builds a new exporter from the extras,
                // not from this activity's fields; otherwise a toast explains that the trial
                // version has no PDF export.
                if(pdfEnabled) {
                    pdfExporter=new PdfExporter(){};
                    pdfExporter.names = extras.getStringArray("hnam");
                    pdfExporter.birthDetails = extras.getStringArray("bdtl");
                    pdfExporter.ayanamsa =extras.getDoubleArray("ayan");
                    pdfExporter.positions=extras.getDoubleArray("position");
                    pdfExporter.sunrise= extras.getDoubleArray("sunrise");
                    pdfExporter.sunset= extras.getDoubleArray("sunset");
                    pdfExporter.moonrise= extras.getDoubleArray("moonrise");
                    pdfExporter.moonset= extras.getDoubleArray("moonset");
                    pdfExporter.defaultPlanet =extras.getInt("defplnt");
                    pdfExporter.defaultStyle =extras.getInt("defstyle");
                    pdfExporter.vargaIndices =extras.getIntArray("varga");
                    pdfExporter.motion =extras.getDoubleArray("motion");
                    pdfExporter.defaultAyanamsa =extras.getInt("defayan");
                    pdfExporter.defaultMonth =extras.getInt("defmonth");
                    pdfExporter.avargaIndices =extras.getIntArray("avarga");
                    pdfExporter.context =getBaseContext();
                    pdfExporter.prepare(getAssets());
                } else {
                    Toast.makeText(
                            getBaseContext(),
                            "You are using trial version, \t\n Trial version not support pdf export...",
                            Toast.LENGTH_LONG
                    ).show();
                }
            }
        });

        DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Worked example: a 1080 by 1920 screen gives a PDF button of (1080-40)/3 = 346 pixels
        // wide and 1920/14 = 137 pixels high.
        int buttonH=(displayMetrics.heightPixels)/14;
        int buttonW=(displayMetrics.widthPixels-40)/3;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(buttonW, buttonH);
        lp.leftMargin = 5;
        pdfButton.setLayoutParams(lp);

        // The gender buttons keep the same width at a 9:20 height ratio, so 346 wide gives
        // 346*9/20 = 155 high.
        buttonH=buttonW*9/20;
        lp = new LinearLayout.LayoutParams(buttonW, buttonH);
        lp.leftMargin = 5;  
        boyButton.setLayoutParams(lp);
        girlButton.setLayoutParams(lp);
        matchButton.setLayoutParams(lp);

        DrawerLayout drawer = findViewById(R.id.DTLHDrawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is only attached when the drawer exists, but syncState is still called to
        // draw the toolbar's drawer icon.
        if (drawer != null) { drawer.setDrawerListener(toggle); }
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.DTLHNav_view);
        if (navigationView != null) { navigationView.setNavigationItemSelectedListener(this); }
        // Keeps the display awake for as long as this screen is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
    }
    
    /**
     * Finishes without calling setResult here, so the caller gets whatever result was last set,
     * which is RESULT_CANCELED if none was.
     */
    public void onBackPressed() {
       finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Every options item is reported as handled, and no action is taken.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Records "gohome" as "1" in the AstroPref preferences with a synchronous commit before
        // closing, so the value is stored before the screen goes.
        if (id == R.id.nav_first) {
            SharedPreferences preferences=getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor editor;
            editor = preferences.edit();    editor.putString("gohome","1");  editor.commit();
            finish();
        } if (id == R.id.nav_horos) {
            openMainMenu(1);
        } else if (id == R.id.nav_mmatch) {
            openMainMenu(2);
        } else if (id == R.id.nav_panchang) {
            openMainMenu(3);
        } else if (id == R.id.nav_transit) {
            // Forwards all extras with the current menuCount to the transit screen, then reports
            // result 112 and closes this screen.
            Intent intent=new Intent(getBaseContext(),transitactivity.class);
            extras.putInt("mnucnt",menuCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 101);
            Intent result=getIntent(); result.putExtra("result",112);
            setResult(RESULT_OK,result);
            finish();
        } else if (id == R.id.nav_setting) {
            Intent intent=new Intent(getBaseContext(),mainsettingsactivity.class);
            extras.putInt("mnucnt",menuCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 101);
            Intent result=getIntent(); result.putExtra("result",112);
            setResult(RESULT_OK,result);
            finish();
        } else if (id == R.id.nav_exit) {
            SharedPreferences preferences=getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor editor;
            editor = preferences.edit();    editor.putString("finish","1");  editor.commit();
            finish();
        }

        // The drawer is closed after any item, including those that have already called finish.
        DrawerLayout drawer = findViewById(R.id.DTLHDrawer_layout);
        if (drawer != null) { drawer.closeDrawer(GravityCompat.START);    }
        return true;
    }

    /**
     * Choosing the menu already shown only closes this screen with result 111; choosing another
     * one restarts the birth input screen with mainmenu changed in the extras, then closes with
     * result 112.
     */
    public void openMainMenu(int newMenu) {
        if(mainMenu!= newMenu) {
            Intent intent=new Intent(getBaseContext(),birthactivity.class);
            extras.putInt("mainmenu",newMenu);
            extras.putInt("mnucnt",menuCount);
            intent.putExtras(extras);
            startActivityForResult(intent,102);
            Intent result=getIntent(); result.putExtra("result",112);
            setResult(RESULT_OK,result);
            finish();
        } else {
            Intent result=getIntent(); result.putExtra("result",111);
            setResult(RESULT_OK,result);
            finish();
        }
    }

    /**
     * Re-selecting the tab already shown returns at once; otherwise the header label and
     * selectedTab change before the table is rebuilt for person 0.
     */
    public void boydetails(View view) {
        if(selectedTab==0) {
            return;
        }
        genderHeader.setVisibility(View.VISIBLE);
        genderHeader.setText(astro.boyDetailsLabel);
        selectedTab=0;
        populateDetails();
    }

    /**
     * Same as boydetails, but for person 1, whose values are read from the second 13-value block.
     */
    public void girldetails(View view) {
        if(selectedTab==1) { return; }
        genderHeader.setVisibility(View.VISIBLE);
        genderHeader.setText(astro.girlDetailsLabel);
        selectedTab=1;
        populateDetails();
    }

    /**
     * Switches back to the compatibility table; it has no effect while selectedTab is already 2.
     */
    public void matchdetails(View view) {
        if(selectedTab==2) {
            return;
        }
        genderHeader.setVisibility(View.VISIBLE);
        genderHeader.setText(astro.matchingDetailsLabel);
        selectedTab=2;
        populateMatch();
    }

    /**
     * Builds the single-person table for person selectedTab (0 or 1), reading that person's
     * 13-entry block of positions starting at offset.
     */
    public void populateDetails() {
        // offset points at the person's block: selectedTab 1 gives offset 13, so offset+2 reads
        // positions[15].
        int i=selectedTab,offset=i*13;

        // birth details are stored as day!month!year!hour!minute!am/pm
        String[] dtlStr=birthDetails[i].split("!");
        // The month part must be a short English month name such as "Mar", because the parser
        // below uses Locale.US with the MMM pattern; "05!Mar!1990!07!30!PM" becomes "05-Mar-1990
        // 07:30 PM".
        String bdstr=dtlStr[0]+"-"+dtlStr[1]+"-"+dtlStr[2];
        String btstr=dtlStr[3]+":"+dtlStr[4]+" "+dtlStr[5];
        String bdatetime=bdstr+" "+btstr;
        Date birthDate=new Date();
        SimpleDateFormat dtformat=new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
        // If parsing fails, birthDate keeps the current time from new Date() and the title and
        // year rows show that time.
        try {
            birthDate=dtformat.parse(bdatetime);
        } catch (ParseException ignored) {

        }
        String bdttext = names[i] + " " + dtformat.format(birthDate);
        titleText.setText(bdttext);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthDate);

        // The header list holds one row, with the same keys as the detail rows so that both lists
        // line up column by column.
        headerRows = new ArrayList<>(); HashMap<String, String> dataItem; dataItem = new HashMap<>();
        dataItem.put("detail", " Details");    dataItem.put("data0","");   dataItem.put("data1"," Data");
        headerRows.add(dataItem);
        detailRows = new ArrayList<>();

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.ayanamsamLabel);    dataItem.put("data0"," :");
        String ayanStr=astro.formatDegreeInSign(ayanamsa[i],true);
        // defayan values 1, 2 and 3 add the RAMAN, KP and SAYAN tags; any other value, including a
        // missing key read as 0, adds the LAHIRI/CHITRAPAKSH tag.
        int defAyan=extras.getInt("defayan");
        if(defAyan==1) {
            ayanStr=ayanStr+" (RAMAN)";
        } else if(defAyan==2) {
            ayanStr=ayanStr+" (KP)";
        } else if(defAyan==3) {
            ayanStr=ayanStr+" (SAYAN)";
        } else {
            ayanStr=ayanStr+" (LAHIRI/CHITRAPAKSH)";
        }
        dataItem.put("data1"," "+ayanStr);
        detailRows.add(dataItem);
        dataItem = new HashMap<>();
        dataItem.put("detail", astro.planetNames[0]);    dataItem.put("data0"," :");
        // The sign index is degrees divided by 30 and truncated, so 100.0 degrees gives sign index
        // 3; a value of 360 or more would index past twelve names.
        dataItem.put("data1", astro.signNames[(int)(positions[offset+0]/30)]);     detailRows.add(dataItem);

        dataItem = new HashMap<>();                                             
        dataItem.put("detail", astro.ascendantLordLabel);  dataItem.put("data0"," :");
        // signLordIndexTable turns a sign index into an index into planetNames.
        dataItem.put("data1", astro.planetNames[astro.signLordIndexTable[(int)(positions[offset+0]/30)]]);     detailRows.add(dataItem);

        dataItem = new HashMap<>();                                             
        dataItem.put("detail", astro.ascendantStarLabel);  dataItem.put("data0"," :");
        // Multiplying by 0.075 is dividing by 13 1/3 degrees per nakshatra, so 100.0 degrees gives
        // 7.5 and nakshatra index 7.
        dataItem.put("data1", astro.nakshatraNames[(int)(positions[offset]*0.075)]);   detailRows.add(dataItem);

        dataItem = new HashMap<>();                                             
        dataItem.put("detail", astro.ascendantStarLordLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", astro.getNakshatraLord(positions[offset]));   detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.rasiLabel);  dataItem.put("data0"," :");
        // The rasi and the star, pada and dasa rows after it are all taken from the third value of
        // the person's block, offset+2.
        dataItem.put("data1", astro.signNames[(int)(positions[offset+2]/30)]);     detailRows.add(dataItem);

        dataItem = new HashMap<>();                                             
        dataItem.put("detail", astro.rasiLordLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", astro.planetNames[astro.signLordIndexTable[(int)(positions[offset+2]/30)]]);    detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.starPadaLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", astro.nakshatraNames[(int)(positions[offset+2]*0.075)]+ astro.dashSeparator +astro.getNavamsaPada(positions[offset+2]));   detailRows.add(dataItem);

        dataItem = new HashMap<>(); 
        dataItem.put("detail", astro.starLordLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", astro.getNakshatraLord(positions[offset+2]));         detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.birthDasaLabel);  dataItem.put("data0"," :");
        // The birth dasa row is the star lord's name followed by the dasa label.
        dataItem.put("data1", astro.getNakshatraLord(positions[offset+2])+" "+astro.dasaLabel);  detailRows.add(dataItem);

        dataItem = new HashMap<>();                                             
        dataItem.put("detail", astro.balanceDasaLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", astro.getDasaBalance(positions[offset+2]));              detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.sunriseLabel);  dataItem.put("data0"," :");
        // Rise and set times are indexed by the person number i, not by offset.
        dataItem.put("data1", " "+astro.formatTime12h(sunrise[i]));     detailRows.add(dataItem);
        dataItem = new HashMap<>();
        dataItem.put("detail", astro.sunsetLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", " "+astro.formatTime12h(sunset[i]));      detailRows.add(dataItem);
        dataItem = new HashMap<>();
        dataItem.put("detail", astro.moonriseLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", " "+astro.formatTime12h(moonrise[i]));    detailRows.add(dataItem);
        dataItem = new HashMap<>();
        dataItem.put("detail", astro.moonsetLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", " "+astro.formatTime12h(moonset[i]));     detailRows.add(dataItem);
        
        dataItem = new HashMap<>();  dataItem.put("detail", astro.vikramiSamvatLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", " "+astro.getVikramYear(birthDate));          detailRows.add(dataItem);
        dataItem = new HashMap<>();  dataItem.put("detail", astro.sakaSamvatLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", " "+astro.getSakaYear(birthDate));            detailRows.add(dataItem);
        
        dataItem = new HashMap<>();
        // defmonth 0 takes the month name straight from the sign of offset+1; any other value asks
        // getLunarMonth, which uses both offset+1 and offset+2.
        if(extras.getInt("defmonth")==0) {
            dataItem.put("detail", astro.lunarMonthLabel);  dataItem.put("data0"," :");
            dataItem.put("data1", astro.lunarMonthNames[(int)(positions[offset+1]/30)]);
        } else {
            dataItem.put("detail", astro.lunarMonthLabel);  dataItem.put("data0"," :");
            dataItem.put("data1",astro.getLunarMonth(positions[offset+1],positions[offset+2]));
        }
        detailRows.add(dataItem);

        // Difference of the two longitudes in 12-degree steps, shifted into 0 to 30: with 100 and
        // 250 degrees, -150/12 = -12.5 becomes 17.5, so tithiVal is 17.
        double tmpVal=(positions[offset+2]-positions[offset+1])/12.0;
        if(tmpVal<0) { tmpVal=tmpVal+30; }
        int tithiVal=(int)(tmpVal);
        dataItem = new HashMap<>();
        dataItem.put("detail", astro.pakshaLabel);  dataItem.put("data0"," :");
        // tithiVal is 0 to 29, so tithiVal/15 picks paksha index 0 for values below 15 and 1 from
        // 15 up; 17 gives 1.
        dataItem.put("data1", astro.pakshaNames[tithiVal/15]);              detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.tithiLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", astro.getTithiName(tithiVal));              detailRows.add(dataItem);


        // Sum of the two longitudes in 13 1/3-degree steps, wrapped to 27: 100 plus 250 is 350,
        // times 3/40 is 26.25, so k is 26; a sum of 450 gives 33, wrapped to 6.
        int k=(int)(((positions[offset+2]+positions[offset+1])*3/40))%27;
        dataItem = new HashMap<>();
        dataItem.put("detail", astro.yogaLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", astro.getYogaName(k));                        detailRows.add(dataItem);

        // Same difference in 6-degree steps, shifted into 0 to 60: -150/6 = -25 becomes 35.
        tmpVal=(positions[offset+2]-positions[offset+1])/6.0;
        if(tmpVal<0) { tmpVal=tmpVal+60; }
        k=(int)(tmpVal);
        // Values 8 to 56 fold onto 0 to 6 by modulo 7, so 35 gives 0 and 20 gives 6; values 1 to 7
        // and 57 to 59 are left for the next step.
        if(k>7) {
            if(k<57) {
                k=k%7;
            }
        }
        // 0 becomes 7, and 57, 58 and 59 become 8, 9 and 10, so karanaVal ends in the range 1 to
        // 10.
        if(k==0) { k=7; }
        else if(k>56) { k=7+(k%4); }
        int karanaVal=k;
        dataItem = new HashMap<>();
        dataItem.put("detail", astro.karanaLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", astro.getKaranaName(karanaVal));              detailRows.add(dataItem);

        // Nakshatra index of offset+2 in 13 1/3-degree steps, reused by the yoni, gana, nadi and
        // rajju rows; varna is looked up from the sign instead.
        int nakshatra=(int)(positions[offset+2]*3/40);
        dataItem = new HashMap<>();
        dataItem.put("detail", astro.varnaLabel);  dataItem.put("data0"," :");
        int varnaIndex=astro.getVarnaIndex((int)(positions[offset+2]/30));
        dataItem.put("data1", astro.getVarnaName(varnaIndex));               detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.vasyaLabel);  dataItem.put("data0"," :");
        int vasyaIndex=astro.getVasyaIndex(positions[offset+2]);
        dataItem.put("data1", astro.getVasyaName(vasyaIndex));                 detailRows.add(dataItem);

        dataItem = new HashMap<>();
        int yoniIndex=astro.getYoniIndex(nakshatra);
        dataItem.put("detail", astro.yoniLabel);  dataItem.put("data0"," :");
        dataItem.put("data1",astro.getYoniAnimal(yoniIndex));               detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.ganaLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", astro.getGanaTypeName(astro.getGanaOfNakshatra(nakshatra)));  detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.nadiLabel);  dataItem.put("data0"," :");
        dataItem.put("data1", astro.getNadiName(astro.getNadiIndex(nakshatra)));   		detailRows.add(dataItem);
        
        dataItem = new HashMap<>();
        dataItem.put("detail", astro.rajjuLabel);  dataItem.put("data0"," :");
        int rajjuIndex=astro.getRajjuIndex(nakshatra);
        dataItem.put("data1", astro.getRajjuName(rajjuIndex));              detailRows.add(dataItem);

        // Any value other than 7, 5 or 3 selects the three-column layout in setupAdapters.
        setupAdapters(2);
    }
        
    private void setupAdapters(int table) {
        // Column widths are written for a 400-unit-wide screen and scaled by screenw: 800 gives a
        // scale of 2, so the default widths become 390, 30 and 350.
        double widthScale=extras.getInt("screenw")/400.0;
        String[] tableColumns=new String[]{"detail", "data0", "data1"};
        int[] viewInColumns=new int[]{R.id.DETAIL_CELL, R.id.DATAdtl0_CELL, R.id.DATAdtl1_CELL};
        int tableLayout=R.layout.rowdetails;
        if(table==7) {
        	tableColumns=new String[]{"planet", "rasi", "rasilord", "degree", "star", "pada", "starlord"};
        	viewInColumns=new int[]{R.id.PLANET_CELL, R.id.RASI_CELL, R.id.RASILORD_CELL, R.id.DEGREE_CELL, R.id.STAR_CELL, R.id.PADA_CELL, R.id.STARLORD_CELL};
        	tableLayout=R.layout.rowpp;
            // Each width array ends with an extra entry of 1 after the column widths, and the
            // whole array is passed to applyTextStyles with each row.
            columnWidths = new int[]{(int)(54*widthScale), (int)(54*widthScale), (int)(54*widthScale), (int)(59*widthScale), (int)(116*widthScale), (int)(18*widthScale), (int)(54*widthScale), 1};
        } else if(table==5) {
        	tableColumns=new String[]{"detail", "data0", "data1", "data2", "data3"};
        	viewInColumns=new int[]{R.id.DETAILMM_CELL, R.id.DATAMM0_CELL, R.id.DATAMM1_CELL, R.id.DATAMM2_CELL, R.id.DATAMM3_CELL};
        	tableLayout=R.layout.rowdetailsmm;
            columnWidths = new int[]{(int)(105*widthScale), (int)(90*widthScale), (int)(90*widthScale), (int)(40*widthScale), (int)(50*widthScale), 1};
        } else if(table==3) {
        	tableColumns=new String[]{"detail", "data0", "data1"};
        	viewInColumns=new int[]{R.id.DETAILPNC_CELL, R.id.DATAPNC0_CELL, R.id.DATAPNC1_CELL};
        	tableLayout=R.layout.rowdetailspanc;
            columnWidths = new int[]{(int)(140*widthScale), (int)(150*widthScale), (int)(110*widthScale), 1};
        } else {
            columnWidths = new int[]{(int)(195*widthScale), (int)(15*widthScale), (int)(175*widthScale), 1};
        }
        // Detail rows are styled with the shared widths and alternate colours by position: even
        // rows are pale yellow and odd rows pale blue.
        listAdapter=new SimpleAdapter(this,detailRows,tableLayout,tableColumns,viewInColumns){
            @Override
            public View getView(int position, View convertView, ViewGroup parent){
                View view = super.getView(position, convertView, parent);
                astro.applyTextStyles(columnWidths, (ViewGroup) view);
                if(position % 2==1) {
                    view.setBackgroundColor(Color.rgb(184, 204, 228));
                } else {
                    view.setBackgroundColor(Color.rgb(255, 235, 156));
                }
                return view;
            }
        };
        detailList.setAdapter(listAdapter);

        // The header adapter reuses the same layout and widths so its cells line up with the
        // detail columns; it replaces the detail adapter in the listAdapter field, though the
        // detail list keeps its own adapter.
        listAdapter=new SimpleAdapter(this,headerRows,tableLayout,tableColumns,viewInColumns){
            @Override
            public View getView(int position, View convertView, ViewGroup parent){
                View view = super.getView(position, convertView, parent);
                astro.applyTextStyles(columnWidths, (ViewGroup) view);
                return view;
            }
        };
        headerList.setAdapter(listAdapter);
    }

    public void populateMatch() {
        String hnamStr=names[0]+" - "+names[1];
        titleText.setText(hnamStr);

        // Fixed indices 2 and 15 are the third value of each person's block (0+2 and 13+2), the
        // same value populateDetails uses for rasi and star.
        int boyRas=(int)(positions[2]/30);
        int girlRas=(int)(positions[15]/30);
        int boyStar=(int)(positions[2]*3.0/40.0);
        int girlStar=(int)(positions[15]*3.0/40.0);

        headerRows = new ArrayList<>(); HashMap<String, String> dataItem; dataItem = new HashMap<>();
        dataItem.put("detail", " Details");    dataItem.put("data0"," "+ names[0]);
        dataItem.put("data1"," "+ names[1]); dataItem.put("data2",""); dataItem.put("data3","");
        headerRows.add(dataItem);
        detailRows = new ArrayList<>();

        // total adds up the points of the eight scored rows, whose maxima in data2 (1 to 8) sum to
        // the 36 shown in the total row.
        double total=0;
        dataItem = new HashMap<>(); 
        dataItem.put("detail", astro.varnaLabel);
        int i=astro.getVarnaIndex(boyRas); int j=astro.getVarnaIndex(girlRas);
        String varnaBoy=astro.getVarnaName(i);
        String varnaGirl=astro.getVarnaName(j);
        dataItem.put("data0", varnaBoy);
        dataItem.put("data1", varnaGirl);
        dataItem.put("data2", " 1");
        // Varna gives its one point only when the boy's varna index is not greater than the
        // girl's.
        if(i<=j) {
            total+=1.0;
            dataItem.put("data3"," 1.0");
        } else {
            dataItem.put("data3"," 0.0");
        }
        detailRows.add(dataItem);
        
        dataItem = new HashMap<>(); 
        dataItem.put("detail", astro.vasyaLabel);
        i=astro.getVasyaIndex(positions[2]);
        j=astro.getVasyaIndex(positions[15]);
        String boyValue=astro.getVasyaName(i);
        String girlValue=astro.getVasyaName(j);
        dataItem.put("data0", boyValue);
        dataItem.put("data1", girlValue);
        dataItem.put("data2", " 2");
        // Vasya scores are read from a 5-by-5 table, row by the boy's index and column by the
        // girl's: i=2, j=3 reads entry 13.
        double value=getVasyaScore(i*5+j);
        total=total+value;
        dataItem.put("data3", " "+value);
        detailRows.add(dataItem);

        dataItem = new HashMap<>(); 
        dataItem.put("detail", astro.taraLabel);
        // Counts in both directions including the start star, wrapped to 27 and then to 9. Worked
        // example: boyStar 5, girlStar 2 gives i = -2+27 = 25, and 25 % 9 = 7; j = 4, which is
        // kept as starCount before j becomes 4 % 9 = 4.
        i=girlStar-boyStar+1; if(i<0) {i=i+27;} i=i%9;
        j=boyStar-girlStar+1; if(j<0) {j=j+27;}
        // star count from the girl's star to the boy's, reused by the checks further below
        int starCount=j;
        j=j%9;
        boyValue=" "+getTaraName(i);
        girlValue=" "+getTaraName(j);
        dataItem.put("data0", boyValue);
        dataItem.put("data1", girlValue);
        dataItem.put("data2", " 3");
        // Tara indices 3, 5 and 7 (Vipat, Pratyari, Vadha) count against the match: neither side
        // there scores 3, one side there scores 1.5, and both there scores 0. In the example
        // above, i=7 and j=4 give 1.5.
        if(i!=3 && i!=5 && i!=7 && j!=3 && j!=5 && j!=7) {
            total=total+3.0;
            dataItem.put("data3", " 3.0");
        } else if((i!=3 && i!=5 && i!=7) || (j!=3 && j!=5 && j!=7)){
            total=total+1.5;
            dataItem.put("data3", " 1.5");
        } else {
            dataItem.put("data3", " 0");
        }
        detailRows.add(dataItem); 

        dataItem = new HashMap<>(); 
        dataItem.put("detail", astro.yoniLabel);
        i=astro.getYoniIndex(boyStar); j=astro.getYoniIndex(girlStar);
        boyValue=astro.getYoniAnimal(i);
        girlValue=astro.getYoniAnimal(j);
        dataItem.put("data0", boyValue);
        dataItem.put("data1", girlValue);
        dataItem.put("data2", " 4");
        // Yoni scores come from a table read in rows of 14, by the boy's yoni index then the
        // girl's; being an int, the score prints without a decimal point, such as " 3".
        value=getYoniScore(i*14+j);
        total=total+value;
        dataItem.put("data3", " "+value);
        detailRows.add(dataItem);

        dataItem = new HashMap<>(); 
        dataItem.put("detail", astro.rasiLordLabel);
        i=astro.signLordIndexTable[boyRas]; j= astro.signLordIndexTable[girlRas];
        boyValue=astro.planetNames[i];
        girlValue=astro.planetNames[j];
        dataItem.put("data0", boyValue);
        dataItem.put("data1", girlValue);
        dataItem.put("data2", " 5");
        // Friendship reads a 7-by-7 table, 49 entries, with planet indices 1 to 7 shifted down by
        // one: lords 3 and 5 read entry 2*7+4 = 18.
        value=getFriendshipScore((i-1)*7+j-1);
        total=total+value;
        dataItem.put("data3", " "+value);
        detailRows.add(dataItem);

        dataItem = new HashMap<>(); 
        dataItem.put("detail", astro.ganaLabel);
        i=astro.getGanaOfNakshatra(boyStar); j=astro.getGanaOfNakshatra(girlStar);
        boyValue=astro.getGanaTypeName(i);
        girlValue=astro.getGanaTypeName(j);
        dataItem.put("data0", boyValue);
        dataItem.put("data1", girlValue);
        dataItem.put("data2", " 6");
        // The product index makes the score symmetric: i=0, j=2 and i=2, j=0 both read entry 2,
        // and i=1, j=2 reads entry 5.
        value=getGanaScore((i+1)*(j+1)-1);
        total=total+value;
        dataItem.put("data3", " "+value);
        detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.rasiLabel);
        i=boyRas; j=girlRas;
        boyValue=astro.signNames[i];
        girlValue=astro.signNames[j];
        dataItem.put("data0", boyValue);
        dataItem.put("data1", girlValue);
        dataItem.put("data2", " 7");
        // Sign distance from the girl's sign to the boy's, wrapped to 0 to 11: boy sign 3 and girl
        // sign 10 give -7+12 = 5, which scores 0; distances 0, 2, 3, 6, 9 and 10 score 7.
        int rasiDiff=i-j; if(rasiDiff<0) {rasiDiff=rasiDiff+12;}
        if(rasiDiff==1 || rasiDiff==4 || rasiDiff==5 || rasiDiff==7 || rasiDiff==8 || rasiDiff==11 ) {
            dataItem.put("data3", " 0.0");
        } else {
            total=total+7.0;
            dataItem.put("data3", " 7.0");
        }
        detailRows.add(dataItem);

        dataItem = new HashMap<>(); 
        dataItem.put("detail", astro.nadiLabel);
        i=astro.getNadiIndex(boyStar); j=astro.getNadiIndex(girlStar);
        boyValue=astro.getNadiName(i);
        girlValue=astro.getNadiName(j);
        dataItem.put("data0", boyValue);
        dataItem.put("data1", girlValue);
        dataItem.put("data2", " 8");
        // Same nadi scores 0 and different nadis score the full 8 points.
        if(i==j) {
            dataItem.put("data3", " 0.0");
        } else {
            total=total+8.0;
            dataItem.put("data3", " 8.0");
        }
        detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.totalLabel);
        dataItem.put("data0", " ");
        dataItem.put("data1", " ");
        dataItem.put("data2", " 36");
        dataItem.put("data3", " "+total);
        detailRows.add(dataItem);
        
        // An all-empty row serves as a visual gap between the score table and the dosha rows.
        dataItem = new HashMap<>();
        dataItem.put("detail", "");    dataItem.put("data0",""); dataItem.put("data1",""); dataItem.put("data2",""); dataItem.put("data3","");
        detailRows.add(dataItem);

        dataItem = new HashMap<>();              
        dataItem.put("detail", astro.manglikDoshaLabel + astro.dashSeparator +astro.planetNames[0]);
        // Counts signs from the person's first value to their fourth value, including both: signs
        // 10 and 1 give 1-10+1 = -8, wrapped to 4, which getYesOrNo turns into Yes. The girl's
        // values are read at 13 and 16.
        i=(int)(positions[0]/30); j=((int)(positions[3]/30))-i+1; if(j<=0) {j=j+12;}
        String boyMdosa=getYesOrNo(j);
        i=(int)(positions[13]/30); j=((int)(positions[16]/30))-i+1; if(j<=0) {j=j+12;}
        String girlMdosa=getYesOrNo(j);
        dataItem.put("data0", boyMdosa);
        dataItem.put("data1", girlMdosa);
        dataItem.put("data2", "");
        // The combined column says Yes if either person has it.
        if(boyMdosa==yesText || girlMdosa==yesText) {
            dataItem.put("data3", yesText);
        } else {
            dataItem.put("data3", noText);
        }
        detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.manglikDoshaLabel + astro.dashSeparator +astro.rasiLabel);
        // The second check counts from each person's rasi sign (values 2 and 15) instead of from
        // value 0 or 13.
        i=(int)(positions[2]/30); j=((int)(positions[3]/30))-i+1; if(j<=0) {j=j+12;}
        boyMdosa=getYesOrNo(j);
        i=(int)(positions[15]/30); j=((int)(positions[16]/30))-i+1; if(j<=0) {j=j+12;}
        girlMdosa=getYesOrNo(j);
        dataItem.put("data0", boyMdosa);
        dataItem.put("data1", girlMdosa);
        dataItem.put("data2", "");
        if(boyMdosa==yesText || girlMdosa==yesText) {
            dataItem.put("data3", yesText);
        } else {
            dataItem.put("data3", noText);
        }
        detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", "");    dataItem.put("data0",""); dataItem.put("data1",""); dataItem.put("data2",""); dataItem.put("data3","");
        detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.streeDirghaLabel);
        dataItem.put("data0", "");    dataItem.put("data1",""); dataItem.put("data2","");
        // Uses the count from the girl's star to the boy's: 4 % 3 == 1 gives Yes.
        i=starCount%3;
        if(i==1) {
            dataItem.put("data3", yesText);
        } else {
            dataItem.put("data3", noText);
        }
        detailRows.add(dataItem);

        dataItem = new HashMap<>(); 
        dataItem.put("detail", astro.mahendraLabel);
        dataItem.put("data0", "");    dataItem.put("data1",""); dataItem.put("data2"," ");
        // Yes only when that same count is 14 or more, so the example count 4 gives No.
        if(starCount>13) {
            dataItem.put("data3", yesText);
        } else {
            dataItem.put("data3", noText);
        }
        detailRows.add(dataItem);

        dataItem = new HashMap<>();
        dataItem.put("detail", astro.rajjuLabel);
        i=astro.getRajjuIndex(boyStar);
        j=astro.getRajjuIndex(girlStar);
        dataItem.put("data0",astro.getRajjuName(i));
        dataItem.put("data1",astro.getRajjuName(j));
        dataItem.put("data2", " ");
        // Matching rajju indices are reported as No and different ones as Yes.
        if(i==j) {
            dataItem.put("data3", noText);
        } else {
            dataItem.put("data3",yesText);
        }
        detailRows.add(dataItem);
        
        dataItem = new HashMap<>();
        dataItem.put("detail", astro.vedhaLabel);
        i=astro.getVedhaIndex(boyStar);
        j=astro.getVedhaIndex(girlStar);
        // When either star index is 4, that side shows two fixed names, indices 13 and 22, and the
        // verdict depends only on whether the other star index modulo 9 is also 4. If both are 4,
        // the boy's branch is taken.
        if(boyStar==4 || girlStar==4) {
            if(boyStar==4) {
                dataItem.put("data0", astro.nakshatraNames[13]+astro.commaSeparator+ astro.nakshatraNames[22]);
                dataItem.put("data1", astro.nakshatraNames[j]);
                if(girlStar%9==4) {   dataItem.put("data3", noText);  } else {  dataItem.put("data3",yesText); }
            } else {
                dataItem.put("data0",astro.nakshatraNames[i]);
                dataItem.put("data1", astro.nakshatraNames[13]+astro.commaSeparator+ astro.nakshatraNames[22]);
                if(boyStar%9==4) {   dataItem.put("data3", noText);  } else {  dataItem.put("data3",yesText); }
            }
        } else {
            dataItem.put("data0",astro.nakshatraNames[i]);
            dataItem.put("data1",astro.nakshatraNames[j]);
            // Otherwise the verdict is No when either person's vedha star equals the other
            // person's own star.
            if(i==girlStar || j==boyStar) {   dataItem.put("data3", noText);  } else {  dataItem.put("data3",yesText); }
        }
        dataItem.put("data2","");
        detailRows.add(dataItem);

        // Selects the five-column match layout and widths.
        setupAdapters(5);

    }

    /**
     * Entries are indexed by boy*5+girl, so both vasya indices must be 0 to 4.
     */
    private double getVasyaScore(int kootvalue) {
        double[] VASYA_POINTS={ 2,1,1,0.5,1,1,2,0, 0,1,1,0,2,2,2,0.5,0,2, 2,0,1,1,2,0,2 };
        return VASYA_POINTS[kootvalue];
    }
    
    /**
     * kootvalue must be 0 to 8, which the modulo 9 in populateMatch ensures; index 0 is reached by
     * counts of 9, 18 and 27.
     */
    private String getTaraName(int kootvalue) {
        String[] TARAN={"Atimitra","Janma","Sampat","Vipat","Kshem","Pratyari","Saadhak","Vadha","Mitra"};
        return TARAN[kootvalue];
    }

    /**
     * Indexed by boy*14+girl, so both yoni indices must lie from 0 to 13.
     */
    private int getYoniScore(int kootvalue) {
        int[] YONI_POINTS={
                4,2,3,2,2,3,3,1,1,1,3,2,2,1,2,4,3,3,
                2,2,2,2,3,1,2,3,2,0,3,3,4,2,1,2,1,3,
                3,1,2,0,3,1,2,3,2,4,2,1,1,1,1,2,2,2,
                0,2,2,2,1,2,4,2,1,2,2,1,0,2,1,1,3,2,
                2,1,2,4,0,2,2,1,3,3,2,1,3,2,1,1,1,0,
                4,2,2,2,2,2,1,2,1,2,3,1,2,2,2,4,3,0,
                3,2,2,1,1,3,3,1,2,2,2,3,4,1,2,2,2,1,
                1,1,1,2,1,1,2,1,1,4,1,1,2,1,3,2,2,2,
                0,3,2,3,2,1,4,2,2,1,2,3,0,2,2,3,2,2,
                2,1,2,4,3,2,2,2,3,0,1,2,1,2,2,2,2,3,
                4,2,1,0,1,2,1,1,2,1,1,1,1,2,2,4
        };
        return YONI_POINTS[kootvalue];
    }

    /**
     * Indexed by (boy-1)*7+(girl-1), so both planet indices must be from 1 to 7.
     */
    private double getFriendshipScore(int kootvalue) {
        double[] FRIENDS={
                5,5,5,4,5,0,0,5,5,4,1,4,0.5,0.5,5,4,
                5,0.5,5,3,0.5,4,1,0.5,5,0.5,5,4,5,4,
                5,0.5,5,0.5,3,0,0.5,3,5,0.5,5,5,0,0.5,
                0.5,4,4,5,5
        };
        return FRIENDS[kootvalue];
    }

    /**
     * Indexed by (boy+1)*(girl+1)-1, so with gana indices 0 to 2 only entries 0, 1, 2, 3, 5 and 8
     * are read.
     */
    private int getGanaScore(int kootvalue) {
        int[] GANA_POINTS={ 6,5,1,6,6,0,0,0,6 };
        return GANA_POINTS[kootvalue];
    }
    
    /**
     * diff is a 1-based sign count from 1 to 12; counts 1, 4, 7, 8 and 12 give Yes. The field
     * objects are returned as they are, which the reference check in populateMatch depends on.
     */
    private String getYesOrNo(int diff) {
        if(diff==1 || diff==4 || diff==7 || diff==8 || diff==12) {
            return yesText;
        } else {
            return noText;
        }
    }
    
    /**
     * Result codes 111, 112 and 113 from a started screen are passed upward unchanged and this
     * screen closes; any other code, or a result that is not OK, leaves it open.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (resultCode == RESULT_OK) {
    		int result=data.getIntExtra("result", 0);
            if (result==111 || result==112 || result==113) {
	            Intent intent=getIntent();
	            intent.putExtra("result",result);
	            setResult(RESULT_OK,intent);
	            finish();
            }
    	}
    }

    /**
     * Each focus change, including the first one after the layout appears, scrolls the section
     * button row back to its left end.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        scrollView.scrollTo(0, 0);
    }

    /**
     * The section buttons each close this screen through finishWithMenu, with their own section
     * number from 2 to 12.
     */
    public void chart(View view) {
        finishWithMenu(2);
    }

    public void planetposition(View view) {
        finishWithMenu(3);
    }

    public void bhava(View view) {
        finishWithMenu(4);
    }

    /**
     * This is the current section, so the click does nothing.
     */
    public void details(View view) {
    }

    public void varga(View view) {
        finishWithMenu(5);
    }
    public void avtable(View view) {
        finishWithMenu(6);
    }
    public void avchart(View view) {
        finishWithMenu(7);
    }

    public void dasa(View view) {
        finishWithMenu(8);
    }

    public void shadbal(View view) {
        finishWithMenu(9);
    }

    public void kpsys(View view) {
        finishWithMenu(10);
    }

    public void otherdtl(View view) {
        finishWithMenu(11);
    }

    public void predict(View view) {
        finishWithMenu(12);
    }
    
    /**
     * Adds to menuCount, then returns all extras plus the new count, the chosen section as mnuid
     * and result 114. Every caller here passes a positive number, so the branch always runs.
     */
    private void finishWithMenu(int menu) {
        menuCount++;
        if(menu>0) {
            Intent intent=new Intent();
            intent.putExtras(extras);
            intent.putExtra("mnucnt",menuCount);
            intent.putExtra("mnuid",menu);
            intent.putExtra("result",114);
            setResult(RESULT_OK,intent);
            finish();

        }
    }
}
