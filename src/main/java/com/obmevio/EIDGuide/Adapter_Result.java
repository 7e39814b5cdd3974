/*
 * Binds company rows into list items and gives each row a popup menu to call, email, share, save a
 * contact, add a favorite or open a details screen. getView packs each row's fields into a
 * ";"-joined tag on the menu button. On click the tag is split, and ChkTabCount parses the JSON
 * record at position 6 into the shared fields Phonevalue, mymail and Comp_active. Those fields
 * decide which menu items show and what the chosen action sends. Most actions run only when the
 * stored subscription flag equals "true", otherwise the subscribe prompt appears. The language
 * preference picks text gravity, the menu resource and the strings set by loadArEnText.
 */
package com.obmevio.EIDGuide;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obmevio.EIDGuide.ImageLoader.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One adapter instance serves every row, so the non-final fields below hold whatever the latest
 * getView or click last wrote, not per-row data.
 */
public class Adapter_Result extends ArrayAdapter<RowItem_Result>  {
Context context;
GlobalVar app;
	Activity myAct;
public ImageLoader imageLoader; 
View convertViewMain ;
Bitmap iv_vw_url;
int TabCounter = 1;
	String Share_By,Share_by_Mail,Share_by_WhatsApp,Choose_an_email_client_from,No_email_client_installed,text_share,mail_subject,mail_text;
/**
 * Phonevalue, mymail and Comp_active are filled by ChkTabCount for the row whose menu was opened
 * last, and are read later by the menu item handlers.
 */
String Cancel_en,From_HTML,Comp_active,mymail,msg_fav,doneadd ,Phonevalue = "";	
	
	public Adapter_Result(Activity activity,Context context, int resourceId,List<RowItem_Result> items) {
		super(context, resourceId, items);
		this.context = context;
		this.myAct = activity;
		app = ((GlobalVar) context.getApplicationContext());
		xfun = new xFuncations(this.context);
		 imageLoader=new ImageLoader(this.context.getApplicationContext());
	}
    SharedPreferences preferences  ;
	xFuncations xfun;
	String ChooseLang ,ChooseGuide,xBuy ;
	private class ViewHolder {
		RelativeLayout Rl_bg;
		 boolean image_view ;
		 ImageView imgCompAds;
		 ImageView imgCompLogo;
		TextView txtCompName;
		TextView txtCompActive;
		ImageButton txtCompRead ;
		 
	 }

