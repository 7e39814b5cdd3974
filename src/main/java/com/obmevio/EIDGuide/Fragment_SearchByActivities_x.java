/*
 * Builds a search screen for the Industry guide: a company-name field, a category spinner and a
 * zone spinner, all labelled in Arabic or English according to the saved ChooseLang preference.
 * loadArEnText has to run before the spinners are built, because it fills nav_cat, nav_zone and
 * the labels from colon-separated preference strings. Choosing a category calls LoadSubZone_web,
 * which refills the zone lists that the zone spinner shares. Choosing a zone sets zone_index. The
 * search button first checks two typed codes that change the saved subscription flag; then, if
 * subscribed, it queries through xfun after a one-second delay and replaces the screen with
 * Fragment_Result, passing the response through GlobalVar.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_SearchByActivities_x extends Fragment {
	
	ImageView mimageView3;
	View rootView;
	// nav_cat and nav_cat_agent_index stay empty outside the Industry guide, whose names alone are stored.
	String[] nav_cat={},new_nav_zone,nav_zone,nav_cat_ind_index,nav_cat_agent_index={},nav_cat_ind_txt,nav_cat_agent_txt;
	EditText ET_Write_Company_Name;	
	TextView TV_Select_Catogry,TV_Select_Zone;	
	/**
	 * cat_index and zone_index hold the selected codes as strings; zone_index starts empty and is
	 * also used as scratch while zones are parsed.
	 */
	String cat_index,zone_index="";	
	Button Btn_search;
	ProgressDialog progressDialog;
	GlobalVar app;	
	Spinner spinner_cat;
	Spinner spinner_zone;
	/**
	 * Parallel lists: zone spinner row i shows myListZone_name[i] and searches with
	 * myListZone_index[i], so both must change together; adapter_zone reads the name list
	 * directly.
	 */
	List<String> myListZone_name;
	List<String> myListZone_index;
	ArrayAdapter<String> adapter_zone;
	xFuncations xfun;
    String ChooseLang,ChooseGuide,xBuy,oktxt,pleaswaittxt,loadingdata,Write_Company_Name,Select_Catogry,Select_Zone,Search,allcitiestxt,canceltxt,chktext;
    /**
     * Expiry time in milliseconds, set by getcureentdate on each search click and saved as
     * ExpireDateNew when the typed code matches.
     */
    long ExpireDate;

	 @Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {		
		
			rootView = inflater.inflate(R.layout.fragment_searchbyactivities,container, false);
			xfun=new xFuncations(rootView.getContext());	
		
			//get global var
			app = (GlobalVar)rootView.getContext().getApplicationContext();
			//gotopage
			app.setgotopage("3");		

			//read share preference
			  SharedPreferences prefs = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
			  ChooseLang=prefs.getString("ChooseLang", "default value");   
			  ChooseGuide=prefs.getString("ChooseGuide", "default value"); 
			  // The subscription flag is stored under a key taken from a string resource; any
			  // value other than "false" lets the search run.
			  xBuy=prefs.getString(""+getText(R.string.CheckSubscribe), "default value");
				            
		      myListZone_name = new ArrayList<String>();
		      myListZone_index = new ArrayList<String>();  
		          
		            // A blank placeholder row gives the zone spinner one entry before any
		            // category's zones load; selecting it sets zone_index to empty.
		            myListZone_name.add(""); 
		            myListZone_index.add("");
			//get ui elements
		       ET_Write_Company_Name=rootView.findViewById(R.id.editText);       
		       TV_Select_Catogry=rootView.findViewById(R.id.txtLabel);
		       TV_Select_Zone=rootView.findViewById(R.id.textView);            
		       Btn_search=rootView.findViewById(R.id.button);            
		       mimageView3=rootView.findViewById(R.id.img_zone);

	       // Must run before the adapters below, because it fills nav_cat and the label strings
	       // they use.
	       loadArEnText();
	       //set search text
			if(app.getcomp_active_search_txt().equals("")){				
				ET_Write_Company_Name.setHint(Write_Company_Name);				
			}else{
				ET_Write_Company_Name.setText(app.getcomp_active_search_txt());			
			}

			  spinner_cat=rootView.findViewById(R.id.spinner1);
			    
			    // Spinner Drop down elements
				ArrayAdapter<String> catAdapter = new ArrayAdapter<String>(getActivity().getApplicationContext(),android.R.layout.simple_spinner_item, nav_cat);
				// Drop down layout style
				catAdapter.setDropDownViewResource(R.layout.list_item_spinner);
				// attaching data adapter to spinner			
				spinner_cat.setAdapter(catAdapter);

		        // Spinner click listener
				spinner_cat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {					
					@Override
	                public void onItemSelected(AdapterView<?> adapterView, View view, final int pos, long id) {
					  // The two-character code of the chosen row is parsed to an int, so "07"
					  // gives 7, and cat_index keeps the unpadded "7".
					  int cat_index_value=0;
	                 if(ChooseGuide.equals("Industry")){
						  cat_index_value=Integer.valueOf(nav_cat_ind_index[pos]);
						  cat_index=String.valueOf(cat_index_value);	
					  }else{
						  cat_index_value=Integer.valueOf(nav_cat_agent_index[pos]);
						  cat_index=String.valueOf(cat_index_value);	
					  }
						 
					  // Android also calls this listener for the initial selection once the
					  // adapter is attached, so the first category's zones load without a tap.
					  LoadSubZone_web(cat_index_value);					  
	                }

	                @Override
	                public void onNothingSelected(AdapterView<?> arg0) {
	                }
	            });	
		       spinner_zone=rootView.findViewById(R.id.spinner2);
			   //Spinner Drop down elements
				adapter_zone = new ArrayAdapter<String>(getActivity().getApplicationContext(),android.R.layout.simple_spinner_item, myListZone_name);
				
				adapter_zone.setDropDownViewResource(R.layout.list_item_spinner);
				// attaching data adapter to spinner			
				spinner_zone.setAdapter(adapter_zone);
			           
			    spinner_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {		        	
					@Override
	                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
						
						 // After a zone load, row 0 is the all-cities entry, whose code is "100".
						 zone_index=String.valueOf(myListZone_index.get(pos));
						
	                }

	                @Override
	                public void onNothingSelected(AdapterView<?> arg0) {
	                }
	            });	     
		  
            //show the zone spinner only for the industry guide
			if(ChooseGuide.equals("Industry")){
		       TV_Select_Zone.setVisibility(View.VISIBLE);
			   spinner_zone.setVisibility(View.VISIBLE);
			}else{				
			   // Each view is set INVISIBLE and then GONE; GONE is what remains, so the row takes
			   // no space in the layout.
			   TV_Select_Zone.setVisibility(View.INVISIBLE);
			   TV_Select_Zone.setVisibility(View.GONE);
			   spinner_zone.setVisibility(View.INVISIBLE);
			   spinner_zone.setVisibility(View.GONE);
			   mimageView3.setVisibility(View.INVISIBLE);
			   mimageView3.setVisibility(View.GONE);
			}
			
			   TV_Select_Catogry.setText(Select_Catogry);				
			   TV_Select_Zone.setText(Select_Zone);												
			   Btn_search.setText(Search);	
		
       //Search Button
		Btn_search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				
				// This exact text saves "false" as the subscription flag and clears the field; the
				// in-memory xBuy is not changed, so this click still searches if it was already
				// "true".
				if(ET_Write_Company_Name.getText().toString().equals("113?113")){
				SharedPreferences.Editor editor = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
			    editor.putString(""+getText(R.string.CheckSubscribe), "false");
			    editor.commit();
			    Toast.makeText(getActivity().getApplicationContext(), "Done...",Toast.LENGTH_LONG).show();
	        	  ET_Write_Company_Name.setText("");
		       }

				// getcureentdate builds a code from the current time and the field's last two
				// characters, and sets ExpireDate. On a match, the expiry is stored, the flag is
				// marked true and app.myURL switches to myProURL.
				if(getcureentdate().equals(ET_Write_Company_Name.getText().toString())){
					SharedPreferences.Editor editor = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
				    editor.putString("ExpireDateNew", ""+ExpireDate);
					editor.putString(""+getText(R.string.CheckSubscribe), "true");				
					editor.commit();
					xBuy="true";
					app.myURL=app.myProURL;
					Toast.makeText(getActivity().getApplicationContext(), "Done...",Toast.LENGTH_LONG).show();
		        	  ET_Write_Company_Name.setText("");
			       }
                
				// When not subscribed, a dialog is shown and no request is made.
				if(xBuy.equals("false")){
		    	   ShowSubsrit();  
		    	   return;
		      }else{	
			   //Display Request Process 
				 progressDialog = new ProgressDialog(getActivity());
				 progressDialog.setIndeterminate(true);
				 progressDialog.setCancelable(false);
				 progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				 progressDialog.setMessage(loadingdata);
				 progressDialog.show();
				// Posting with a delay to a main-thread Handler lets the progress dialog appear
				// before the xfun call runs one second later.
				Handler handler = new Handler(); 
	            handler.postDelayed(new Runnable() { 
	                 public void run() {         	
	                	if (getActivity() == null) return; // the screen was left meanwhile
	                	
	                	String xMessage="";
	                	
	                // Only the Industry guide builds a request; for any other guide xMessage stays
	                // empty and the failure toast below is shown.
	                if(ChooseGuide.equals("Industry")){
	    				if(ChooseLang.equals("en")){	
	    					// Requests page "1" with app.Per_Page rows, filtered by category, zone
	    					// and the typed text; the link name and search text are recorded in
	    					// GlobalVar.
	    					xMessage=xfun.search_Read_ind_zone_pages_en(cat_index, zone_index, "", ET_Write_Company_Name.getText().toString(), app.Per_Page, "1");    					
	    					app.setPHPLink("searchEn_actv");
		      				app.setPHPLink_SearchText(ET_Write_Company_Name.getText().toString());   			     		      				
	    				}	
	    				else{
	    					xMessage=xfun.search_Read_ind_zone_pages_ar(cat_index, zone_index, "", ET_Write_Company_Name.getText().toString(), app.Per_Page, "1");    					
	    					app.setPHPLink("searchAr_actv");
		      				app.setPHPLink_SearchText(ET_Write_Company_Name.getText().toString());   			     		      				
	    				}	
                  }
	                	
	                // A reply counts as results only if it is longer than 30 characters and is not
	                // an HTML page, so short replies and HTML error pages both lead to the toast.
	                if((xMessage.length()>30)&&(!xMessage.startsWith("<!DOCTYPE html PUBLIC"))){		
	    				//set xMessag Globale variable
	    				app.setxMessage(xMessage);
	    		
	    			    Bundle bundle = new Bundle();
	    	            // Fragment_Result receives the filter codes as arguments, while the
	    	            // response text itself travels through app.setxMessage.
	    	            bundle.putString("cat", ""+cat_index);
	    	            bundle.putString("zone", ""+zone_index);

	                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
	                    Fragment mFragment = new Fragment_Result();
	                    mFragment.setArguments(bundle);
	                    fragmentTransaction.replace(R.id.frame_container, mFragment).commit();      	 
	    		
	                }else{
	    				Toast.makeText(getActivity().getApplicationContext(), chktext,Toast.LENGTH_LONG).show();

	    			}

	    	
	    				// Saved whether or not the search succeeded, so the field is refilled on
	    				// return to this screen.
	    				app.setcomp_active_search_txt(ET_Write_Company_Name.getText().toString());
	    				try{
	    		            // Dismissing is wrapped in a try so that an exception from the dialog
	    		            // cannot escape the posted Runnable.
	    		            if (progressDialog != null&& progressDialog.isShowing()) 
	    		                progressDialog.dismiss();
	    		            		                          
	    		          } catch (final Exception e) {
	    		            // Handle or log or ignore
	    		          } 

	                }
	            }, 1000); 
		        }	
			}            
		});
		//open spinner by image button 
		ImageView mimageView1=rootView.findViewById(R.id.img_cat);
		// Tapping either icon opens the matching spinner's dropdown.
		mimageView1.setOnClickListener(new View.OnClickListener() {
	          public void onClick(View view) {
	        	  spinner_cat.performClick();
	          }
	        });
		
		ImageView mimageView2=rootView.findViewById(R.id.img_zone);
		mimageView2.setOnClickListener(new View.OnClickListener() {
	          public void onClick(View view) {
	        	  spinner_zone.performClick();
	          }
	        }); 
		
		return rootView;	
	  }
 
  /**
   * pos is the numeric category code, not a spinner position. Only in the Industry guide, after a
   * 100 ms delay that lets the dialog show, this fetches that category's zones and rebuilds the
   * zone lists.
   */
  public void LoadSubZone_web(final int pos){
	  if(ChooseGuide.equals("Industry")){
	      //Display Request Process 
		  progressDialog = new ProgressDialog(getActivity());
		  progressDialog.setIndeterminate(true);
		  progressDialog.setCancelable(false);
		  progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		  progressDialog.setMessage(loadingdata);
		  progressDialog.show();
		  Handler handler=new Handler();
		  handler.postDelayed(new Runnable() {
           public void run() {		        

			  String xLoadSubZone=xfun.Load_zone_index(String.valueOf(pos));
			  //take the zone JSON array out of the response
			  if(!xLoadSubZone.equals("null")&&!xLoadSubZone.equals("")&&xLoadSubZone.contains("[")){

				  // Everything before the first '[' is dropped, so text ahead of the JSON array is
				  // tolerated; everything after it is kept and must parse.
				  String new_zone = xLoadSubZone.substring(xLoadSubZone.indexOf("["),xLoadSubZone.length()); 
				  try{	   
					   JSONArray obj_zone=new JSONArray(new_zone);			 
					   myListZone_name.clear();
					   myListZone_index.clear();
					   
					   // Row 0 is always the all-cities entry with code "100", followed by the
					   // zones from the reply.
					   myListZone_name.add(allcitiestxt); 
					   myListZone_index.add("100");
				            for(int i=0;i<obj_zone.length();i++){
					              JSONObject jsonobject = obj_zone.getJSONObject(i);				     
					              zone_index = jsonobject.getString("Industry_ZoneId").trim();		
					              Log.e("zone_index ", zone_index.toString());
									   // Rows whose Industry_ZoneId is "null" or "0" are skipped.
									   if((!zone_index.equals("null"))&&(!zone_index.equals("0"))){
					
										   int new_zone_index=Integer.valueOf(zone_index);    
											    // Zone IDs are 1-based positions in nav_zone, whose
											    // entries begin with a two-character code followed
											    // by the name: ID 3 reads nav_zone[2], and "05North"
											    // gives the code "05" and the name "North".
											    String xzone_txt=nav_zone[new_zone_index-1].toString();	  		    
											    zone_index=xzone_txt.substring(0, 2);    		    
											    String Select_Zone_sort=xzone_txt.substring(2, xzone_txt.length());
		        
											    myListZone_name.add(Select_Zone_sort); 
											    myListZone_index.add(zone_index); 
				
									   }
					           }
	
					          Log.e("new_web_zone ", myListZone_index.toString());	
	
					          adapter_zone.notifyDataSetChanged();
	                          // zone_index was overwritten in the loop, so it is reset to row 0's
	                          // code, "100", to match the all-cities entry.
	                          zone_index=String.valueOf(myListZone_index.get(0));	  
				  }catch (JSONException e) {
			     		e.printStackTrace();	     		
			     		// Show what was read, with its first zone, and say the load failed.
			     		adapter_zone.notifyDataSetChanged();
			     		zone_index=String.valueOf(myListZone_index.get(0));
			     		Toast.makeText(getActivity().getApplicationContext(), chktext,Toast.LENGTH_LONG).show();
				  }	             
		 }else{
			  // A reply that is "null", empty or has no '[' leaves the previous zone lists as they
			  // were.
			  Toast.makeText(getActivity().getApplicationContext(), chktext,Toast.LENGTH_LONG).show();
		 }
			
			 try{				
		            if (progressDialog != null&& progressDialog.isShowing()) 
		                progressDialog.dismiss();
		          } catch (final Exception e) {
		            // Handle or log or ignore
		          }  			
              }
		  },100); 	 		    
           }
  }  
  
