/*
 * Shows one company's details in a swipeable pager. It adds an action-bar menu to call, email,
 * share, save to contacts or add the company to favourites. onCreate reads saved preferences and
 * the launching intent's extras into fields. loadArEnText then fills the localized title, tab
 * labels and message strings before the ViewPager gets its adapter. Every menu action first checks
 * the stored subscription flag and shows ShowSubsrit's dialog while it is "false". Favourites are
 * one comma-terminated string per guide in the "pref" store, which chkoldfav parses as a JSON
 * array to stop duplicate entries.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frm_MainTabStrips extends AppCompatActivity {

    private TabHost mTabHost;
    private DrawerLayout mDrawerLayout;
    
    //Variable.
    GlobalVar app;
    xFuncations xfun;
    /**
     * Filled in onCreate and loadArEnText and read later by the menu handlers, so they must be set
     * before the menu is used.
     */
    String Phonevalue,ChooseLang,emailvalue,mail_subject,No_email_client_installed,ChooseGuide,comp_name,Comp_active,xBuy,msg_fav,doneadd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.tab_main_company_info);
        // Pads the root view by the system bar insets so the edge-to-edge content is not drawn
        // under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
     
        SharedPreferences pref = getSharedPreferences("pref",MODE_PRIVATE);
        // A missing key yields the literal fallback "default value". Only ChooseLang "ar" selects
        // Arabic resources; any other value gets English menus and tab labels.
        ChooseLang = pref.getString("ChooseLang","default value");
        ChooseGuide = pref.getString("ChooseGuide","default value");
        // Only the exact text "false" blocks the menu actions, so any other stored value,
        // including the fallback, lets them run.
        xBuy = pref.getString(""+getText(R.string.CheckSubscribe),"default value");

        //Global.
        app=(GlobalVar) getApplicationContext();
        xfun = new xFuncations(this.getApplicationContext());

      //Read Data.
        Bundle b = getIntent().getExtras();
        // The "" + prefix turns a missing extra into the text "null". It has 4 characters, so the
        // length < 5 checks in onCreateOptionsMenu hide the matching item.
        Phonevalue  = ""+b.getString("phone");
        emailvalue  = ""+b.getString("email");
        comp_name   = ""+b.getString("comp_name");
        Comp_active = ""+b.getString("comp_active");

        // Runs before the pager is built, so tabs and the localized strings are already set when
        // the adapter is created.
        loadArEnText();

        viewPager = findViewById(R.id.vpPager);
        // The adapter receives this activity as its second argument.
        mAdapter = new TabsPagerAdapter(getSupportFragmentManager(),this );

        viewPager.setAdapter(mAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        Bundle b = getIntent().getExtras();
        // Unlike the fields above, these extras have no "" + prefix, so they keep whatever the
        // launching intent supplied.
        String mail_menu = b.getString("mail_menu");
        String fav_menu = b.getString("fav_menu");

        if( ChooseLang.equals("ar") ) {

            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_company_info_ar, menu);
            // Items are hidden by position, not by id, so both menu resources must keep the same
            // order for indexes 1 and 5 to reach the intended entries.
            if( mail_menu.length() < 5 ) { menu.getItem(1).setVisible(false); }
            if( fav_menu.equals("false") ) { menu.getItem(5).setVisible(false); }

        }else{
            getMenuInflater().inflate(R.menu.menu_compnay_info_en, menu);
            if( mail_menu.length() < 5 ) { menu.getItem(1).setVisible(false); }
            if( fav_menu.equals("false") ) { menu.getItem(5).setVisible(false); }
        }

        // The 5-character threshold treats a short or missing phone as absent, e.g. "null" (4
        // chars) hides item 0.
        if( Phonevalue.length() < 5 ) { menu.getItem(0).setVisible(false); }

        return true;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_Call){

            if(xBuy.equals("false")){
                ShowSubsrit(ChooseLang);
            }else{
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+Phonevalue.trim())));}

        }else if(item.getItemId() == R.id.action_Mail) {

            if(xBuy.equals("false")){
                ShowSubsrit(ChooseLang);
            }else{

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email
                // addresses.
                emailIntent.setData(Uri.parse("mailto:"+ emailvalue));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, mail_subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT,"");
                try
                {
                    startActivity(Intent.createChooser(emailIntent, ""));
                }
                catch (android.content.ActivityNotFoundException ex)
                {
                    // A duration of 1 equals Toast.LENGTH_LONG.
                    Toast.makeText(Frm_MainTabStrips.this, No_email_client_installed,Toast.LENGTH_LONG).show();
                }

            }
        }else if(item.getItemId() == R.id.action_sendmail) {

            if(xBuy.equals("false")){
                ShowSubsrit(ChooseLang);
            }else{

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, comp_name);
                // mail_text holds the localized text from loadArEnText.
                emailIntent.putExtra(Intent.EXTRA_TEXT,app.getmycompnaydatadisplay()+"\n"+mail_text);
                try
                {
                    startActivity(Intent.createChooser(emailIntent, ""));
                }
                catch (android.content.ActivityNotFoundException ex)
                {
                    Toast.makeText(Frm_MainTabStrips.this, No_email_client_installed,Toast.LENGTH_LONG).show();
                }
            }

        }else if (item.getItemId() == R.id.action_contact) {

            // The permission is checked before the subscription. While it is denied, this tap only
            // issues the request with code 225 and adds nothing, so the user must choose the item
            // again.
            int permissionCheck = ContextCompat.checkSelfPermission(Frm_MainTabStrips.this,
                    android.Manifest.permission.WRITE_CONTACTS);
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(Frm_MainTabStrips.this,
                        new String[]{android.Manifest.permission.WRITE_CONTACTS},
                        225);
            }else{


                if(xBuy.equals("false")){
                    ShowSubsrit(ChooseLang);
                }else{
                // The company name fills both the name and organisation arguments, and the
                // activity text goes in the last one.
                xfun.addContact(comp_name,"","",
                        Phonevalue,"",emailvalue,comp_name,"",Comp_active);
                    Toast.makeText(Frm_MainTabStrips.this,doneadd,Toast.LENGTH_LONG).show();
                }
            }

        }else if(item.getItemId() == R.id.action_Share) {

            if(xBuy.equals("false")){
                ShowSubsrit(ChooseLang);
            }else{

                String share_text = comp_name + "\n" + Comp_active + "\n" + Phonevalue + "\n" + emailvalue;

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, share_text);
                try {
                    startActivity(Intent.createChooser(shareIntent, ""));
                } catch (android.content.ActivityNotFoundException ex) {
                    // The no-email-client message is reused when no app can take the shared text.
                    Toast.makeText(Frm_MainTabStrips.this, No_email_client_installed, Toast.LENGTH_LONG).show();
                }
            }

        }else if(item.getItemId() == R.id.action_fav)  {

            if(xBuy.equals("false")){

                ShowSubsrit(ChooseLang);

            }else{
                SharedPreferences pref = getSharedPreferences("pref",MODE_PRIVATE);
                // Holds previously added entries, each followed by a comma, e.g. "{...},{...},".
                String value = pref.getString("Fav_"+ChooseGuide,"");

                // Looks up the current company by Industry_CoId. The appended getCOAEName_ALL text
                // must be a JSON object for chkoldfav to find it on a later tap.
                if( !chkoldfav(app.getIndustry_CoId()) ){
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("Fav_"+ChooseGuide, value+ app.getCOAEName_ALL()+",");
                    // commit writes synchronously, so the next chkoldfav call sees the new entry.
                    editor.commit();
                    showMsg(doneadd);
                }else{
                    showMsg(msg_fav);
                }

            }

        }

        // Handled items are still passed to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Returns true when a stored favourite has the given Industry_CoId. Example:
     * "{"Industry_CoId":"9"}," loses its trailing comma, becomes "[{"Industry_CoId":"9"}]", and a
     * lookup of "9" returns true. An empty string becomes "[]" and returns false.
     */
    private boolean chkoldfav(String industry_coId) {

        boolean chkoldfart=false;

        SharedPreferences pref = getSharedPreferences("pref",MODE_PRIVATE);
        String doc = pref.getString("Fav_"+ChooseGuide,"default value");
        // Drop the trailing comma before wrapping the list as a JSON array
        if(doc.length() > 10){ doc = doc.substring(0, doc.length() - 1);}
        doc = "["+doc+"]";

        try {

            // An absent key gives the 13-character fallback, which is shortened and bracketed into
            // non-JSON text. The parse then throws and the method returns false.
            JSONArray  jsonarr = new JSONArray(doc);

            for(int i=0; i<jsonarr.length(); i++) {

                JSONObject json_data = jsonarr.getJSONObject(i);
                // The "" + prefix compares numeric and string ids as text, so 9 and "9" both
                // match.
                if ( (""+json_data.get("Industry_CoId")).equals(industry_coId) ) {
                    chkoldfart = true;
                    // Setting i to the length ends the loop after the first match.
                    i = jsonarr.length();
                }
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return chkoldfart;
    }

    private void showMsg(String txtmsg) {

        Toast  toast = Toast.makeText(this, txtmsg,Toast.LENGTH_LONG);
        // Centres the toast and halves its default offsets.
        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();

    }


    /**
     * Fields filled by loadArEnText.
     */
    ViewPager viewPager;
    TabsPagerAdapter mAdapter;
    String tabs[];
    String Share_By,Share_by_Mail,Share_by_WhatsApp,text_share,mail_text;
    String From_HTML,Choose_an_email_client_from,Cancel_en;

    public void loadArEnText() {

        // The Arabic title is set first and replaced only for "en". Any other language keeps the
        // Arabic title, even though the tab block below then uses English labels.
        getSupportActionBar().setTitle(""+getText(R.string.Ind_guide_ar));

        if (ChooseLang.equals("en")) {
            getSupportActionBar().setTitle(""+getText(R.string.Ind_guide_en));
        }

        // Tab count is 1 plus one per enabled extra tab. Example: map off and photos on gives 2
        // tabs, with Photos at index 1.
        int TotalTabs = 1;
        if( app.gettab_showmap()==true ){
            TotalTabs = 2;
        }
        if( app.gettab_showphoto() == true ){
            TotalTabs = TotalTabs+1;
        }

        tabs = new String[TotalTabs];

        if(ChooseLang.equals("ar")){

            tabs[0]= "البيانات ";
            if( app.gettab_showmap()==true ) {
                tabs[1] =  "الخريطة";
            }
            // Photos moves to index 1 when there is no map tab, so the array never has an empty
            // slot.
            if( app.gettab_showphoto() == true && app.gettab_showmap()==true  ){
                 tabs[2]="الصور";
            } else if ( app.gettab_showphoto() == true && app.gettab_showmap()==false  ){
                tabs[1]="الصور";
            }

            Share_By = ""+getText(R.string.Share_By_ar);
            Share_by_Mail = ""+getText(R.string.Share_by_Mail_ar);
            Share_by_WhatsApp = ""+getText(R.string.Share_by_WhatsApp_ar);
            Choose_an_email_client_from = ""+getText(R.string.Choose_an_email_client_from_ar);
            No_email_client_installed = ""+getText(R.string.No_email_client_installed_ar);
            text_share = ""+getText(R.string.text_share_ar);
            mail_subject = ""+getText(R.string.mail_subject_ar);
            mail_text = ""+getText(R.string.mail_text_ar);
            Cancel_en = ""+getText(R.string.cancel_ar);
            From_HTML                         = ""+getText(R.string.From_HTML_ar);
            msg_fav                           = ""+getText(R.string.msg_fav_ar);
            doneadd = ""+getText(R.string.Done_Ar);

        }else{

            tabs[0]= "Information";
            if( app.gettab_showmap()==true ){
                tabs[1] = "Map";
            }
            if( app.gettab_showphoto() == true && app.gettab_showmap()==true  ){
                tabs[2]="Photos";
            }else if  ( app.gettab_showphoto() == true && app.gettab_showmap()==false  ){
                tabs[1]="Photos";
            }

            Share_By = ""+getText(R.string.Share_By_en);
            Share_by_Mail = ""+getText(R.string.Share_by_Mail_en);
            Share_by_WhatsApp = ""+getText(R.string.Share_by_WhatsApp_en);
            Choose_an_email_client_from = ""+getText(R.string.Choose_an_email_client_from_en);
            No_email_client_installed = ""+getText(R.string.No_email_client_installed_en);
            text_share = ""+getText(R.string.text_share_en);
            mail_subject = ""+getText(R.string.mail_subject_en);
            mail_text = ""+getText(R.string.mail_text_en);
            Cancel_en = ""+getText(R.string.cancel_en);
            From_HTML                         = ""+getText(R.string.From_HTML_en);
            msg_fav                           = ""+getText(R.string.msg_fav_en);
            doneadd = ""+getText(R.string.Done_en);
        }

    }

    /**
     * Only defers to the superclass; the activity keeps no resources to release.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Shows a subscription notice in English for "en" and Arabic otherwise, with a single button
     * that only closes it.
     */
    public void ShowSubsrit(String Lang) {
        String yes;
        AlertDialog.Builder adb = new AlertDialog.Builder(Frm_MainTabStrips.this);

        if(Lang.equals("en")){
            yes = ""+getText(R.string.ok_en);

            adb.setTitle(""+getText(R.string.pls_subscrip_t_en));
            adb.setMessage(""+getText(R.string.pls_subscrip_msg_en));
            String no = ""+getText(R.string.pls_confirm_en);
        }else{

            yes = ""+getText(R.string.ok_ar);

            adb.setTitle(""+getText(R.string.pls_subscrip_t_ar));
            adb.setMessage(""+getText(R.string.pls_subscrip_msg_ar));
            String no = ""+getText(R.string.pls_confirm_ar);

        }

        // The "ok" label sits on the negative button, and its empty listener just lets the dialog
        // dismiss.
        adb.setNegativeButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        });
        adb.show();

    }


}
