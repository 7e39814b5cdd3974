/*
 * Shows one company's details in a swipeable pager and offers action-bar actions on that company:
 * dial, email, share, add to contacts and save as a favourite. onCreate reads the language, guide
 * and subscription flag from the "pref" preferences and the company's phone, email, name and
 * activity from the launching Intent. loadArEnText then fills the localized strings and tab titles
 * before the pager adapter is attached. Each handled menu action first checks the subscription
 * flag and opens ShowSubsrit's dialog instead when it is "false". Favourites are kept as one
 * growing string per guide, under "Fav_" plus the guide, which chkoldfav parses to detect
 * duplicates.
 */
package com.obmevio.EIDGuide;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONException;

public class Frm_MainTab extends AppCompatActivity   {

    /**
     * Company values come from Intent extras joined with "", so a missing extra becomes the text
     * "null" rather than a null reference.
     */
    String ChooseLang,ChooseGuide,xBuy,Phonevalue,emailvalue,comp_name,Comp_active;
    /**
     * Localized texts set by loadArEnText; only No_email_client_installed and the fields on the
     * next line are read elsewhere in this class.
     */
    String Share_By,Share_by_Mail,Share_by_WhatsApp,From_HTML,Choose_an_email_client_from,No_email_client_installed,text_share;
    /**
     * mail_text is the localized mail body; the Share action sends the company details in a text
     * of its own.
     */
    String Cancel_en,msg_fav,doneadd,mail_subject,mail_text;