/**
 * Fills the localized labels and, for the Industry guide, the category and zone tables from saved
 * preference strings. Each string lists entries separated by ':' and ends with a ':' that is cut
 * first, so "01Food:02Steel:" becomes ["01Food","02Steel"].
 */
public void loadArEnText(){  
	//read share preference
	  SharedPreferences prefs = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
	  String Industry_TypeAName=prefs.getString("Industry_TypeAName", "default value");   
	  String Industry_TypeEName=prefs.getString("Industry_TypeEName", "default value");  
	  String Zone_TypeAName=prefs.getString("Zone_TypeAName", "default value"); 
	  String Zone_TypeEName=prefs.getString("Zone_TypeEName", "default value"); 
		  
	  Industry_TypeAName = Industry_TypeAName.substring(0, Industry_TypeAName.length() - 1);
	  Industry_TypeEName = Industry_TypeEName.substring(0, Industry_TypeEName.length() - 1);
	  Zone_TypeAName = Zone_TypeAName.substring(0, Zone_TypeAName.length() - 1);
	  Zone_TypeEName = Zone_TypeEName.substring(0, Zone_TypeEName.length() - 1);

  	  String item_catind_ar[]=Industry_TypeAName.split(":");
	  String item_catind_en[]=Industry_TypeEName.split(":");

	  String naw_zone_ar[]=Zone_TypeAName.split(":");
	  String naw_zone_en[]=Zone_TypeEName.split(":");	
	   // Any language other than "ar" falls through to English.
	   if(ChooseLang.equals("ar")){
		   oktxt=""+getText(R.string.ok_ar);
		   pleaswaittxt=""+getText(R.string.please_wait_ar);		   
		   loadingdata=""+getText(R.string.loading_data_ar);
		   Write_Company_Name =""+ getText(R.string.Write_Company_Active_ar);
		   Select_Catogry=""+getText(R.string.Select_Catogry_ar);
		   Select_Zone=""+getText(R.string.Select_Zone_ar); 
		   Search=""+getText(R.string.Search_ar); 		 
		   allcitiestxt=""+getText(R.string.All_cities_ar); 	
		   chktext=""+getText(R.string.pls_try_again_ar); 
		  

		   	if(ChooseGuide.equals("Industry")){
		   	  this.nav_cat=item_catind_ar;
		      nav_zone=naw_zone_ar;
		      
		      nav_cat_ind_txt=new String[item_catind_ar.length];
		      nav_cat_ind_index=new String[item_catind_ar.length];

		    

		      for(int i=0;i<nav_cat.length;i++){
		        
		    	  // An entry's first two characters are its code and the rest is its label, so
		    	  // "01Food" gives index "01" and text "Food". nav_cat is then replaced by the
		    	  // labels alone, which the category spinner shows.
		    	  nav_cat_ind_index[i]=nav_cat[i].substring(0, 2); 
		    	  nav_cat_ind_txt[i]=nav_cat[i].substring(2, nav_cat[i].length());    	         	  

		     	   
		       }  
		      nav_cat=nav_cat_ind_txt.clone(); 	
		   	}
		
	   }else{
		  
		   oktxt=""+getText(R.string.ok_en);
		   pleaswaittxt=""+getText(R.string.please_wait_en);		   
		   loadingdata=""+getText(R.string.loading_data_en);
		   Write_Company_Name =""+ getText(R.string.Write_Company_Active_en);
		   Select_Catogry=""+getText(R.string.Select_Catogry_en);
		   Select_Zone=""+getText(R.string.Select_Zone_en); 
		   Search=""+getText(R.string.Search_en); 	
		   allcitiestxt=""+getText(R.string.All_cities_en); 	
		   chktext=""+getText(R.string.pls_try_again_en); 	
		   

	       	if(ChooseGuide.equals("Industry")){   
	           this.nav_cat=item_catind_en;
		        nav_zone=naw_zone_en;
		        
		          nav_cat_ind_txt=new String[item_catind_en.length];
		          nav_cat_ind_index=new String[item_catind_en.length];
			
		          

		        // Same code and label split as in the Arabic branch, applied to the English
		        // strings.
		        for(int i=0;i<nav_cat.length;i++){
		   
		        	nav_cat_ind_index[i]=nav_cat[i].substring(0, 2); 
		        	nav_cat_ind_txt[i]=nav_cat[i].substring(2, nav_cat[i].length());    	         	  

		       	}  
		        nav_cat=nav_cat_ind_txt.clone();             

		      }
		}
}

