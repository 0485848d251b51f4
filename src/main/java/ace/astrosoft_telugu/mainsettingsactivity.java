/*
 * Settings hub opened from the main menu with the language, year and registration state as extras.
 * It hides the ad banner for registered copies and gives its five buttons the same size. Each
 * handler starts a child screen (settings, city list, contact or register) and finishes this one
 * at once, so this hub is never left in the back stack behind a child.
 */
package ace.astrosoft_telugu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.startapp.android.publish.ads.banner.Banner;

public class mainsettingsactivity extends Activity {
	
	public Bundle extras;
	/**
	 * Copied from the "setlang", "setyear" and "register" extras in onCreate; extras must
	 * therefore be non-null.
	 */
	private int language;
	private int year;
	boolean registered;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainsettings);
		extras = getIntent().getExtras();
		Button btnHoros       = findViewById(R.id.btnMSHoros);
		Button btnCitymst     = findViewById(R.id.btnMSCity);
		Button btnContact     = findViewById(R.id.btnMScontact);
		Button btnRegister    = findViewById(R.id.btnMSRegister);
		Button btnExit    = findViewById(R.id.btnMSExit);
         language = extras.getInt("setlang");
		 year     = extras.getInt("setyear");
		 registered = extras.getBoolean("register");
		// Registered copies show no banner.
		if(registered)((Banner)findViewById(R.id.startAppBannerms)).hideBanner();
         DisplayMetrics metrics = new DisplayMetrics();
         getWindowManager().getDefaultDisplay().getMetrics(metrics);
         // Each button is one tenth of the screen height, for example 192 px on a 1920 px tall
         // screen, with 20 px side margins and 5 px above and below.
         int height = metrics.heightPixels/10;
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
         params.height =  height;
         params.topMargin = 5;
         params.bottomMargin = 5;
         params.leftMargin = 20;
         params.rightMargin = 20;
         params.width = ViewGroup.LayoutParams.MATCH_PARENT;
         btnHoros.setLayoutParams(params);         
         LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(5, 5);
         params1.height =  height;
         params1.topMargin = 5;
         params1.bottomMargin = 5;
         params1.leftMargin = 20;
         params1.rightMargin = 20;
         params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
         btnContact.setLayoutParams(params1);               
         LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(5, 5);
         params2.height =  height;
         params2.topMargin = 5;
         params2.bottomMargin = 5;
         params2.leftMargin = 20;
         params2.rightMargin = 20;
         params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
         btnRegister.setLayoutParams(params2);               
         LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(5, 5);
         params3.height =  height;
         params3.topMargin = 5;
         params3.bottomMargin = 5;
         params3.leftMargin = 20;
         params3.rightMargin = 20;
         params3.width = ViewGroup.LayoutParams.MATCH_PARENT;
         btnCitymst.setLayoutParams(params3);               
         LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(5, 5);
         params4.height =  height;
         params4.topMargin = 5;
         params4.bottomMargin = 5;
         params4.leftMargin = 20;
         params4.rightMargin = 20;
         params4.width = ViewGroup.LayoutParams.MATCH_PARENT;
         btnExit.setLayoutParams(params4);               

			// The screen stays on while the hub is in front.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	/**
	 * Only this handler forwards "langkey", read straight from the incoming extras.
	 */
	public void horosset(View view){
		
		Intent intent = new Intent(getBaseContext(), settingsactivity.class);
		intent.putExtra("langkey", extras.getInt("langkey"));
		intent.putExtra("setlang", language);
		intent.putExtra("setyear", year);
		startActivityForResult(intent, 98);
        finish();
	}
	
	/**
	 * contact and register both open registeractivity; only the "head" extra differs, 1 here and 0
	 * in register.
	 */
	public void contact(View view){
		
		Intent intent = new Intent(getBaseContext(), registeractivity.class);		
		intent.putExtra("head", 1);
		intent.putExtra("setlang", language);
		intent.putExtra("setyear", year);
		startActivityForResult(intent, 98);
        finish();
	}	
	
	/**
	 * The city screen is started without any extras.
	 */
	public  void citymst(View view){
		startActivityForResult(new Intent(getBaseContext(), cityactivity.class),98);
        finish();
	}
	
	public void register(View view){		
		Intent intent = new Intent(getBaseContext(), registeractivity.class);		
		intent.putExtra("head", 0);
		intent.putExtra("setlang", language);
		intent.putExtra("setyear", year);
		startActivityForResult(intent, 98);
        finish();
	}

	/**
	 * Closes the hub without starting another screen.
	 */
	public void closeall(View view){
        finish();
	}



}