	 /**
	  * Shared across calls and reassigned at the start of each getView, so only the local use
	  * inside one call is meaningful.
	  */
	 ViewHolder holder ;
	@Override
	public View getView(int position, View convertViewMain, ViewGroup parent) {
		     holder = null;
		RowItem_Result rowItem = getItem(position);
		
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Preferences are reread on every getView, so a language, guide or subscription change
		// shows up on the next bind without rebuilding the adapter.
		preferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		
		ChooseLang = preferences.getString("ChooseLang", "default value");
		 ChooseGuide= preferences.getString("ChooseGuide", "default value");
		// The subscription key is itself a string resource; unset gives "default value", which is
		// neither "true" nor "false".
		xBuy = preferences.getString(""+getContext().getText(R.string.CheckSubscribe), "default value");
		// Called before binding so the share and mail strings match the language just read.
		loadArEnText();
		 
		// View-holder reuse: lookups run once per inflated view, and recycled views get their
		// holder back from the tag.
		if (convertViewMain == null) { 
			convertViewMain = mInflater.inflate(R.layout.list_item_result, null);
			holder = new ViewHolder();
			 
			holder.image_view = true;
			holder.Rl_bg = convertViewMain.findViewById(R.id.R_Layout);
			holder.txtCompName = convertViewMain.findViewById(R.id.Comp_Name);
			holder.txtCompActive = convertViewMain.findViewById(R.id.Comp_active);
			holder.txtCompRead = convertViewMain.findViewById(R.id.btn_popup_menu);
			holder.imgCompLogo = convertViewMain.findViewById(R.id.Comp_Logo);
			holder.imgCompAds = convertViewMain.findViewById(R.id.Comp_ads_img);
			convertViewMain.setTag(holder);
		} else {
			holder = (ViewHolder) convertViewMain.getTag();
		}
		
		if (ChooseLang.equals("ar")) {
			holder.txtCompName.setGravity(Gravity.RIGHT);
            holder.txtCompActive.setGravity(Gravity.RIGHT);

        } else{
        	holder.txtCompName.setGravity(Gravity.LEFT);
            holder.txtCompActive.setGravity(Gravity.LEFT);
        }
		
		// Set bkgd
		holder.Rl_bg.setBackgroundColor(Color.parseColor(rowItem.getBkgd())); 
		holder.image_view = rowItem.getimage_view();
				
		String Compname,Compactive;
		  
		Compname = rowItem.gettxtCompName();  
		Compactive = rowItem.gettxtCompActive();   
			  
		// A value of "0" in the data means "none" and is shown as blank text.
		if( Compname.equals("0") )
			Compname ="";
			   
		if( Compactive.equals("0") )
			Compactive ="";
		 
		holder.txtCompName.setText(Compname);
		holder.txtCompActive.setText(Compactive);
		  
		// Field order in this tag is fixed and the click handler reads by position: 2 mail, 3
		// category (used as the type id), 4 company id, 5 name, 6 full JSON record, and the last
		// element the row index.
		holder.txtCompRead.setTag(  ""+rowItem.gettxtCompRead() +";"+ rowItem.gettxtCompCall()+";"+rowItem.gettxtCompMail()+";"+
									rowItem.gettxtComp_cat() + ";" +
									rowItem.gettxtCompID() + ";" +
									rowItem.gettxtCompName() + ";" + 
									rowItem.gettxtcompAllData()
                  				+";"+rowItem.gettxtCompName()+";"+rowItem.getCmpIndex());
  
						 
		 // Recycled views can come from rows with or without images, so visibility is set
		 // explicitly in both branches.
		 if (holder.image_view)
		 {  
				 
				 holder.imgCompLogo .setVisibility(View.VISIBLE);
				 holder.imgCompAds .setVisibility(View.VISIBLE);
				// Add Image Company Logo
				 Picasso.with(myAct)
			        .load(rowItem.getimageId_logo()) 
			        .fit()
			        .into(holder.imgCompLogo);
				 
				// Add Images Company Ads
			     holder.imgCompAds.setImageBitmap(null);
 
		}
		else
		{
			 holder.imgCompLogo .setVisibility(View.GONE);
			 holder.imgCompAds .setVisibility(View.GONE);
			 
			
	     }
		
		final ImageButton ib = holder.txtCompRead; // Image click
		// One-element arrays let the anonymous listeners write values that the nested menu
		// listener later reads for this row.
		final String[] str = new String[1];
		final int[] CheckIndex = new int[1];
		// Stays -1 if the index can't be parsed, which blocks the details screen for
		// non-subscribers.
		CheckIndex[0]= -1;
		  ib.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				   
				// popup menu on click
				PopupMenu popup = new PopupMenu(context, ib);
				str[0] = ib.getTag().toString();
				 // Removes the ";" after "border:0" so that fragment inside the JSON data is not
				 // treated as a field separator by the split below.
				 str[0] = str[0].replace("border:0;", "border:0");
				
				
				 List<String> items = new ArrayList<String>(Arrays.asList( str[0] .split(";") ) );
				 
				 // Must run before the menu is built, because the visibility checks below read
				 // Phonevalue and mymail for this row.
				 ChkTabCount(items.get(6).trim() );
				 // The index is read from the last element rather than a fixed position.
				 try{CheckIndex[0] = Integer.valueOf(  items.get(items.size()-1).trim() );}catch (Exception e){} // row index of the company

				if (ChooseLang.equals("ar")) {
					  popup.getMenuInflater().inflate(R.menu.call_mail_more_ar, popup.getMenu());
				} else {
					  popup.getMenuInflater().inflate(R.menu.call_mail_more_en, popup.getMenu());
				}
				  
				// hide call / mail items when there is no usable phone or mail
				  if(Phonevalue.length()<5)
				  popup.getMenu().getItem(1).setVisible(false);
				  
				  if(mymail.length()<5)
					  popup.getMenu().getItem(2).setVisible(false);
				
				  popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                     @Override
				    public boolean onMenuItemClick(MenuItem item) {
				    	 
				    	 // The tag is split again so each handler works from this row's fields
				    	 // even if another row was clicked since.
				    	 List<String> items = new ArrayList<String>(Arrays.asList( str[0] .split(";") ) );
						 
						String Rate  = items.get(3).trim();
						String ID  = items.get(4).trim();
			    	 	String CompName = items.get(5).trim() ; // COAEName
			    	    String CompNameALL = items.get(6).trim() ;
			    		
						// Refreshes the shared phone, mail and activity fields, which another
						// row's click may have overwritten.
						ChkTabCount(CompNameALL);
			    		
			    		 if (item.getItemId() == R.id.action_Call) {
			    			  
								if(xBuy.equals("true")) {

									if (Phonevalue.length() > 1) {
										// ACTION_DIAL only opens the dialer with the number filled
										// in; no call permission is needed.
										final Intent cIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Phonevalue.trim()));
										context.startActivity(cIntent);
									}
								}else{
									xfun.ShowSubsrit(ChooseLang);
								}
		 

			    		 return true;}
			    		  
