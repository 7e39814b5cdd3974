/*
 * Runs the guide's main screen: a navigation drawer with nine entries whose list positions are
 * passed to displayView, which either swaps a fragment into frame_container or starts another
 * activity, share chooser or dialog. Saved preferences in "pref" decide the rest: the subscription
 * flag, the chosen language and guide, the first-launch marker and the alert count. onCreate must
 * read the language and fill the localized strings through loadArEnText before LoadInit builds the
 * drawer, because LoadInit indexes navMenuTitles. Back navigation reads the colon-separated page
 * path from GlobalVar.getgotopage() together with the static gotopage and comefrombackbtn fields.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obmevio.EIDGuide.adapter.NavDrawerListAdapter;
import com.obmevio.EIDGuide.model.NavDrawerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Frm_MainMenu extends AppCompatActivity {
	static final String TAG = "MyPurchase";
	public static final String base64EncodedPublicKey = "YOUR_BASE64_PUBLIC_KEY";

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	
	// nav drawer title
	private CharSequence mDrawerTitle;
	
	// used to store app title
	CharSequence mTitle;


	Fragment fragment;
	
	// slide menu items
	private String[] navMenuTitles;
	/**
	 * Held only between obtainTypedArray and recycle in LoadInit; the drawer icons themselves come
	 * from drawable ids written into each entry.
	 */
	private TypedArray navMenuIcons;
	private boolean menuShow=false;
	
	
	/**
	 * Entry order must match the displayView case numbers and the navMenuTitles indexes 0–8,
	 * because a click passes its list position straight to displayView; entry 5 is rebuilt in
	 * place to refresh its alert counter.
	 */
	private ArrayList<NavDrawerItem> navDrawerItems;
	
	private NavDrawerListAdapter adapter;
	static Frm_MainMenu lastPausedActivity;
	

	/**
	 * Kept so LoadInit can tell a fresh start, when it picks an initial screen, from a recreation.
	 */
	Bundle msavedInstanceState;
	xFuncations xfun;
	TextView TxtVer;
	LinearLayout layAd;
	String versionName="";
	/**
	 * Subscription flag read from "pref" under the text of R.string.CheckSubscribe; it is "default
	 * value" when never stored, and only the exact text "true" hides the trial label in onResume.
	 */
	String xBuy;
	
	
	TextView txt_trial;
	/**
	 * Static, so it outlives this instance within the process; it holds the last drawer position
	 * shown and is used by changetitles and onBackPressed to redisplay that page.
	 */
	static int gotopage=0;
	/**
	 * Set to 1 only by the three-segment back case, telling displayView case 1 to keep the current
	 * category and zone instead of clearing them.
	 */
	static int comefrombackbtn=0;
    GlobalVar app;

	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EdgeToEdge.enable(this);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);

		// EdgeToEdge lets content draw behind the system bars, so the root view is padded by their
		// insets to keep the drawer and content clear of them.
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			return insets;
		});

