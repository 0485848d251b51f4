/*
 * Shows the app's main menu after preparing its data and license state. onCreate copies two
 * bundled raw data files into a folder on external storage. It then checks a stored license file
 * through verifyLicense and sets up ads or trial messages from the result. Last, it sizes and
 * styles the menu buttons. Each button handler starts a sub-screen for a result and passes the
 * shared fields langKey, language, year, pdfEnabled, registered and menuCount as extras.
 * onActivityResult reads the "AstroPref" preference flags and the returned extras, then either
 * closes through the contact screen or stores the returned menu count.
 */
package ace.astrosoft_telugu;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class mainactivity extends Activity {
    /**
     * Set to true only by verifyLicense; it decides between ads and no ads, sets pdfEnabled, and
     * is passed to every sub-screen.
     */
    private boolean registered = false;
    private Banner bannerAd;
    /**
     * Filled by verifyLicense from the two-digit code in the license file, with 32 standing in for
     * a missing or zero code; onCreate sets it to 248 for an unregistered run when language is 10.
     */
    private int langKey = 0;
    /**
     * Replaced by the "mnucnt" extra each time a child returns RESULT_OK without result 113, and
     * sent out again on the next launch.
     */
    private int menuCount = 0;
	public Bundle extras;
	private String dataPath;
	private int language = 4;
	/**
	 * Starts at the trial value 2015. It is raised to 9999 on registration or when an unregistered
	 * device has internet; openBirthActivity may set it back to 2015.
	 */
	private int year = 2015;
	private boolean pdfEnabled = false;
	TextView messageView;
    /**
     * An empty anonymous subclass, used only for its helper methods: device key, check character,
     * hash and internet check.
     */
    AstroBaseActivity licenseHelper = new AstroBaseActivity() {};

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		extras = getIntent().getExtras();
		
		Button btnHoros = findViewById(R.id.btnHoros);
		Button btnMmatch = findViewById(R.id.btnMmatch);
		Button btnPanchang = findViewById(R.id.btnPanchang);
		Button btnTransit = findViewById(R.id.btnTransit);
		Button btnSettings = findViewById(R.id.btnSettings);
		Button btnClose = findViewById(R.id.btnMExit);
		messageView = findViewById(R.id.tvMPerMsg);
		bannerAd = findViewById(R.id.startAppBanner);
		
          // The menu stays hidden until license and ad state are settled; the same buttons are
          // shown again after the license branch below.
          btnHoros.setVisibility(View.GONE);
          btnMmatch.setVisibility(View.GONE);
          btnPanchang.setVisibility(View.GONE);
          btnTransit.setVisibility(View.GONE);
          btnSettings.setVisibility(View.GONE);
          SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
          SharedPreferences.Editor editor = sharedPref.edit();
          // Both flags are reset here so that onActivityResult starts from "0"; a child screen
          // that writes "finish" = "1" makes this screen close when control returns.
          editor.putString("gohome","0");
          editor.putString("finish","0");
          editor.commit();
          messageView.setVisibility(View.GONE);
          dataPath = Environment.getExternalStorageDirectory().toString()
			                     +"/"+getResources().getString(R.string.app_path);
          File dataFolder = new File(dataPath);
          // mkdir creates only the last folder level, so the external storage root must already
          // exist.
          if(!dataFolder.exists()){
        	  dataFolder.mkdir();
          }
          File astroData = new File(dataFolder+"/astrosoft.jet");
          // The file is copied again when it is missing or shorter than 3,000,000 bytes, so a
          // cut-off copy from an earlier run is replaced. On IOException the partial file is
          // deleted, and the next launch tries again.
          if (!astroData.exists() || astroData.length() < 3000000) {
	       if(astroData.exists()){
	    	   astroData.delete();
	           }
		   InputStream in = null;
		   OutputStream out = null;
		   try {
		       // copy the bundled data file to storage
		       in = getResources().openRawResource(R.raw.astrosft);
		       astroData.createNewFile(); 
		       out = new FileOutputStream(astroData);
		       // The resource is copied in 8 KB chunks until read returns -1 at end of stream.
		       byte[] buffer = new byte[8 * 1024];
		       int len;
		       while ((len = in.read(buffer, 0, buffer.length)) != -1) {
		           out.write(buffer, 0, len);
		       }
		       out.flush();
		       out.close();
		       in.close();
		   }catch(IOException e){
		    	   astroData.delete();
		   } finally {
		    	try {
		    		if (in != null) {
		    			in.close();
		    		}
		    		if (out != null) {
		    			out.close();
		    		}
		    	} catch (IOException e) {
		    		
		    	}
	    	
	    	}
		
            }
          
          // This second file is checked only for existence, not size, so an existing short copy is
          // kept.
          File astro1Data = new File(dataFolder+"/astrosoft1.jet");
          if (!astro1Data.exists()) {
	       if(astro1Data.exists()){
	    	   astro1Data.delete();
	           }
		   InputStream in = null;
		   OutputStream out = null;
		   try {
		       // copy the bundled data file to storage
		       in = getResources().openRawResource(R.raw.astrosft1);
		       astro1Data.createNewFile(); 
		       out = new FileOutputStream(astro1Data);
		       byte[] buffer = new byte[8 * 1024];
		       int len;
		       while ((len = in.read(buffer, 0, buffer.length)) != -1) {
		           out.write(buffer, 0, len);
		       }
		       out.flush();
		       out.close();
		       in.close();
		   }catch(IOException e){
		    	   astro1Data.delete();
		   } finally {
		    	try {
		    		if (in != null) {
		    			in.close();
		    		}
		    		if (out != null) {
		    			out.close();
		    		}
		    	} catch (IOException e) {
		    		
		    	}
	    	
	    	}
		
            }
	      
         // This only shows a toast and a progress indicator; the license check itself runs on this
         // thread further down.
         showLicenseCheck();
			
			String androidId = "";
			TelephonyManager telephonyManager = null;
			ContentResolver contentResolver = getContentResolver();
			// deviceId and androidId together make the device key that verifyLicense compares with
			// the license file. A SecurityException while reading ANDROID_ID leaves it as an empty
			// string.
			String deviceId = DeviceIdHelper.getDeviceId(mainactivity.this);

		  try {
				androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
			      } catch (SecurityException se ) {}
				telephonyManager =  (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		    	@SuppressWarnings("unused")
				String simno = telephonyManager.getSimSerialNumber();
		    	@SuppressWarnings("unused")
				String subkey = telephonyManager.getSubscriberId();
		    	@SuppressWarnings("unused")
				String linno = telephonyManager.getLine1Number();
		
				// registered starts false in each new instance, so the license file is read again
				// on every onCreate.
				if(!registered){			
					verifyLicense(deviceId, androidId, language, year);
					
					if(registered){
			         year = 9999;						
					} 
				} 
				// PDF output is allowed only for registered copies.
				pdfEnabled = registered;
				if(!registered){
					StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
					String msg = "";
					ConnectivityManager connectManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
					// The message depends on connectivity. With internet the app runs ad-supported
					// and the year limit goes to 9999; without it, year keeps its trial value.
					if(licenseHelper.hasInternetAccess(mainactivity.this, connectManager)){						
				     msg = "\n\tThis version is ads supported...,\t\n"+
					            "\t If you want to use without\t\n"+
							    "\t ads/internet kindly purchase...\t\n"+
					            "\tfor purchase information go to\t\n"+
							    "\tsetting / register\t\n\t";
				     year = 9999;
				    }else{
				           msg = "\n\tInternet Not Available...,\t\n"+
					              "\tWill work as Trial version...\t\n"+
								"\tyear can not be changed...\t\n"+
					            "\tfor purchase information go to\t\n"+
								"\tsetting / register\t\n\t";
				      }
					messageView.setVisibility(View.VISIBLE);
					messageView.setText(msg);
					if(language == 10)langKey =248;
					
				}else{
			        bannerAd.hideBanner();
			    }
	        btnHoros.setVisibility(View.VISIBLE);
	         btnMmatch.setVisibility(View.VISIBLE);
	         btnPanchang.setVisibility(View.VISIBLE);
	         btnTransit.setVisibility(View.VISIBLE);
	         btnSettings.setVisibility(View.VISIBLE);
			 TextView txtHead = findViewById(R.id.txtMHead);
			 RelativeLayout.LayoutParams headParams = (RelativeLayout.LayoutParams)txtHead.getLayoutParams();
	         DisplayMetrics metrics = new DisplayMetrics();
	         getWindowManager().getDefaultDisplay().getMetrics(metrics);
	         // The header takes one eighth of the screen height, for example 240 px on a 1920 px
	         // tall screen.
	         headParams.height = metrics.heightPixels/8;
	         headParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
	         txtHead.setLayoutParams(headParams);
	         
	         
	    	// Sizes come from the screen width. At 1080 px each button is 135 px high and 1030 px
	    	// wide, and each icon is 125 px square, leaving a little room inside the button.
	    	int height = metrics.widthPixels/8;
	        int imgsize = height - 10;
	        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(5,5);				
	        buttonParams.setMargins(0, 0, 0, 5);
	        buttonParams.height = height;
	        buttonParams.width = metrics.widthPixels - 50;
	        // All six buttons share one LayoutParams object, so changing it later would change
	        // every button.
	        btnHoros.setLayoutParams(buttonParams);
	        btnMmatch.setLayoutParams(buttonParams);
	        btnPanchang.setLayoutParams(buttonParams);
	        btnTransit.setLayoutParams(buttonParams);
	        btnSettings.setLayoutParams(buttonParams);
	        btnClose.setLayoutParams(buttonParams);
	        
				// setCompoundDrawables draws each drawable at its current bounds, so every icon
				// needs setBounds first or it would not be sized.
				Drawable d = getResources().getDrawable(R.drawable.astrosoft_logo);
				d.setBounds(0, 0, imgsize, imgsize);
				btnHoros.setCompoundDrawables(d, null, null, null);

			    d = getResources().getDrawable(R.drawable.mmatching);
				d.setBounds(0, 0, imgsize, imgsize);
			    btnMmatch.setCompoundDrawables(d, null, null, null);

			    d = getResources().getDrawable(R.drawable.panchang);
				d.setBounds(0, 0, imgsize, imgsize);
			    btnPanchang.setCompoundDrawables(d, null, null, null);

			    d = getResources().getDrawable(R.drawable.transit);		
				d.setBounds(0, 0, imgsize, imgsize);
			    btnTransit.setCompoundDrawables(d, null, null, null);

				d = getResources().getDrawable(R.drawable.maintenance);		
				d.setBounds(0, 0, imgsize, imgsize);
				btnSettings.setCompoundDrawables(d, null, null, null);
			    
				d = getResources().getDrawable(R.drawable.exitm);		
				d.setBounds(0, 0, imgsize, imgsize);
				btnClose.setCompoundDrawables(d, null, null, null);
			    
					// The font is loaded from the assets folder and applied to all six menu
					// buttons.
					Typeface typeFace=Typeface.createFromAsset(getAssets(),"gautami.ttf");
					btnHoros.setTypeface(typeFace);
					btnMmatch.setTypeface(typeFace);
					btnPanchang.setTypeface(typeFace);
					btnTransit.setTypeface(typeFace);
					btnSettings.setTypeface(typeFace);
					btnClose.setTypeface(typeFace);	
					
				// The screen stays on while this activity is in front.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	        }	

	@Override
	public void onBackPressed() {
		    // Going back opens the contact screen and then finishes this one, so the menu is not
		    // shown again when the contact screen is closed.
		    Intent intent = new Intent(this, contactactivity.class);
	    	startActivityForResult(intent, 105);
		    if(!registered) StartAppAd.onBackPressed(this);
    	    super.onBackPressed();
    	    finish();
  }
	
	    /**
	     * Only signals that a check is running; it returns right away and does not verify
	     * anything.
	     */
	    private	void showLicenseCheck() {
	       	setProgressBarIndeterminateVisibility(true);
			Toast.makeText(getApplicationContext(), R.string.checking_license,
						Toast.LENGTH_LONG).show();			
	    }
		
		/**
		 * horos, mmatch and panchang differ only in the menu number (1, 2, 3) they pass to
		 * openBirthActivity.
		 */
		public void horos(View view)
		{
			openBirthActivity(1);
		}	

		public void mmatch(View view)
		{
		    		openBirthActivity(2);
		}	

		public void panchang(View view)
		{
			openBirthActivity(3);
		}

		/**
		 * Uses the same exit path as the back key, but without calling super.onBackPressed.
		 */
		public void closeall(View view)
		{
			Intent intent = new Intent(this, contactactivity.class);
	    	startActivityForResult(intent, 105);
		    if(!registered) StartAppAd.onBackPressed(this);
		    finish();
		}
		
		/**
		 * The settings hub is launched with mainmenu 5 and request code 101; transit uses mainmenu
		 * 4 with the same request code.
		 */
		public void settings(View view)
		{
			Intent intent = new Intent(getBaseContext(), mainsettingsactivity.class);
			intent.putExtra("langkey",langKey);
			intent.putExtra("setlang", language);
			intent.putExtra("setyear", year);
			intent.putExtra("setpdf", pdfEnabled);
			intent.putExtra("register",registered);
			intent.putExtra("mnucnt", menuCount);
			intent.putExtra("mainmenu", 5);
			startActivityForResult(intent, 101);
		}

		public void transit(View view)
		{
			Intent intent = new Intent(getBaseContext(), transitactivity.class);
			intent.putExtra("langkey",langKey);
			intent.putExtra("setlang", language);
			intent.putExtra("setyear", year);
			intent.putExtra("register",registered);
			intent.putExtra("mainmenu", 4);
			intent.putExtra("setpdf", pdfEnabled);
			intent.putExtra("mnucnt", menuCount);
			startActivityForResult(intent, 101);
		}

		/**
		 * Opens the birth-data screen with request code 102 and all shared fields. For
		 * unregistered copies it first updates the year and the message.
		 */
		public void openBirthActivity(int menu)
		{
			if(!registered){
				String msg = "";
				// The banner's measured height is used as the sign that ads, and so internet, are
				// available. A loaded banner lifts the year limit to 9999; an empty one puts year
				// back to 2015.
				if(bannerAd.getMeasuredHeight() > 0) {
					msg = "\nThis version is ads supported. If you want to use without ads/internet kindly purchase. for purchase information go to setting/register."+
							"";
					year = 9999;
				}else{

					msg = "\nInternet Not Available, Will work as Trial version.\nYear can not be change.\nfor purchase information go to setting/register";
					    year = 2015;
					}
				messageView.setText(msg);
			}
			
			Intent intent = new Intent(getBaseContext(), birthactivity.class);
			intent.putExtra("langkey",langKey);
			intent.putExtra("mainmenu", menu);
			intent.putExtra("register",registered);
			intent.putExtra("setlang", language);
			intent.putExtra("setyear", year);
			intent.putExtra("setpdf", pdfEnabled);
			intent.putExtra("mnucnt", menuCount);
			startActivityForResult(intent, 102);
		}
		
	    /**
	     * The item ids 0 and 1 set here are the cases handled in onOptionsItemSelected.
	     */
	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			menu.add(0, 0, 0, "Exit");
			menu.add(0, 1, 1, "Contact Us");
			return true;
	    }
			
	    @Override
		public boolean onOptionsItemSelected(MenuItem item) {
			Intent intent = null;
	        switch (item.getItemId()) {
			        case 0:
			    	     intent = new Intent(this, contactactivity.class);
			         	 startActivityForResult(intent, 105);
					     if(!registered) StartAppAd.onBackPressed(this);
			    	     finish();
			    break;
		            case 1:
					     // "Contact Us" opens registeractivity with head 1, the same as the
					     // contact button in mainsettingsactivity.
					     intent = new Intent(getBaseContext(), registeractivity.class);
	                     intent.putExtra("head", 1);
	                     startActivityForResult(intent, 98);
		        break;
	        }
	        return true;
	    }

	    /**
	     * Sets registered to true when astrosoft.inf in dataPath holds three "!"-separated fields:
	     * a device key, a check field and an info field. The first must equal this device's key.
	     * The third must equal a hash-derived string built from the key, the check character and a
	     * two-digit code.
	     */
	    private void verifyLicense(
	    		String deviceId, String androidId,int setLang, int setYear) {
	    	char[] buf = new char[1];
	    	String data = "";
	    	String lKey ="";
	    	String lInf = "";
	    	String cKey = "";
	    	String aKey = "";
	    	String yearcd = "";
	    	int lang = 0;
	    	    	try {
	    			      BufferedReader br = new BufferedReader(new FileReader(dataPath+"/astrosoft.inf"));
	    			       int c;
	    			       // Reads one character per call into buf until read returns -1, building
	    			       // the whole file as one string.
	    			       while((c = br.read(buf)) > 0) {
	    	                 data += buf[0];
	    			       }
	    			       br.close();
	    			       data = data.trim();
	    			       lKey = licenseHelper.getDeviceKey(deviceId, androidId).replace(" ", "");
	    			       String[] list = data.split("!");
	    			       // A file with fewer than three fields leaves registered false.
	    			       if(list.length > 2){
	    			    	   // accept a stored key that differs only in a few characters
	    			    	   if(lKey.compareTo(list[0]) != 0 && lKey.length() ==  list[0].length()){
	    			    		 int cnt = 0;  
	    			    		 for(int m=0;m<lKey.length(); m++){
	    			    			 if(lKey.substring(m,m+1).compareTo(list[0].substring(m,m+1)) ==0)cnt++;  
	    			    		   }
	    			    		 if(cnt > 7)lKey = list[0];
	    			    	    }
	    			    	   cKey = licenseHelper.getCheckChar(list[1]).trim().toUpperCase();
	    			    	   
	    			    	   // The two-digit code is taken from characters 8 and 9 of the third
	    			    	   // field. A shorter field leaves yearcd empty, so Integer.valueOf
	    			    	   // throws and langKey becomes 0, and then 32.
	    			    	   if(list[2].length() > 9)	yearcd = list[2].substring(8,10); 
	    			    	   try{
	    			    		   langKey = Integer.valueOf(yearcd);
	    			    	   }catch(Exception e){
	    			    		   langKey = 0;
	    			    	   }
	    			    	   // Codes map to language numbers as 32→0, 16→1, 8→2, 4→3, 2→4; any
	    			    	   // other code gives 10.
	    			    	   if(langKey == 0) langKey = 32;
		    			    	   lang = 10;
		    			    	   if(langKey == 32) lang = 0;
		    			    	   if(langKey == 16) lang = 1;
		    			    	   if(langKey == 8)  lang = 2;
		    			    	   if(langKey == 4)  lang = 3;
		    			    	   if(langKey == 2)  lang = 4;
		    			    	   aKey = licenseHelper.getHashCode(lKey+cKey+yearcd).trim().toUpperCase();
			    			       aKey = aKey.replace(" ", "");
			    			       // getHashCode must return at least ten characters after spaces
			    			       // are removed, or these substring calls throw. Only IOException
			    			       // is caught here.
			    			       lInf = aKey.subSequence(0, 8)+yearcd+aKey.substring(8,10);
			    			       lInf = lInf.trim().toUpperCase();
	    			    	   // All four conditions must hold. For example, onCreate passes
	    			    	   // setLang 4, so only code "02" (langKey 2, lang 4) can register,
	    			    	   // and the third field must equal the first 8 hash characters + "02"
	    			    	   // + hash characters 8 and 9.
	    			    	   if(list.length > 1 && langKey % 2 == 0){
	    			    		  if(setLang == 10 || setLang == lang){
	   			          	         if(lKey.compareTo(list[0]) == 0 && lInf.compareTo(list[2]) == 0){
		         				         registered = true;
	    			    		   }
	    			    	      }
	    			    	    }
	    			         }
	    			  }catch (IOException e) {
	    				  
	    			       }
	    }		

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
            Intent intent = null;
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            String finishFlag = preferences.getString("finish","");
            // A child screen that set "finish" to "1" makes this screen open the contact screen
            // and close.
            if(finishFlag.compareTo("1") == 0){
    	         intent = new Intent(this, contactactivity.class);
	             if(!registered) StartAppAd.onBackPressed(this);
    	         startActivityForResult(intent, 105);
    		     finish();
            }

            // Both flags are reset after each return so that an old "1" cannot close a later
            // session.
            editor.putString("finish","0");
            editor.putString("gohome","0");
            editor.commit();
            
	    switch(resultCode)
		{
			case RESULT_OK:
	                // With RESULT_OK, data must not be null. A returned result of 113 means exit;
	                // any other result carries "mnucnt", which replaces menuCount.
	                if(data.getIntExtra("result", 0) == 113){
		    	                 intent = new Intent(this, contactactivity.class);
			                     startActivityForResult(intent, 105);
	                             if(!registered) StartAppAd.onBackPressed(this);
	                             finish();
	                     }else{
			                     Bundle extras = data.getExtras();
			                     menuCount =  extras.getInt("mnucnt");
	           			   
			             }
		          break;
		}
	}
}
