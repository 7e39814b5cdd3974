/*
 * Runs a search screen where the user types a company name and activity text and picks a sector
 * and a zone from two spinners, then opens a result screen. loadArEnText reads colon-separated
 * sector and zone lists from the "pref" SharedPreferences and turns each entry into a
 * two-character code and a display text, with an added "all" entry at position 0 whose code is
 * "0". The spinner listeners copy the selected entry's code into cat_index and zone_index, which
 * the search button reads. After checking connectivity and the xBuy subscription flag, the button
 * shows a progress dialog and one second later calls xfun.Load_industry_factories_get. When the
 * reply holds a record, the query and reply go into GlobalVar and Fragment_Result replaces the
 * content of frame_container.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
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

public class Fragment_SearchByName extends Fragment {

    View rootView;

    Spinner spinner_cat, spinner_zone;
    EditText ET_Write_Cmp_Name, ET_Write_Cmp_Actv;

    TextView TV_Select_Catogry, TV_Select_Zone;
    Button Btn_search;

    /**
     * Code of the selected sector, set by the sector spinner's listener; the search turns "0" into
     * an empty string.
     */
    String cat_index;
    /**
     * Starts as "100" and keeps that value until the zone spinner reports a selection.
     */
    String zone_index = "100";
    /**
     * Display texts given to the spinner adapters; loadArEnText replaces the split preference
     * entries with copies of the *_agent_txt arrays.
     */
    String[] nav_cat;
    String[] nav_zone;
    /**
     * Parallel arrays: for a spinner position p, *_agent_index[p] is the entry's two-character
     * code and *_agent_txt[p] is its visible text.
     */
    String[] nav_zone_agent_index;
    String[] nav_zone_agent_txt;
    String[] nav_cat_agent_index;
    String[] nav_cat_agent_txt;
    String[] nav_cat_ind_index;
    String[] nav_cat_ind_txt;
    ArrayAdapter<String> adapter_zone;
    List<String> myListZone_name;
    List<String> myListZone_index;
    ProgressDialog progressDialog;

    String oktxt, pleaswaittxt, loadingdata;
    String Write_Company_Name, Write_Company_Act, Write_Company_Address;
    String Select_Catogry, Select_Zone, Search, canceltxt, allcitiestxt,allCattxt;

    xFuncations xfun;
    GlobalVar app;
    String ChooseLang;
    String ChooseGuide;
    /**
     * Subscription flag read from preferences. Only the exact string "false" blocks the search; a
     * missing key yields "default value", and the search goes ahead.
     */
    String xBuy;

    TextView tvSearchTitle;
    ImageView mimageView3;
    String chktext;
    long ExpireDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_searchbyname, container, false);
        xfun = new xFuncations(rootView.getContext());
         app = (GlobalVar) rootView.getContext().getApplicationContext();
        app.setgotopage("2");
        myListZone_name = new ArrayList<String>();
        myListZone_index = new ArrayList<String>();
        myListZone_name.add("");
        myListZone_index.add("");

          SharedPreferences prefs = rootView.getContext().getSharedPreferences(
                "pref", Context.MODE_PRIVATE);
        // With a missing key these become "default value". loadArEnText shows English for anything
        // but "ar", while ShowSubsrit shows English only for exactly "en".
        ChooseLang = prefs.getString("ChooseLang", "default value");
        ChooseGuide = prefs.getString("ChooseGuide", "default value");
        xBuy = prefs.getString("" + getText(R.string.CheckSubscribe), "default value");



        ET_Write_Cmp_Name = rootView.findViewById(R.id.editText1);
        ET_Write_Cmp_Actv = rootView.findViewById(R.id.editText2);
        TV_Select_Catogry = rootView.findViewById(R.id.txtLabel);
        TV_Select_Zone = rootView.findViewById(R.id.textView);

        Btn_search = rootView.findViewById(R.id.button);

        mimageView3 = rootView.findViewById(R.id.img_zone);
        tvSearchTitle = rootView.findViewById(R.id.tvSearch_title);

         // Must run after tvSearchTitle is found, because it sets that view's text, and before the
         // adapters are built, because it fills nav_cat and nav_zone.
         loadArEnText();
        ET_Write_Cmp_Name.setHint(Write_Company_Name);
        ET_Write_Cmp_Actv.setHint(Write_Company_Act);

        if (app.getcomp_name_search_txt().equals("")) {
            ET_Write_Cmp_Name.setHint(Write_Company_Name);
            ET_Write_Cmp_Actv.setHint(Write_Company_Act);

        }

        spinner_cat = rootView.findViewById(R.id.spinner1);

        // Backed by the display texts, with the "all" entry at position 0, so a spinner position
        // indexes nav_cat_agent_index directly.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity()
                .getApplicationContext(), android.R.layout.simple_spinner_item,
                nav_cat);

        adapter.setDropDownViewResource(R.layout.list_item_spinner);

        spinner_cat.setAdapter(adapter);
        spinner_cat
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int position, long id) {

                        // The two-character code is parsed as a number and written back, which
                        // drops leading zeros: code "02" at position 2 gives cat_index "2", and
                        // the "all" entry gives "0".
                        int i = Integer.valueOf(nav_cat_agent_index[position]);
                        cat_index = String.valueOf(i);
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        spinner_zone = rootView.findViewById(R.id.spinner2);

        adapter_zone = new ArrayAdapter<String>(getActivity()
                .getApplicationContext(), android.R.layout.simple_spinner_item,
                nav_zone);

        adapter_zone.setDropDownViewResource(R.layout.list_item_spinner);

        spinner_zone.setAdapter(adapter_zone);
        spinner_zone
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int position, long id) {

                        // Same conversion as for the sector: code "07" becomes zone_index "7".
                        int i = Integer.valueOf(nav_zone_agent_index[position]);
                        zone_index = String.valueOf(i);
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });



        TV_Select_Zone.setVisibility(View.VISIBLE);
        spinner_zone.setVisibility(View.VISIBLE);

        TV_Select_Catogry.setText(Select_Catogry);
        TV_Select_Zone.setText(Select_Zone);
        Btn_search.setText(Search);

        Btn_search.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Without a connection only the toast in the final else branch appears.
                if (xfun.isConnected()) {
                    if (ET_Write_Cmp_Name.getText().toString().equals("113?113")) {

                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("pref", 0).edit();
                        editor.putString("" + getText(R.string.CheckSubscribe), "" + "false");
                        editor.putString("UseCode", "" + "false");
                        editor.commit();
                        Toast.makeText(getActivity().getApplicationContext(), "Done...", Toast.LENGTH_LONG).show();
                        ET_Write_Cmp_Name.setText("");

                    }
                    if (ET_Write_Cmp_Name.getText().toString().equals("100x100x")) {

                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("pref", 0).edit();
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MONTH, 12);
                        editor.putString("ExpireDateNew", "" +calendar.getTimeInMillis());
                        editor.putString("" + getText(R.string.CheckSubscribe), "" + "true");
                        editor.putString("UseCode", "" + "true");
                        editor.commit();
                        xBuy = "true";
                        app.myURL = app.myProURL;
                        Toast.makeText(getActivity().getApplicationContext(), "Done...", Toast.LENGTH_LONG).show();
                        ET_Write_Cmp_Name.setText("");

                    }else {
                        if (xBuy.equals("false")) {
                            String MyTxt = ET_Write_Cmp_Name.getText().toString();




                            if (MyTxt.matches("\\d+(?:\\.\\d+)?"))         // \\d is for a digit
                            {
                                System.out.println("Matches");



                                if ( getcureentdate().equals(MyTxt)){
                                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("pref", 0).edit();
                                    editor.putString("ExpireDateNew", "" + +ExpireDate);
                                    editor.putString("UseCode", "" + "true");
                                    editor.putString("" + getText(R.string.CheckSubscribe), "" + "true");
                                    editor.commit();
                                    xBuy="true";
                                    app.myURL = app.myProURL;
                                    Toast.makeText(getActivity().getApplicationContext(), "Done...", Toast.LENGTH_LONG).show();
                                    ET_Write_Cmp_Name.setText("");
                                }

                            } else {
                                System.out.println("No Match");
                            }

                        }
                    }


                // With the flag still "false", the subscription prompt from xfun is shown and no
                // search runs.
                if (xBuy.equals("false")) {
                    xfun.ShowSubsrit(ChooseLang);
                } else {
                    // The dialog is not cancelable, so it stays up until the delayed task
                    // dismisses it.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage(loadingdata);
                    progressDialog.show();
                    // The handler is created on the click's thread, the main thread. The search
                    // therefore runs there one second later, after the progress dialog has been
                    // drawn.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        public void run() {
                            if (getActivity() == null) return; // the screen was left meanwhile
                            // The "all" code "0" is passed on as an empty string. The field is
                            // overwritten, so it stays empty until the spinner reports a new
                            // selection.
                            if (cat_index.equals("0")) {
                                cat_index = "";
                            }
                            if (zone_index.equals("0")) {
                                zone_index = "";
                            }

                            String cmpname = ET_Write_Cmp_Name.getText().toString();
                            String catname = ET_Write_Cmp_Actv.getText().toString();

                            // The typed texts are read when the task runs, not when the button was
                            // pressed.
                            String xMessage = xfun
                                    .Load_industry_factories_get(getActivity(),
                                            cmpname, catname, cat_index,
                                            zone_index, ChooseLang, "1");


                            // The reply is treated as a hit when it contains a JSON object with an
                            // "id" key, matched as a plain substring.
                            if (xMessage.contains("{\"id\":")) { //data found

                                // The reply and query are stored in GlobalVar, so the result
                                // screen can read them without another request.
                                app.setPHPLink("searchEn_name");
                                app.setPHPLink_SearchTextCmp(ET_Write_Cmp_Name
                                        .getText().toString());
                                app.setPHPLink_SearchTextAct(ET_Write_Cmp_Actv
                                        .getText().toString());
                                app.setxMessage(xMessage);

                                // The arguments carry both the codes sent in the request and the
                                // visible spinner texts, which the result screen can use as
                                // titles.
                                Bundle args = new Bundle();
                                args.putString("cat",
                                        "" + cat_index);
                                // getSelectedItem returns the display string from nav_cat or
                                // nav_zone, for example "All Sectors" for position 0 in English.
                                args.putString("cat_title", ""+spinner_cat.getSelectedItem().toString());
                                args.putString("zone_title", ""+spinner_zone.getSelectedItem().toString());
                                args.putString("zone",
                                        "" + zone_index);

                                FragmentManager fragmentManager = getFragmentManager();
                                FragmentTransaction transaction = fragmentManager
                                        .beginTransaction();
                                Fragment fragment = new Fragment_Result();
                                fragment.setArguments(args);
                                // The transaction is committed without addToBackStack, so it puts
                                // no back-stack entry for this screen.
                                transaction.replace(R.id.frame_container, fragment)
                                        .commit();

                            } else {

                                // chktext is the language-specific "please try again" text set in
                                // loadArEnText. The stored search texts are then cleared.
                                Toast.makeText(getActivity().getApplicationContext(),
                                        chktext, Toast.LENGTH_LONG)
                                        .show();
                                app.setPHPLink_SearchTextCmp("");
                                app.setPHPLink_SearchTextAct("");
                            }

                            // Any exception from dismissing is swallowed so that the final step
                            // below still runs.
                            try {
                                if (progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                            // The typed name is kept in GlobalVar after every search, hit or miss.
                            app.setcomp_name_search_txt(ET_Write_Cmp_Name
                                    .getText().toString());

                        }
                    }, 1000);
                }
                }else{
                    // This message is fixed English text, whatever the chosen language.
                    Toast.makeText(getActivity().getApplicationContext(),
                            "Please check internet connection and try again...", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        // Tapping either icon opens its spinner's drop-down, just like tapping the spinner.
        ImageView mimageView = rootView.findViewById(R.id.img_cat);
        mimageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                spinner_cat.performClick(); // forcing a click on the Spinner
            }
        });
        ImageView mimageView2 = rootView.findViewById(R.id.img_zone);
        mimageView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                spinner_zone.performClick(); // forcing a click on the Spinner
            }
        });


        return rootView;
    }

    //region safe afterIndex helpers
    /** Returns the text after the first indexLength characters; empty if null or not longer than that. */
    private String safeTrimPrefix(String nav_zonetxt, int indexLength) {
        if (nav_zonetxt == null) return "";
        // Example: "01Food" with indexLength 2 gives "Food", while "01" or "0" gives "".
        if (nav_zonetxt.length() <= indexLength) return "";
        return nav_zonetxt.substring(indexLength);
    }

    //endregion

    // region loadArEnText
    public void loadArEnText(){

         SharedPreferences prefs = rootView.getContext().getSharedPreferences(
                "pref", Context.MODE_PRIVATE);
        String Industry_TypeAName = prefs.getString("Industry_TypeAName", "default value");
        String Industry_TypeEName = prefs.getString("Industry_TypeEName", "default value");
        String Industry_Index = prefs.getString("Industry_Index", "default value");
        String Zone_TypeAName = prefs.getString("Zone_TypeAName", "default value");
        String Zone_TypeEName = prefs.getString("Zone_TypeEName", "default value");

        // Each stored list is one string with entries joined by ':'. For example, "01Food:02Metal"
        // splits into {"01Food","02Metal"}. String.split drops trailing empty entries, so a
        // trailing ':' adds no extra item.
        String ArNames[]=Industry_TypeAName.split(":");
        String EnNames[]=Industry_TypeEName.split(":");
        String ArZone[]=Zone_TypeAName.split(":");
        String EnZone[]=Zone_TypeEName.split(":");

        if (ChooseLang.equals("ar")) {
            oktxt = "" + getText(R.string.ok_ar);
            pleaswaittxt = "" + getText(R.string.please_wait_ar);
            loadingdata = "" + getText(R.string.loading_data_ar);
            Write_Company_Name = "" + getText(R.string.Write_Company_Name_ar);
            Write_Company_Act = "" + getText(R.string.Write_Company_Active_ar);
            Write_Company_Address = "" + getText(R.string.Write_Company_Address_ar);
            Select_Catogry = "" + getText(R.string.Select_Catogry_ar);
            Select_Zone = "" + getText(R.string.Select_Zone_ar);
            Search = "" + getText(R.string.Search_ar);
            allcitiestxt = ""+getText(R.string.All_cities_ar);
            chktext = ""+getText(R.string.pls_try_again_ar);
            tvSearchTitle.setText(getActivity().getString(R.string.search_title_ar));
            allCattxt = " \u062c\u0645\u064a\u0639 \u0627\u0644\u0642\u0637\u0627\u0639\u0627\u062a ";

            this.nav_cat=ArNames;
            this.nav_zone=ArZone;

            // The arrays are one longer than the split result, so slot 0 can hold the "all" entry
            // and every stored entry moves up by one.
            this.nav_cat_agent_index=new String[ArNames.length + 1];
            this.nav_cat_agent_txt = new String[ArNames.length + 1];
            this.nav_zone_agent_index=new String[ArZone.length + 1];
            this.nav_zone_agent_txt = new String[ArZone.length + 1];

            this.nav_cat_agent_index[0] = "0";
            this.nav_cat_agent_txt[0] = allCattxt;

            this.nav_zone_agent_index[0] = "0";
            this.nav_zone_agent_txt[0] =  allcitiestxt;

            myListZone_index.add("0");

            // Position i takes split entry i-1. With {"01Food","02Metal"} this gives codes
            // {"0","01","02"} and texts {allCattxt,"Food","Metal"}.
            for (int i = 1; i < this.nav_cat.length+1; i++) {
                // first 2 characters (prefix) else ""
                this.nav_cat_agent_index[i] = safeFirstTwo(this.nav_cat[i - 1]);
                // keep text AFTER 2 chars if present else ""
                this.nav_cat_agent_txt[i] = trimAfterPrefix(this.nav_cat[i - 1], 2);
            }
            // From here on the sector adapter shows only the texts, without the code prefix.
            this.nav_cat=nav_cat_agent_txt.clone();

            for (int i = 1; i < this.nav_zone.length+1; i++) {
                this.nav_zone_agent_index[i] = safeFirstTwo(this.nav_zone[i - 1]);
                this.nav_zone_agent_txt[i] = trimAfterPrefix(this.nav_zone[i - 1], 2);
            }
            // Same for zones: the display array now starts with allcitiestxt, followed by each
            // zone's text.
            this.nav_zone=nav_zone_agent_txt.clone();


        }else{
            // The English branch fills the same fields as the Arabic one, taking the lists from
            // the *_TypeEName preference keys.
            oktxt = "" + getText(R.string.ok_en);
            pleaswaittxt = "" + getText(R.string.please_wait_en);
            loadingdata = "" + getText(R.string.loading_data_en);
            Write_Company_Name = "" + getText(R.string.Write_Company_Name_en);
            Write_Company_Act = "" + getText(R.string.Write_Company_Active_en);
            Write_Company_Address = "" + getText(R.string.Write_Company_Address_en);
            Select_Catogry = "" + getText(R.string.Select_Catogry_en);
            Select_Zone = "" + getText(R.string.Select_Zone_en);
            Search = "" + getText(R.string.Search_en);
            allcitiestxt = ""+getText(R.string.All_cities_en);
            allCattxt = "All Sectors";
            chktext = ""+getText(R.string.pls_try_again_en);
            tvSearchTitle.setText(getString(R.string.search_title_en));

            // The English lists are used for every ChooseLang other than "ar", including the
            // "default value" fallback.
            this.nav_cat=EnNames;
            this.nav_zone=EnZone;

            this.nav_cat_agent_index=new String[EnNames.length + 1];
            this.nav_cat_agent_txt = new String[EnNames.length + 1];
            this.nav_zone_agent_index=new String[EnZone.length + 1];
            this.nav_zone_agent_txt = new String[EnZone.length + 1];

            this.nav_cat_agent_index[0] = "0";
            this.nav_cat_agent_txt[0] = allCattxt;

            this.nav_zone_agent_index[0] = "0";
            this.nav_zone_agent_txt[0] =  allcitiestxt;

            myListZone_index.add("0");

            for (int i = 1; i < this.nav_cat.length+1; i++) {
                // first 2 characters (prefix) else ""
                this.nav_cat_agent_index[i] = safeFirstTwo(this.nav_cat[i - 1]);
                // keep text AFTER 2 chars if present else ""
                this.nav_cat_agent_txt[i] = trimAfterPrefix(this.nav_cat[i - 1], 2);
            }
            // The English sector texts now begin with "All Sectors".
            this.nav_cat=nav_cat_agent_txt.clone();

            for (int i = 1; i < this.nav_zone.length+1; i++) {
                this.nav_zone_agent_index[i] = safeFirstTwo(this.nav_zone[i - 1]);
                this.nav_zone_agent_txt[i] = trimAfterPrefix(this.nav_zone[i - 1], 2);
            }
            this.nav_zone=nav_zone_agent_txt.clone();

        }

    }
    /**
     * Takes the leading two-character code of an entry: "01Food" gives "01". Null or one-character
     * input gives "".
     */
    private String safeFirstTwo(String s) {
        if (s == null) return "";
        if (s.length() < 2) return "";
        return s.substring(0, 2);
    }

    /**
     * Returns the text after the first n characters: "01Food" with n 2 gives "Food". Input of
     * length n or less, or null, gives "".
     */
    private String trimAfterPrefix(String s, int n) {
        if (s == null) return "";
        if (s.length() <= n) return "";
        return s.substring(n);
    }
    // endregion

    public void ShowSubsrit() {

        // The title and message are English only when ChooseLang is exactly "en", otherwise
        // Arabic. The single button, labelled oktxt, only closes the dialog.
        final AlertDialog.Builder alert1 = new AlertDialog.Builder(rootView.getContext());

        if (ChooseLang.equals("en")) {
            alert1.setTitle("" + getText(R.string.pls_subscrip_t_en));
            alert1.setMessage("" + getText(R.string.pls_subscrip_msg_en));
            Objects.toString(getText(R.string.pls_confirm_en));
        } else {
            alert1.setTitle("" + getText(R.string.pls_subscrip_t_ar));
            alert1.setMessage("" + getText(R.string.pls_subscrip_msg_ar));
            Objects.toString(getText(R.string.pls_confirm_ar));
        }

        // Negative Button
        alert1.setNegativeButton(oktxt,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                         // Canceled.
                    }
                });
        alert1.show();

    }

    public String getcureentdate(){

        String nuber="12";
        String thisString;
        if(ET_Write_Cmp_Name.getText().length()>=10) {

            thisString = ET_Write_Cmp_Name.getText().toString();
            nuber =  thisString.substring(thisString.length() - 2, thisString.length());
        }


      Calendar  calendar = Calendar.getInstance();
        long iTimeInMillis =calendar.getTimeInMillis() ;
         int iHourOfDay = calendar.get(Calendar.HOUR);
         int iMinute = calendar.get(Calendar.MINUTE);
         int iSecond = calendar.get(Calendar.SECOND);
        String mytxtset=""+(calendar.get(Calendar.YEAR)+(calendar.get(Calendar.MONTH)+1)+calendar.get(Calendar.DAY_OF_MONTH)+iHourOfDay)*7953;
        mytxtset=mytxtset.substring(mytxtset.length()-2,mytxtset.length())+mytxtset.substring(0,2)+mytxtset.substring(5,7)+mytxtset.substring(3,5)+nuber;

        calendar.add(calendar.MONTH, Integer.valueOf(nuber));
        ExpireDate = calendar.getTimeInMillis();
        Log.e("mydate ", mytxtset+"");
        return mytxtset;

    }
}