			    		 if ( item.getItemId() == R.id.action_Mail) { 

							 if(xBuy.equals("true")) {

								 emailvalue  = items.get(2).trim();
								 int indexComma = emailvalue.indexOf(",") == -1 ? emailvalue.length() : emailvalue.indexOf(","); // first "," or the whole string
								 if (emailvalue.length() > 1) {
									 emailvalue = emailvalue.substring(0, indexComma).trim(); // keep only the first address

									 Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailvalue)); //Ensure only email apps (and not SMS apps) handle this intent
									 intent.putExtra(Intent.EXTRA_SUBJECT, mail_subject);
									 intent.putExtra(Intent.EXTRA_TEXT, "");
									 try {
										 // The chooser is wrapped in try/catch so a device with no
										 // matching app does not crash; the failure is silently
										 // ignored.
										 context.startActivity(Intent.createChooser(intent, ""));
									 } catch (ActivityNotFoundException ex) {
								         }
								 }// end if emailvalue.length() > 1
							 }else{ xfun.ShowSubsrit(ChooseLang); }

							 return true;}  // end if my MAil
								 
			
			    		   if (item.getItemId() == R.id.action_sendmail) { 

								if(xBuy.equals("true")) {

									Intent intent = new Intent(Intent.ACTION_SENDTO); //Ensure only email apps (and not SMS apps) handle this intent
									intent.setData(Uri.parse("mailto:"));
									intent.putExtra(Intent.EXTRA_SUBJECT, CompName);
									intent.putExtra(Intent.EXTRA_TEXT,
											Comp_active + "\n\n" + Phonevalue + "\n\n" + mymail + "\n\n" + mail_text);
									try {
										context.startActivity(Intent.createChooser(intent, ""));
									} catch (ActivityNotFoundException ex) {
									}
								}else{ xfun.ShowSubsrit(ChooseLang); }

			    		 return true;}
			    		    
			    		  
			    		  if ( item.getItemId() == R.id.action_Share) { 

								if(xBuy.equals("true")) {

									emailvalue = items.get(2).trim();     // get all compmail
									int indexComma = emailvalue.indexOf(",") == -1 ? emailvalue.length() : emailvalue.indexOf(","); // first "," or the whole string
									if (emailvalue.length() > 1) {
										emailvalue = emailvalue.substring(0, indexComma).trim(); // keep only the first address
									}
									// End get Mail
									String message = CompName + "\n" + Comp_active + "\n" + Phonevalue + "\n" + emailvalue;

									// add message
									Intent sendIntent = new Intent();
									sendIntent.setAction(Intent.ACTION_SEND);
									sendIntent.setType("text/plain");
									sendIntent.putExtra(Intent.EXTRA_TEXT, message);

									try {
										context.startActivity(Intent.createChooser(sendIntent, ""));
									} catch (ActivityNotFoundException ex) {
									}
								}else{ xfun.ShowSubsrit(ChooseLang); }

			    		 return true;}  // end if Share
			    		 

                              if ( item.getItemId() == R.id.action_contact) {

								  if(xBuy.equals("true")) {

									  // Permission requestPermissions
									  if (ContextCompat.checkSelfPermission(myAct, Manifest.permission.WRITE_CONTACTS) == -1) {
										  // checkSelfPermission returning -1 means denied; the
										  // request is sent with code 225 and no contact is added
										  // on this tap, so the user must choose the item again
										  // after granting.
										  ActivityCompat.requestPermissions(myAct, new String[]{Manifest.permission.WRITE_CONTACTS}, 225);
									  } else {
										  emailvalue = items.get(2).trim();     // get all compmail
										  int indexComma = emailvalue.indexOf(",") == -1 ? emailvalue.length() : emailvalue.indexOf(","); // first "," or the whole string
										  if (emailvalue.length() > 1) {
											  emailvalue = emailvalue.substring(0, indexComma).trim(); // keep only the first address
										  }
										  // End get Mail

										  xfun.addContact(CompName, "", "", Phonevalue, "", emailvalue, CompName, "", Comp_active);
										  Toast.makeText(context, doneadd, Toast.LENGTH_LONG).show();
									  }
								  }else{ xfun.ShowSubsrit(ChooseLang); }

                              return true;}

			    		  if ( item.getItemId() == R.id.action_fav) { 

								if(xBuy.equals("true")) {
									// current favorites of the chosen guide
									String old = preferences.getString("Fav_" + ChooseGuide, "");
									// The duplicate check matches on the company id, not the name,
									// so one company is added only once per guide.
									if (chkoldfav(ID) == false) { // add to fv just one time for duplicate compuny
										SharedPreferences.Editor editor = preferences.edit();
										editor.putString("Fav_" + ChooseGuide, old + CompNameALL + ",");
										// commit writes synchronously, so the next chkoldfav call
										// sees the new entry.
										editor.commit();
										Toast.makeText(context, doneadd, Toast.LENGTH_LONG).show();
									} else { // already in favorites
										Toast.makeText(context, msg_fav, Toast.LENGTH_LONG).show();
									}
								}else{ xfun.ShowSubsrit(ChooseLang); }

			    		 return true;}  // end if Fav
			    		 
			    		
			    		  
			    		  
			    		 if ( item.getItemId() == R.id.action_More) { 
			    			 
			    			 String Tab_ID = items.get(6).trim(); 
			    			 // The chosen company's data goes into the application object for the
			    			 // details screen to read.
			    			 app.setComp_data(Tab_ID);
			    			 app.setIndustry_CoId(ID);
			    			 app.setIndustry_TypeId(Rate);
			    			 app.setCOAEName(CompName);
			    			 app.setCOAEName_ALL(CompNameALL);
			    			 ChkTabCount(Tab_ID);
		    			  
		    			   	 Intent newE = new Intent(context,Frm_MainTabStrips.class);
		    			   	newE.putExtra("fav_menu", "true");
		    			   	newE.putExtra("mail_menu", mymail);
		    			   	newE.putExtra("phone", Phonevalue);
							//Adv and Company Info
						    emailvalue = items.get(2).trim(); 
							int indexComma = emailvalue.indexOf(",") == -1 ? emailvalue.length(): emailvalue.indexOf(",");
							if (emailvalue.length() > 1) {
								emailvalue = emailvalue.substring(0, indexComma).trim();
							}  
		    			   	newE.putExtra("email", emailvalue);
		    			   	newE.putExtra("comp_name", CompName);
		    			   	newE.putExtra("comp_active", Comp_active);
	 
							// Only an exact "false" triggers the limits below; any other flag
							// value opens the details screen.
							if (xBuy.equals("false")) {
								if(app.getCurrentPage()==1) {

									// Non-subscribers can open details only on page 1 and only for
									// row indexes 0, 1 or 2.
									if(CheckIndex[0] == 0 || CheckIndex[0] == 1 || CheckIndex[0] == 2) {
										context.startActivity(newE);
									}else{
										xfun.ShowSubsrit(ChooseLang);
									}
								}else{
			    			   	xfun.ShowSubsrit(ChooseLang);
								}
							}else{
			    			    
			    			   	 context.startActivity(newE);
							}
	 

			    		 return true;} // end if more info
			    		 
			    		  
			    	     return onMenuItemClick(item);
			    	    
			    	   } 
			    	  
			    	});
			 
			    popup.show();
			 
			   }
			  });
		
				// Keeps a reference to the last view returned.
				this.convertViewMain = convertViewMain;
				return convertViewMain;
			}
		 
	 
	/**
	 * Returns true if any stored favorite for the current guide has an Industry_CoId equal to id.
	 */
	private boolean chkoldfav(String id) {
		  boolean b = false;
		SharedPreferences pref= context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		String strData = pref.getString("Fav_" + ChooseGuide, "default value");
		// create Json aarray Json object
		String jsonObjectValues = strData.length() > 10 ? strData.substring(0,strData.length()  -1) : strData; // hide "," sign from last;
          String finalvalues = "[" + jsonObjectValues + "]";
        try {
        	JSONArray myJsonArray = new JSONArray(finalvalues);// check clicking star for Industry_CoId
        	for(int j = 0; j < myJsonArray.length(); j++) {
        		String rfPostTabId = "" + myJsonArray.getJSONObject(j).get("Industry_CoId");
        		if (rfPostTabId.equals(id)) {
					return true;
        		}
        	}

		} catch (JSONException e) {  e.printStackTrace(); } // end try
        
        return b;
        
	}
	
	/**
	 * Parses one company's JSON record, sets the map and photo tab flags on the application
	 * object, and fills mymail, Comp_active and Phonevalue.
	 */
	private void ChkTabCount(String Tab_DataCount){

		// Cleared first so a record without a usable email, or one that fails to parse, leaves no
		// address from another company.
		mymail= "";

		try {
			
  
		JSONObject jobj = new JSONObject(Tab_DataCount);// add data to Jobject();
		app.settab_showmap(false);
		app.settab_showmap(false);
		app.settab_showphoto(false);

		// A map value longer than 7 characters counts as present; a trimmed main_image longer than
		// 10 counts as a photo.
		if(("" + jobj.get("map")).length() > 7) {
		 app.settab_showmap(true); }
		if(jobj.getString("main_image").trim().length() > 10) {
		 app.settab_showphoto(true); }
 

		if(jobj.get("email").toString().length() > 5) { mymail=  "" + jobj.get("email"); } // company Mail
		// An empty activity field leaves Comp_active empty.
		Comp_active = "";
		if( ChooseLang.equals("ar")) { if(!jobj.get("activity").equals("") ) { Comp_active = "" + jobj.get("activity");} }
		else{ if(!jobj.get("activity_en").equals("") ) { Comp_active = "" + jobj.get("activity_en");} }

	// Phone priority: factory_phone, else admin_phone, else factory_fax; values that are empty or
	// "0" are skipped.
	if( (! jobj.get("factory_phone").equals("") ) && ( ! jobj.get("factory_phone").equals("0") ) && (! jobj.get("factory_phone").equals(null) ) )
        { Phonevalue = "" + jobj.get("factory_phone");}
    else { if ( ( ! jobj.get("admin_phone").equals("") ) && ( ! jobj.get("admin_phone").equals("0") ) && ( ! jobj.get("admin_phone").equals(null) ) )
		{Phonevalue = "" + jobj.get("admin_phone");}
		else {Phonevalue = "" + jobj.get("factory_fax");}
 }

		// mobile, then hotline, override the numbers above
	if( (! jobj.get("mobile").equals("") ) && ( ! jobj.get("mobile").equals("0") ) && (! jobj.get("mobile").equals(null) ) )
	 	{Phonevalue= "" + jobj.get("mobile");}
	// Assigned after mobile, so a non-empty hotline wins over every other number.
	if( (! jobj.get("hotline").equals("") ) && ( ! jobj.get("hotline").equals("0") ) && (! jobj.get("hotline").equals(null) ) )
		{Phonevalue = "" + jobj.get("hotline");}

        loadphonenumber(); // keep only the first number
		 
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		
	}
	
	/**
	 * Trims Phonevalue to the part before a separator; if several kinds appear, "/" wins over "–",
	 * which wins over "-", whatever their order in the string.
	 */
	private void loadphonenumber(){

		//Cut telephone number at "-", "–" or "/"
		int indexDash = Phonevalue.indexOf("-");
		int indexEnDash = Phonevalue.indexOf("–");
		int indexSlash = Phonevalue.indexOf("/");
		// A missing "-" becomes 0, but that 0 is used only if "–" and "/" are also missing, and
		// that case is replaced by the full length just below.
		int indexOne = indexDash == -1 ? 0 : indexDash;
		int indexTwo = indexEnDash == -1 ? indexOne : indexEnDash;

		// cut number on direction slash
		int indexThree = indexSlash == -1 ? indexTwo : indexSlash;
		if (indexDash == -1 && indexEnDash == -1 && indexSlash == -1) {
			// With no separator the whole number is kept; for example "0221234567 - 0221234568"
			// keeps "0221234567".
			indexThree = Phonevalue.length();
		}
		if (Phonevalue.length() > 1) {
			Phonevalue = Phonevalue.substring(0, indexThree).trim();
		}
		// End cut telephone
	}
	
	/**
	 * Picks the Arabic or English string resources according to ChooseLang; the menu handlers read
	 * mail_subject, mail_text, msg_fav and doneadd.
	 */
	public void loadArEnText() {
		if(ChooseLang.equals("ar"))
		{
			Share_By ="" + context.getText(R.string.Share_By_ar);
			Share_by_Mail ="" + context.getText(R.string.Share_by_Mail_ar);
			Share_by_WhatsApp ="" + context.getText(R.string.Share_by_WhatsApp_ar);
			Choose_an_email_client_from ="" + context.getText(R.string.Choose_an_email_client_from_ar);
			No_email_client_installed ="" + context.getText(R.string.No_email_client_installed_ar);
			text_share ="" + context.getText(R.string.text_share_ar);
			mail_subject ="" + context.getText(R.string.mail_subject_ar);
			mail_text ="" + context.getText(R.string.mail_text_ar);
			Cancel_en = "" +context.getText(R.string.cancel_ar);
			From_HTML = "" +context.getText(R.string.From_HTML_ar);
			msg_fav = "" +context.getText(R.string.msg_fav_ar);
			doneadd = "" +context.getText(R.string.Done_Ar);
			
		} else {
			// English
			Share_By ="" + context.getText(R.string.Share_By_en);
			Share_by_Mail ="" + context.getText(R.string.Share_by_Mail_en);
			Share_by_WhatsApp ="" + context.getText(R.string.Share_by_WhatsApp_en);
			Choose_an_email_client_from ="" + context.getText(R.string.Choose_an_email_client_from_en);
			No_email_client_installed ="" + context.getText(R.string.No_email_client_installed_en);
			text_share ="" + context.getText(R.string.text_share_en);
			mail_subject ="" + context.getText(R.string.mail_subject_en);
			mail_text ="" + context.getText(R.string.mail_text_en);
			Cancel_en = "" +context.getText(R.string.cancel_en);
			From_HTML = "" +context.getText(R.string.From_HTML_en);
			msg_fav = "" +context.getText(R.string.msg_fav_en);
			doneadd = "" +context.getText(R.string.Done_en);
		}
  
	}//end loadArEnText
	
	
	

	/**
	 * Reused by the mail, share, contact and details handlers to hold the first address of the
	 * clicked company.
	 */
	String emailvalue = "";

	
	
}