/**
 * Shows a dialog with a localized title and message ("en" or otherwise Arabic) and one OK button
 * whose listener does nothing, so tapping it just closes the dialog.
 */
public void  ShowSubsrit(){ 	  						
	AlertDialog.Builder builder = new AlertDialog.Builder(rootView.getContext());		

	if(ChooseLang.equals("en")){	
		builder.setTitle(""+getText(R.string.pls_subscrip_t_en));
		builder.setMessage(""+getText(R.string.pls_subscrip_msg_en));
		Objects.toString(getText(R.string.pls_confirm_en));
		
	}else{		
		builder.setTitle(""+getText(R.string.pls_subscrip_t_ar));
		builder.setMessage(""+getText(R.string.pls_subscrip_msg_ar));	
		Objects.toString(getText(R.string.pls_confirm_ar));		
		
	}
	builder.setNegativeButton(oktxt, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int which) { 
	    	
	    }
	});
	builder.show();
}

/**
 * Builds the code that the search click compares with the field and, as a side effect, sets
 * ExpireDate. checkSw is the field's last two characters, or "12" when the field has fewer than
 * two.
 */
public String getcureentdate(){
	
	String checkSw=""+ET_Write_Company_Name.getText();
	if(ET_Write_Company_Name.getText().length()>=2){
		String xLen=""+ET_Write_Company_Name.getText();  		
		checkSw=xLen.substring(xLen.length() - 2, xLen.length());
	}else{
		checkSw="12";
	}
	
	
	Calendar c = Calendar.getInstance();
    long startinTime=c.getTimeInMillis();
    // Calendar.HOUR is the 12-hour value from 0 to 11, so the code changes every hour and is the
    // same for the matching morning and afternoon hours of a day.
    int hour  = c.get(Calendar.HOUR);
    int day = c.get(Calendar.DAY_OF_MONTH);
    int minute=c.get(Calendar.MINUTE);
    int second=c.get(Calendar.SECOND);
    int mounthnum=c.get(Calendar.MONTH);
    mounthnum=mounthnum+1;
    int yaer=c.get(Calendar.YEAR);
    // Sums the day, the 1-based month, the year and the hour, then scales the total; with a
    // four-digit year the product has at least seven digits, which the substring(5, 7) below
    // needs.
    int xUserID=day+mounthnum+yaer+hour;
    xUserID=xUserID*7953;
    String xUser=""+xUserID;    
    int len=xUser.length();
    
    // Reorders the digits: for a product of "12345678" the code begins "78"+"12"+"67"+"45", and
    // checkSw is appended after that.
    String mydate=""+xUser.substring(len-2, len)+xUser.substring(0, 2)+xUser.substring(5, 7)+xUser.substring(3, 5)+checkSw;
    
    // the last two characters are the number of months to add, when numeric
    try{
        // A numeric suffix adds that many months to now, so "06" gives six months; a non-numeric
        // suffix leaves ExpireDate at the current time.
        c.add(Calendar.MONTH, Integer.valueOf(checkSw));
    }catch (NumberFormatException e) {
    }
    ExpireDate=c.getTimeInMillis();
    
    c = Calendar.getInstance();
    startinTime=c.getTimeInMillis();
    
    Log.e("mydate ",""+mydate);
         
	return mydate;
}

}