    ViewPager viewPager;
    ActionBar actionBar;
    TabsPagerAdapter mAdapter;
    /**
     * Page titles, sized by loadArEnText to the number of pages the app settings enable.
     */
    String[] tabs;
    private TabHost mTabHost;
    private DrawerLayout mDrawerLayout;
    GlobalVar app;
    xFuncations xfun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.tab_main_company_info);
        // Pads the root view by the system-bar insets so content is not drawn under the status and
        // navigation bars once edge-to-edge is on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SharedPreferences pref = getSharedPreferences("pref", 0); // 0 - for private mode
        ChooseLang = pref.getString("ChooseLang", "default value");
        ChooseGuide = pref.getString("ChooseGuide", "default value");
        // The preference key is itself a string resource. Only the exact value "false" blocks the
        // menu actions, so any other stored value, or the default, lets them run.
        xBuy = pref.getString(this.getText(R.string.CheckSubscribe)+"", "default value");

        app = ((GlobalVar) getApplicationContext());
        xfun=new xFuncations(getApplicationContext());
        Intent mIntent = getIntent();
        Bundle extras = mIntent.getExtras();

        // A missing "phone" extra yields "null", whose length of 4 is below the 5 that
        // onCreateOptionsMenu needs, so the call item is hidden.
        Phonevalue=extras.getString("phone")+"";
        emailvalue=extras.getString("email")+"";
        comp_name=extras.getString("comp_name")+"";
        Comp_active=extras.getString("comp_active")+"";

        // Must run after app is assigned, because it reads the tab settings from it.
        loadArEnText();

        viewPager = findViewById(R.id.vpPager);
        actionBar = getSupportActionBar();
        mAdapter = new TabsPagerAdapter(getSupportFragmentManager(),this);

        viewPager.setAdapter(mAdapter);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Reads the menu flags from the same Intent extras as onCreate. The code assumes both
        // "mail_menu" and "fav_menu" are present.
        Intent mIntent = getIntent();
        Bundle extras = mIntent.getExtras();
        String mail_menu=extras.getString("mail_menu");
        String fav_menu=extras.getString("fav_menu");

        // Inflate the menu; this adds items to the action bar if it is present.
        if(ChooseLang.equals("ar")) {
            // Both menu layouts are hidden by position (1 for mail, 5 for favourite), so the
            // Arabic and English menu files must keep the same item order.
            getMenuInflater().inflate(R.menu.menu_company_info_ar, menu);
            if(mail_menu.length()<5){
                menu.getItem(1).setVisible(false);}
            if(fav_menu.equals("false")) {
                menu.getItem(5).setVisible(false);
            }
        }else
        {
            getMenuInflater().inflate(R.menu.menu_compnay_info_en, menu);
            if(mail_menu.length()<5){
                menu.getItem(1).setVisible(false);}
            if(fav_menu.equals("false")) {
                menu.getItem(5).setVisible(false);
            }
        }

        // Position 0 is the call item in both layouts. It is hidden when the phone text is shorter
        // than 5 characters.
        if(Phonevalue.length()<5){
            menu.getItem(0).setVisible(false);}


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_Call) {

            // The permission request is asynchronous; the dial intent below is started without
            // waiting for its result. ACTION_DIAL only opens the dialer with the number filled in.
            ActivityCompat.requestPermissions(Frm_MainTab.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 225);            // do Call here
            if (xBuy.equals("false")) {
                ShowSubsrit(ChooseLang);
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Phonevalue.trim()));
                startActivity(intent);
            }
        } else if (item.getItemId() == R.id.action_Mail) {
            // do Email here
            if (xBuy.equals("false")) {
                ShowSubsrit(ChooseLang);
            } else {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto URI limits the chooser to mail apps, addressed to
                // the company's email with the localized subject.
                emailIntent.setData(Uri.parse("mailto:" + emailvalue));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, mail_subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                try
                {
                    // If no app can handle the intent, the ActivityNotFoundException is caught and
                    // a localized toast is shown instead.
                    startActivity(Intent.createChooser(emailIntent, ""));
                }
                catch (android.content.ActivityNotFoundException ex)
                {
                    Toast.makeText(this, No_email_client_installed, Toast.LENGTH_LONG).show();
                }
            }

        } else if (item.getItemId() == R.id.action_sendmail) {
            // do Email here
            if (xBuy.equals("false")) {
                ShowSubsrit(ChooseLang);
            } else {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // Uses no recipient; the user picks one. The subject is the company name and the
                // body is the app's display text for the company followed by mail_text.
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, comp_name);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "" + app.getmycompnaydatadisplay() + "\n" + mail_text);

                try
                {
                    startActivity(Intent.createChooser(emailIntent, ""));
                }
                catch (android.content.ActivityNotFoundException ex)
                {
                    Toast.makeText(this, No_email_client_installed, Toast.LENGTH_LONG).show();
                }
            }

        } else if (item.getItemId() == R.id.action_contact) {
            ActivityCompat.requestPermissions(Frm_MainTab.this, new String[]{Manifest.permission.WRITE_CONTACTS}, 225);
            // do Add to Contact Here
            if (xBuy.equals("false")) {
                ShowSubsrit(ChooseLang);
            } else {
                // Passes the company name twice, as both the name and the second text argument,
                // with the activity text last. The success toast shows right after the call
                // returns.
                xfun.addContact(comp_name, "", "", Phonevalue, "", emailvalue, comp_name, "", Comp_active);
                Toast.makeText(this, doneadd, Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.action_Share) {
            if (xBuy.equals("false")) {
                ShowSubsrit(ChooseLang);
            } else {
                // A text of its own, so the "send mail" body keeps mail_text.
                String share_text = comp_name + "\n" + Comp_active+ "\n" + Phonevalue+ "\n" + emailvalue;

                // ACTION_SEND with text/plain offers any app that accepts plain text, not just
                // mail apps.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_TEXT, share_text);
                try {
                    startActivity(Intent.createChooser(emailIntent, ""));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, No_email_client_installed, Toast.LENGTH_LONG).show();
                }
            }

        } else if (item.getItemId() == R.id.action_fav) {

            if (xBuy.equals("false")) {
                ShowSubsrit(ChooseLang);
            } else {
                SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
                String fav= pref.getString("Fav_"+ChooseGuide, "");
                // Duplicate detection uses the company id from app, while the stored entry is
                // app's full company text. chkoldfav expects that text to be a JSON object with an
                // Industry_CoId field.
                if(chkoldfav(app.getIndustry_CoId())){
                    showMsg(msg_fav);

                 }else{
                SharedPreferences.Editor editor = pref.edit();
                // Appends the entry and a trailing comma to the existing string, so the stored
                // value grows as "obj1,obj2,". commit writes synchronously before the toast.
                editor.putString("Fav_"+ChooseGuide, fav+app.getCOAEName_ALL() + ",");
                editor.commit();
                showMsg(doneadd); }
            }
        }
        // Each branch still falls through to the superclass, which handles items this method does
        // not match.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Returns true only if a stored favourite for the current guide has an Industry_CoId equal, as
     * text, to the argument. Any parse failure yields false.
     */
    private boolean chkoldfav(String Industry_CoId) {

        SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        String fav= pref.getString("Fav_"+ChooseGuide, "default value");
        // Strips the trailing comma left by each append when the string is longer than 10
        // characters. For example, {"Industry_CoId":7}, becomes {"Industry_CoId":7}.
        fav=fav.length()>10?fav.substring(0,fav.length()-1):fav;

        boolean sh=false;
        // Wrapping in brackets turns the comma-separated objects into one JSON array, e.g.
        // [{...},{...}].
        fav="["+fav+"]";
        JSONArray jsonArray;
        try {
            // When nothing is stored, the default text is not valid JSON, so parsing throws and
            // the method returns false.
            jsonArray = new JSONArray(fav);
            for (int i = 0; i < jsonArray.length(); i++) {

                // get(...) joined with "" compares numeric and string ids alike, e.g. 7 and "7"
                // both become "7".
                if((jsonArray.getJSONObject(i).get("Industry_CoId")+"").equals(Industry_CoId)) {
                    return true;

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sh;
    }

    private void showMsg(String msg) {

        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        // Centers the toast and halves its default offsets so it sits near the middle of the
        // screen.
        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
    }

    public void loadArEnText()
    {
        //See English Or Arabic
        // Tabs (element) titles
        getSupportActionBar().setTitle(this.getText(R.string.Ind_guide_ar)+"");
        // Starts with the Arabic title and replaces it only for "en". The tab block below instead
        // checks "ar", so any other language code gets English tabs.
        if(ChooseLang.equals("en"))
        {
            getSupportActionBar().setTitle(this.getText(R.string.Ind_guide_en)+"");
        }

        // One page for the information tab, plus one each for map and photos. Example: map off and
        // photos on gives in = 2.
        int in=1;
        if(app.gettab_showmap())
        {
            in=in+1;
        }
        if(app.gettab_showphoto())
        {
            in=in+1;
        }

        tabs = new String[in];
        if (ChooseLang.equals("ar"))
        {
            tabs[0] = "البيانات ";
            if(app.gettab_showmap())
            {
                tabs[1] = "الخريطة";
            }
            // Photos takes the last slot: index 2 after the map, or index 1 when the map is
            // hidden, matching the array size computed above.
            if(app.gettab_showphoto() && app.gettab_showmap())
            {tabs[2] = "الصور";}
            else if(app.gettab_showphoto() && !app.gettab_showmap())
            {tabs[1] = "الصور";}

            Share_By = this.getText(R.string.Share_By_ar)+"";
            Share_by_Mail = this.getText(R.string.Share_by_Mail_ar)+"";
            Share_by_WhatsApp = this.getText(R.string.Share_by_WhatsApp_ar)+"";
            Choose_an_email_client_from = this.getText(R.string.Choose_an_email_client_from_ar)+"";
            No_email_client_installed = this.getText(R.string.No_email_client_installed_ar)+"";
            text_share=this.getText(R.string.text_share_ar)+"";
            mail_subject=this.getText(R.string.mail_subject_ar)+"";
            mail_text =this.getText(R.string.mail_text_ar)+"";
            Cancel_en = this.getText(R.string.cancel_ar)+"";
            From_HTML=this.getText(R.string.From_HTML_ar)+"";
            msg_fav=this.getText(R.string.msg_fav_ar)+"";
            doneadd=this.getText(R.string.Done_Ar)+"";

        }else
        {
            tabs[0] = "Information";
            if(app.gettab_showmap())
            {
                tabs[1] = "Map";
            }
            if(app.gettab_showphoto() && app.gettab_showmap())
            {tabs[2] = "Photos";}
            else if(app.gettab_showphoto() && !app.gettab_showmap())
            {tabs[1] = "Photos";}
            Share_By = this.getText(R.string.Share_By_en)+"";
            Share_by_Mail = this.getText(R.string.Share_by_Mail_en)+"";
            Share_by_WhatsApp = this.getText(R.string.Share_by_WhatsApp_en)+"";
            Choose_an_email_client_from = this.getText(R.string.Choose_an_email_client_from_en)+"";
            No_email_client_installed = this.getText(R.string.No_email_client_installed_en)+"";
            text_share=this.getText(R.string.text_share_en)+"";
            mail_subject=this.getText(R.string.mail_subject_en)+"";
            mail_text =this.getText(R.string.mail_text_en)+"";
            Cancel_en = this.getText(R.string.cancel_en)+"";
            From_HTML=this.getText(R.string.From_HTML_en)+"";
            msg_fav=this.getText(R.string.msg_fav_en)+"";
            doneadd=this.getText(R.string.Done_en)+"";
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    public void ShowSubsrit(String langCode)
    {
        String OkText="";
        AlertDialog.Builder builder=new AlertDialog.Builder(Frm_MainTab.this);
        // Only "en" selects English here; every other code, including an unset one, gets the
        // Arabic dialog.
        if(langCode.equals("en"))
        {
            OkText=""+this.getText(R.string.ok_en);
            builder.setTitle(""+this.getText(R.string.pls_subscrip_t_en));
            builder.setMessage(""+this.getText(R.string.pls_subscrip_msg_en));
            String subBtn=""+this.getText(R.string.pls_confirm_en);
        }else{
            OkText=""+this.getText(R.string.ok_ar);
            builder.setTitle(""+this.getText(R.string.pls_subscrip_t_ar));
            builder.setMessage(""+this.getText(R.string.pls_subscrip_msg_ar));
            String subBtn=""+this.getText(R.string.pls_confirm_ar);
        }

        // The single button has an empty listener; AlertDialog dismisses itself on any button
        // click, so pressing OK just closes the dialog.
        builder.setNegativeButton(OkText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        // Builds and shows the dialog in one step; nothing is kept, so each blocked action opens a
        // new dialog.
        builder.show();
    }

}