// ==============================

		txt_trial = findViewById(R.id.txt_trial);
		// Kept invisible; both drawer callbacks hide it again.
		TxtVer = findViewById(R.id.txtver);
		TxtVer.setVisibility(View.INVISIBLE);

		// ===============================
		app = (GlobalVar) getApplicationContext();
		xfun = new xFuncations(getApplicationContext());
		
		// Installation mark ============================
		SharedPreferences sPSettings = getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor   editor4   =sPSettings.edit();
		editor4.putString("FirstTime", "Done");
		editor4.apply();
	
	
		// get from sharedpreferances if SetBuy =false ==================================
		SharedPreferences xx2 = getSharedPreferences("pref", 0);
		// Read before LoadInit, which branches on this value.
		xBuy = xx2.getString(""+getText(R.string.CheckSubscribe), "default value");
		// =================================
		
		
		
		//----------------------------
		SharedPreferences prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
		// Must be set before loadArEnText; a missing key yields "default value", which is not
		// "ar", so English texts are loaded.
		ChooseLang  = prefs.getString("ChooseLang", "default value");
		ChooseGuide = prefs.getString("ChooseGuide", "default value");
		//--------------------------------

		
			mTitle = mDrawerTitle = getTitle();
			// msavedInstanceState has to be stored and navMenuTitles filled before LoadInit runs,
			// since LoadInit reads both.
			msavedInstanceState=savedInstanceState;
			loadArEnText();
		
		LoadInit();

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
		}

		//-----------------Subscription state------------------------------------------------------------------
		SharedPreferences xx = getSharedPreferences("pref", 0);
		String XBuy = xx.getString(""+getText(R.string.CheckSubscribe), "default value");
		
		// Only the exact value "false" leaves the trial label alone here; onResume runs right
		// after onCreate and shows it again unless the flag is exactly "true", so onResume's rule
		// is what the user ends up seeing.
		if(XBuy.equals("false"))
		{
			app = (GlobalVar) getApplicationContext();
					
		}else
		{
			txt_trial.setVisibility(View.GONE);
			
			}
		
	    
		
	}
	


	@Override
	protected void onResume() {
	    super.onResume();


// Re-read on every resume so a change to the stored flag made while this screen was hidden shows
// when it returns.
SharedPreferences xx2 = getSharedPreferences("pref", 0);
		xBuy = xx2.getString(""+getText(R.string.CheckSubscribe), "default value");
		
		if(xBuy.equals("true"))
		{
			txt_trial.setVisibility(View.GONE);
		
			}else
			{txt_trial.setVisibility(View.VISIBLE);}
	}




	/**
	 * Builds the drawer entries, adapter and toggle, then chooses the first screen when not
	 * recreating.
	 */
	private void LoadInit()
	{
		// load slide menu items
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
	
		mDrawerLayout = findViewById(R.id.drawer_layout);
	
		mDrawerList = findViewById(R.id.list_slidermenu);
	
		navDrawerItems = new ArrayList<NavDrawerItem>();
	
		
		
		// Both branches add the same nine entries; any value other than "false", including a
		// missing one, also switches app.myURL to app.myProURL.
		if(xBuy.equals("false"))
		{
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[0], R.drawable.ic_home_icon));
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[1], R.drawable.ic_people));
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[2], R.drawable.ic_photos));
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[3], R.drawable.ic_pages));

			navDrawerItems.add(new NavDrawerItem(navMenuTitles[4], R.drawable.ic_whats_hot));
			
			// The fourth argument is the counter text from LoadNotfication, an empty string when
			// there are no alerts.
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[5], R.drawable.ic_mail_icon,true, LoadNotfication()));
		
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[6], R.drawable.ic_lang));
			
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[7], R.drawable.ic_pro));
		
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[8], R.drawable.ic_support));
		
		}else
		{
			app.myURL=app.myProURL;
	
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[0], R.drawable.ic_home_icon));
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[1], R.drawable.ic_people  ));
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[2], R.drawable.ic_photos));
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[3], R.drawable.ic_pages ));
	
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[4], R.drawable.ic_whats_hot ));
			
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[5], R.drawable.ic_mail_icon ,true, LoadNotfication()));
		
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[6], R.drawable.ic_lang ));
			
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[7], R.drawable.ic_pro ));
		
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[8], R.drawable.ic_support ));
		}
	
	
		// Recycle the typed array
		navMenuIcons.recycle();
	
		mDrawerList.setOnItemClickListener(new SlideMenuClickListener());
	
		// setting the nav drawer list adapter
		adapter = new NavDrawerListAdapter(getApplicationContext(),
				navDrawerItems);
		mDrawerList.setAdapter(adapter);
	
		// The toggle listens to drawer motion and uses app_name for both its open and close
		// descriptions.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.string.app_name, R.string.app_name) {
			@Override
			public void onDrawerClosed(View view) {
				TxtVer.setVisibility(View.INVISIBLE);

				// refresh the options menu and notification count
				invalidateOptionsMenu();
			}
	
			@Override
			public void onDrawerOpened(View drawerView) {
				TxtVer.setVisibility(View.INVISIBLE);

				// Any language other than "en" gets the Arabic title, and any guide other than
				// "Industry" gets the agent title; e.g. "ar" with "Industry" shows Ind_guide_ar.
				if (ChooseLang.equals("en")) {


					if (ChooseGuide.equals("Industry")) {
						getSupportActionBar().setTitle("" + getText(R.string.Ind_guide_en));
					}else
					{
						getSupportActionBar().setTitle("" + getText(R.string.Agent_guide_en));
					}
				}else
				{
					if(ChooseGuide.equals("Industry")) {
						getSupportActionBar().setTitle("" + getText(R.string.Ind_guide_ar));
					}else
					{
						getSupportActionBar().setTitle("" + getText(R.string.Agent_guide_ar));
					}
				}

				// refresh the options menu and notification count
				invalidateOptionsMenu();
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);
	
		// Skipped on recreation, so a new fragment is not placed over the one the activity already
		// holds.
		if (msavedInstanceState == null) {
			
			SharedPreferences sPSettings = getSharedPreferences("pref", Context.MODE_PRIVATE);
			SharedPreferences.Editor   editor4   =sPSettings.edit();
			
			String xcomefrom=sPSettings.getString("ComeFrom", "default value");
			// The first launch finds no "main" marker, stores it with a synchronous commit and
			// opens the language chooser (case 6); each later launch opens the categories page
			// (case 0).
			if(xcomefrom.endsWith("main"))
			{
				displayView(0);
				
			}else
			{
			editor4.putString("ComeFrom", "main");
			editor4.commit();
			//first launch opens the language chooser
			displayView(6);}
		}
	}
	
	
	/**
	 * Returns the stored alert count as text for the drawer badge, e.g. "3" gives "3", while a
	 * missing key or "0" gives ""; a non-numeric stored value would make Integer.valueOf throw
	 * NumberFormatException.
	 */
	private String LoadNotfication()
	{
		    String xResultTxt="";

		    SharedPreferences prefsalert   = getSharedPreferences("pref", Context.MODE_PRIVATE);
			String xno=prefsalert.getString("alert_count", "default value");
	
			if(!xno.endsWith("default value") && !xno.equals("0"))
			{
				int icount = Integer.valueOf(prefsalert.getString("alert_count", "default value"));
				xResultTxt=String.valueOf(icount);
						
			}else
			{xResultTxt="";}
			
			return xResultTxt;
	}

	
	/**
	 * The drawer toggle handles the home button first; any other item hides the soft keyboard
	 * before being handled, and the settings item shows Fragment_Settings without changing
	 * gotopage.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// toggle nav drawer on selecting action bar app icon/title
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		// Hide the On Screen Keyboard
		View focusedView = getCurrentFocus();
		if (focusedView != null) {
			InputMethodManager inputManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
		}
		
		// Handle action bar actions click
		if (item.getItemId() == R.id.action_settings)
		{
			Fragment_Settings xsethis = new Fragment_Settings();
		
		    FragmentManager fragmentManager = getFragmentManager();
		
		    fragmentManager.beginTransaction().replace(R.id.frame_container, xsethis).commit();
		
		    mDrawerLayout.closeDrawer(mDrawerList);
			
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	
	/**
	 * Called after each invalidateOptionsMenu from the drawer callbacks, so the alert badge is
	 * re-read every time the drawer opens or closes; it uses whichever language navMenuTitles
	 * currently holds.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// refresh the notification count in the drawer
		
		navDrawerItems.set(5,new NavDrawerItem(navMenuTitles[5], R.drawable.ic_mail_icon ,true, LoadNotfication()));
		adapter.notifyDataSetChanged();
		
		return super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Diplaying fragment view for selected nav drawer list item
	 * */
	private void displayView(int position) {
		// update the main content by replacing fragments
		
		fragment = null;
		
		
		// Cases 3, 6, 7 and 17 leave fragment null, so for them the checked entry, the title and
		// the drawer stay unchanged.
		switch (position) {
		case 0:
			//Catogries
			{
				gotopage=0;
				fragment = new Fragment_Catogries();
			}
			
			break;
		case 1:
			{
				//Zones
				gotopage=1;
				fragment = new Fragment_Zones();
				// Coming back from a deeper page keeps the stored category and zone; reaching
				// Zones any other way clears both.
				if(comefrombackbtn==1)
				 {
					
					app.setxCat(""+app.getxCat());
					app.setxZONE(""+app.getxZONE());
				 }else
				 {
					app.setxCat("");
					app.setxZONE("");
				 }
		
				// ================
			}
			break;
		case 2:{
			//SearchByName
			gotopage=2;
			fragment = new Fragment_SearchByName();
		}
			break;
	
		case 3:{
				
					// Shares the localized mail text through a chooser instead of showing a
					// fragment.
					sharebyMail(mail_text, mail_subject);
				
					
			}
				break;
		case 4:
			//Fav
		{
			gotopage=4;
			fragment = new Fragment_Fav();
		}
			break;
		case 5:
			//Box Notfication
			{
				gotopage=5;
				fragment = new Fragment_Box();
			}
			break;
		case 6:
		{
				//Choose Language
				Intent i = new Intent("android.intent.action.MAIN");
				i.addCategory("android.intent.category.HOME");
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
				Intent intentlang = new Intent(Frm_MainMenu.this,Frm_ChooseLang.class);
				startActivity(intentlang);
		}
			break;
		case 7:
			//Get Subcribe form
		{
			
			// gotopage records 7 even though this case starts MainSubscrip rather than a fragment.
			gotopage=7;
			Intent intent = new Intent(Frm_MainMenu.this,
					MainSubscrip.class);
			startActivity(intent);
		}
			break;
		
		case 8:
			//Support
			{
					gotopage=8;
					fragment = new Fragment_support();
			}
			break;
			
		case 17: 
		{

			// openApp returns false when the package has no launch intent; the store page is then
			// opened through a market: URI, and if starting that throws, through the https store
			// link.
			if (!openApp("com.obmevio.EIDCompanies")) 
			{
			    try {
			        Intent myIntent = new Intent(Intent.ACTION_VIEW);
			        myIntent.setData(Uri.parse("market://details?id=com.obmevio.EIDCompanies"));
			        startActivity(myIntent);
			    } catch (Exception e) 
			    {
			    	Intent myIntent = new Intent(Intent.ACTION_VIEW);
			    	myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obmevio.EIDCompanies"));
			        startActivity(myIntent);
			    }
		    
		    }
		
		}
			break;
		
		
		default:
			break;
		}
	
		// Only fragment cases reach this block, so position is always between 0 and 8 here and
		// indexes navMenuTitles within range.
		if (fragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager.beginTransaction()
					.replace(R.id.frame_container, fragment).commit();
	
			// update selected item and title, then close the drawer
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(navMenuTitles[position]);
			mDrawerLayout.closeDrawer(mDrawerList);
		}
	}
	
	
	
	String ChooseLang;
	String ChooseGuide;

	
	
	/**
	 * Compares the stored language with the one in use and, only when they differ, reloads the
	 * localized texts and the drawer titles.
	 */
	private void changelang_action()
	{
	    SharedPreferences prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
	    String oldlangchooes = prefs.getString("ChooseLang", "default value");
	    if(!oldlangchooes.equals(ChooseLang))
	    {
	    	ChooseLang  = oldlangchooes;
			loadArEnText();
			changetitles();
	    }
		
	}
	
	
	
	
	/**
	 * Sets the action bar title to the Arabic industry title, overriding it with the English one
	 * for "en", then rewrites all nine drawer entries in place with the current navMenuTitles.
	 */
	private void changetitles(){

		getSupportActionBar().setTitle("" + getText(R.string.Ind_guide_ar));
		if(ChooseLang.equals("en"))
		{
			getSupportActionBar().setTitle("" + getText(R.string.Ind_guide_en));
		}

		
		if(xBuy.equals("false"))
		{
			//Change Arry Value
			navDrawerItems.set(0, new NavDrawerItem(navMenuTitles[0], R.drawable.ic_home));
			navDrawerItems.set(1, new NavDrawerItem(navMenuTitles[1], R.drawable.ic_people));
			navDrawerItems.set(2, new NavDrawerItem(navMenuTitles[2], R.drawable.ic_photos));
			navDrawerItems.set(3, new NavDrawerItem(navMenuTitles[3], R.drawable.ic_pages));
			navDrawerItems.set(4, new NavDrawerItem(navMenuTitles[4], R.drawable.ic_whats_hot));
			navDrawerItems.set(5, new NavDrawerItem(navMenuTitles[5], R.drawable.ic_mail_icon,true, LoadNotfication()));
	
			navDrawerItems.set(6, new NavDrawerItem(navMenuTitles[6], R.drawable.ic_lang));
	
			navDrawerItems.set(7, new NavDrawerItem(navMenuTitles[7], R.drawable.ic_pro));
			
			navDrawerItems.set(8, new NavDrawerItem(navMenuTitles[8], R.drawable.ic_support));
		
		}else
		{
			app.myURL=app.myProURL;
		
			navDrawerItems.set(0, new NavDrawerItem(navMenuTitles[0], R.drawable.ic_home));
			navDrawerItems.set(1, new NavDrawerItem(navMenuTitles[1], R.drawable.ic_people));
			navDrawerItems.set(2, new NavDrawerItem(navMenuTitles[2], R.drawable.ic_photos));
			navDrawerItems.set(3, new NavDrawerItem(navMenuTitles[3], R.drawable.ic_pages));
			navDrawerItems.set(4, new NavDrawerItem(navMenuTitles[4], R.drawable.ic_whats_hot));
			navDrawerItems.set(5,new NavDrawerItem(navMenuTitles[5], R.drawable.ic_mail_icon ,true, LoadNotfication()));
		
			navDrawerItems.set(6, new NavDrawerItem(navMenuTitles[6], R.drawable.ic_lang));
	
			navDrawerItems.set(7, new NavDrawerItem(navMenuTitles[7], R.drawable.ic_pro));
						
			navDrawerItems.set(8, new NavDrawerItem(navMenuTitles[8], R.drawable.ic_support));
		
		}
		adapter.notifyDataSetChanged();
		
		// A page path ending in ":9" stands for the result page, which has no drawer entry, so it
		// is rebuilt from GlobalVar's stored category and zone; every other path redisplays the
		// last drawer position.
		if(app.getgotopage().endsWith(":9"))
		{
		    Bundle bundle = new Bundle();
			bundle.putString("cat", ""+app.getResult_Cat());
			bundle.putString("zone", ""+app.getResult_ZONE());
		
			FragmentManager fragmentManager = getFragmentManager();
		    
			Fragment fragment = new Fragment_Result();
			fragment.setArguments(bundle);
		
			fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
		
		}else
		{
			displayView(gotopage);
		}
	}
	
	String Share_By;
	String Share_by_Mail;
	String Share_by_WhatsApp;
	String Choose_an_email_client_from;
	String No_email_client_installed;
	String text_share;
	String okbtn;
	String mail_subject;
	String mail_text;
	String Cancel_en;
	String notycount;
	String exit_app;
	
	

	/**
	 * Sends body as plain text with an empty subject through an untitled chooser; when no app can
	 * take ACTION_SEND, a toast shows the localized no-client message.
	 */
	private void sharebyMail(String body,String xSubj)
	{
		final String extra_subj="";
		final String extra_txt=body;
	
		Intent i =  new  Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
	
	
		i.putExtra(Intent.EXTRA_SUBJECT, extra_subj);
	
		i.putExtra(android.content.Intent.EXTRA_TEXT, extra_txt);
	
		try {
		startActivity(Intent.createChooser(i, ""));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, No_email_client_installed, Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * Slide menu item click listener
	 * */
	private class SlideMenuClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// display view for selected nav drawer item; a tap is no way back
			comefrombackbtn=0;
			displayView(position );
		}
	}
	
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}
	
	/**
	 * When using the ActionBarDrawerToggle, you must call it during
	 * onPostCreate() and onConfigurationChanged()...
	 */
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Syncing after restoration makes the drawer indicator match whether the drawer is open.
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}
	
	// ===================================
	
	
	@Override
	  public void onBackPressed(){
	
	    // The page path is split on ":" and its segment count picks the target, e.g. "0" shows the
	    // exit dialog, "4" returns to categories, "1:3" redisplays gotopage (or categories when
	    // comefrombackbtn is 1), and "1:2:5" reopens Zones keeping its category and zone; longer
	    // paths do nothing, and super.onBackPressed is never called.
	    List<String> pagearry= new ArrayList<String>(Arrays.asList(app.getgotopage().split(":")));
	
	    switch(pagearry.size()){
	    case 1:
	    {
	    
	        if(pagearry.get(0).equals("0"))
	        {
	            comefrombackbtn=0;
	            exitapp();
	        }else
	        {
	        	displayView(0);
	        }
	        
	    }
	    break;
	    case 2:{
	
	        {
	            
	            if(comefrombackbtn==1)
	             {
	                comefrombackbtn=0;
	                 displayView(0);
	             }else
	              {
	                comefrombackbtn=0;
	                  displayView(gotopage);
	                   
	              }
	        }
	        
	    }
	    break;
	    
	    case 3:
	        {
	        comefrombackbtn=1;
	        displayView(1);
	        }
	    break;
	    
	    } 
	  }
	
	/**
	 * Launches another installed app by package name from the application context, returning false
	 * when the package has no launch intent or no activity accepts it.
	 */
	public boolean openApp(String appid) {
	    PackageManager manager = this.getApplicationContext().getPackageManager();
	    try {
	        Intent i = manager.getLaunchIntentForPackage(appid);
	        if (i == null) {
	        return false;
	           
	        }
	        i.addCategory(Intent.CATEGORY_LAUNCHER);
	        this.getApplicationContext().startActivity(i);
	        return true;
	    } catch (ActivityNotFoundException e) {
	        return false;
	    }
	    
	   }
	
	
	/**
	 * Fills the version label and every localized string the screen uses; "ar" selects the Arabic
	 * resources and any other value the English ones. If the package lookup fails, versionName
	 * stays "" and the label reads "Ver. ".
	 */
	public void loadArEnText()
	{
		try {
			versionName = getApplicationContext().getPackageManager().getPackageInfo(this.getApplicationContext().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	    
		TxtVer.setText("Ver. "+versionName);
		
	   
	    if(ChooseLang.equals("ar")) 
		{
			navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items_ar);


			Share_By	=""+getText(R.string.Share_By_ar);
			Share_by_Mail=""+getText(R.string.Share_by_Mail_ar);
	        Share_by_WhatsApp=""+getText(R.string.Share_by_WhatsApp_ar);
		    Choose_an_email_client_from=""+getText(R.string.Choose_an_email_client_from_ar);
			No_email_client_installed=""+getText(R.string.No_email_client_installed_ar);
			text_share=""+getText(R.string.text_share_ar);
			mail_subject=""+getText(R.string.mail_subject_ar);
			mail_text	=""+getText(R.string.mail_text_ar);
			Cancel_en	=""+getText(R.string.cancel_ar);
			okbtn		=""+getText(R.string.ok_ar);
			exit_app	=""+getText(R.string.exit_app_ar);
		}else
		{
			navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items_en);


			Share_By	=""+getText(R.string.Share_By_en);
			Share_by_Mail=""+getText(R.string.Share_by_Mail_en);
			Share_by_WhatsApp=""+getText(R.string.Share_by_WhatsApp_en);
			Choose_an_email_client_from=""+getText(R.string.Choose_an_email_client_from_en);
			No_email_client_installed=""+getText(R.string.No_email_client_installed_en);
			text_share=""+getText(R.string.text_share_en);
			mail_subject=""+getText(R.string.mail_subject_en);
			mail_text=""+getText(R.string.mail_text_en);
			Cancel_en	=""+getText(R.string.cancel_en);
			okbtn		=""+getText(R.string.ok_en);
			exit_app	=""+getText(R.string.exit_app_en);
		}
	}
	
	
	/**
	 * Asks for confirmation with localized texts; OK moves the task to the back and opens the home
	 * screen, while Cancel only closes the dialog.
	 */
	public void exitapp()
	{
	    
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Frm_MainMenu.this);
	    
	        // set title
	        alertDialogBuilder.setTitle(exit_app);
	        
	        
	        alertDialogBuilder.setPositiveButton(okbtn,
	        		new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int id) {
							moveTaskToBack(true);
							Intent i = new Intent("android.intent.action.MAIN");
							i.addCategory("android.intent.category.HOME");
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
						}
					  });
			alertDialogBuilder.setNegativeButton(Cancel_en, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int id) {
	
				}
			});
	        AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
	}
	
	@Override
	public void onDestroy() {
		// Ending the process here also discards the static gotopage and comefrombackbtn values and
		// any state held in GlobalVar.
		android.os.Process.killProcess(android.os.Process.myPid());
	
		super.onDestroy();
	}
	
	

}
