/*
 * Lists the companies saved as favourites for the current guide, which are kept in the "pref"
 * shared preferences under "Fav_" plus the guide name as JSON objects, each followed by a comma.
 * loadFav parses that string into parallel lists, one entry per company, and onCreateView builds a
 * list row from each entry, so a row's position is also its index into every list. Tapping a row
 * puts that company's JSON into the GlobalVar application object, sets its tab flags through
 * ChkTabCount and opens Frm_MainTab with a shortened phone and email. A long press offers removal,
 * which drops the entry from every list and rewrites the stored string. loadArEnText must run
 * before the rows are built, because it supplies the dialog labels and the category titles for the
 * chosen language.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Fav extends Fragment {
    View rootView;
    String ChooseLang;
    ListView lv1;
    String CompnayName;
    String comp_active;
    String ChooseGuide;
    /**
     * Row models handed to Adapter_Fav; removerow deletes from this same list before the adapter
     * is refreshed.
     */
    List<RowItem_Fav> rowItems_fav;
    /**
     * Raw JSON text of each favourite in stored order; removerow joins it back into the preference
     * string, so it must stay index-aligned with rowItems_fav and the comp_ lists.
     */
    List<String> mainRowList;
    String Removetxt;
    String calltxt;
    String Canceltxt;
    xFuncations xfun;
    String[] nav_cat;
    String[] nav_catOld;
    /**
     * The comp_ lists are parallel: index i in each one describes the company shown at list
     * position i.
     */
    ArrayList<String> comp_id = new ArrayList<String>();
    ArrayList<String> comp_name = new ArrayList<String>();
    ArrayList<String> comp_cat_id = new ArrayList<String>();
    ArrayList<String> comp_all_data = new ArrayList<String>();
    ArrayList<String> comp_phone = new ArrayList<String>();
    ArrayList<String> comp_email = new ArrayList<String>();
    ArrayList<String> comp_activity = new ArrayList<String>();
    String[] nav_cat_agent_index;
    String[] nav_cat_agent_txt;
    String[] nav_cat_ind_index;
    String[] nav_cat_ind_txt;
    String[] nav_zone;
    AlertDialog.Builder alert;
    GlobalVar app;
    ProgressBar mProgressBar;
    String emailvalue = "";
    String mymail;
    String Phonevalue = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_fav, container, false);
        xfun = new xFuncations(rootView.getContext());
        app = (GlobalVar) rootView.getContext().getApplicationContext();
        app.setgotopage("4");
        SharedPreferences settings7 = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        ChooseLang = settings7.getString("ChooseLang", "default value");
        ChooseGuide = settings7.getString("ChooseGuide", "default value");
        // Sets nav_cat and nav_catOld, which the category lookup below reads, so this call has to
        // come before the loop.
        loadArEnText();
        rowItems_fav = new ArrayList<RowItem_Fav>();
        String txt_data = loadFav();
        // loadFav returns "" when nothing is stored; in that case mainRowList is never created and
        // no list or listeners are set up.
        if(!txt_data.equals("")) {
            rowItems_fav = new ArrayList<RowItem_Fav>();

            for (int i = 0; i < mainRowList.size(); i++) {

                String catcodeOld=comp_cat_id.get(i);
                String finalcat_id=catcodeOld;
                // Pads a single-digit category id to the two-character codes at the start of
                // nav_catOld entries, so "5" becomes "05".
                if(finalcat_id.length()==1)finalcat_id="0"+finalcat_id;
                String finaltitle="";
                //show cc title
                for(int i1=0;i1<nav_cat.length;i1++) {
                    // nav_catOld still holds the unsplit "code+title" strings, while nav_cat holds
                    // only the titles at the same indexes. loadFav stores an empty category id,
                    // and an empty id never equals a two-character code, so finaltitle stays "".
                    String category_id= nav_catOld[i1].substring(0,2);
                    if (category_id.equals(finalcat_id)) {
                       finaltitle=nav_cat[i1];
                        Log.e("finaltitle",finalcat_id+":"+finaltitle);
                        break;
                    }
                }
                RowItem_Fav item = new RowItem_Fav(comp_name.get(i) , finaltitle, "", "#f3f3f3");
                rowItems_fav.add(item);
            }

            lv1 = rootView.findViewById(R.id.ListView01);
            Adapter_Fav adapter1 = new Adapter_Fav(getActivity(), R.layout.list_item_fav, rowItems_fav);
            lv1.setAdapter(adapter1);
            // Returning true consumes the long press, so it is not also handled as a normal click.
            lv1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long id) {
                    Remove_Row(arg1, position);
                    return true;
                }
            });
            lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                    // The row position indexes the parallel lists directly, which only works while
                    // removerow keeps them aligned.
                    app.setComp_data(comp_all_data.get(position));
                    ChkTabCount(comp_all_data.get(position));
                    Intent intent = new Intent(getActivity().getApplicationContext(),
                            Frm_MainTab.class);
                    intent.putExtra("fav_menu","false");
                    intent.putExtra("mail_menu", mymail);

                    Phonevalue=comp_phone.get(position);
                    // Keeps only the first number when several are joined with '-'; for example
                    // "0223456789 - 0223456790" becomes "0223456789". A value of one character or
                    // less is passed through unchanged.
                    int indexEULA = Phonevalue.indexOf("-"); // Holds the index(position) of the -
                    if (indexEULA == -1) indexEULA = Phonevalue.length(); // If - is not found, return the length of the string.
                    if (Phonevalue.length() > 1)
                        Phonevalue = Phonevalue.substring(0, indexEULA).trim(); // Grab only the text we need out of the string.
                    intent.putExtra("phone",Phonevalue);


                    //cut extra email
                    emailvalue=comp_email.get(position);
                    int indexEULA2 = emailvalue.indexOf(","); // Holds the index(position) of the ,
                    if (indexEULA2 == -1) indexEULA2 = emailvalue.length(); // If , is not found, return the length of the string.
                    if (emailvalue.length() > 1)
                        emailvalue = emailvalue.substring(0, indexEULA2).trim(); // Grab only the text we need out of the string.
                    intent.putExtra("email",emailvalue);


                    intent.putExtra("comp_name",comp_name.get(position));
                    intent.putExtra("comp_active",comp_activity.get(position));
                    startActivity(intent);
                }
            });


        }

        return rootView;
    }
    /**
     * Removal happens only if the user confirms with the positive button. Cancel does nothing.
     */
    public void Remove_Row(View vv,final int position ) {
        alert = new AlertDialog.Builder(vv.getContext());
        alert.setPositiveButton(Removetxt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                removerow(position);
                ((BaseAdapter) lv1.getAdapter()).notifyDataSetChanged();
            }
        });
        alert.setNegativeButton(Canceltxt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        alert.show();
    }
    /**
     * Removes index row from every parallel list and then rewrites the preference. The stored
     * string is rebuilt from mainRowList alone, so the lists must shrink together.
     */
    private void removerow(int row) {
        SharedPreferences settings = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        mainRowList.remove(row);
        rowItems_fav.remove(row);
        // Keep the per-company lists aligned with the displayed rows
        comp_id.remove(row);
        comp_name.remove(row);
        comp_cat_id.remove(row);
        comp_phone.remove(row);
        comp_email.remove(row);
        comp_activity.remove(row);
        comp_all_data.remove(row);
        // Rebuilds the "{...},{...}," format that loadFav expects. With no rows left this stores
        // "", which loadFav treats as empty.
        String newcomp_fav="";
        for (int i=0; i<mainRowList.size();i++){
            newcomp_fav+=mainRowList.get(i)+",";

        }
        editor.putString("Fav_"+ChooseGuide,newcomp_fav);
        // commit writes synchronously, so a reload right after removal already sees the new
        // string.
        editor.commit();
    }

    /**
     * Returns the number of favourites as a string, or "" when none are stored. While parsing, it
     * fills mainRowList and the comp_ lists as a side effect.
     */
    private String loadFav() {
        String data_count = "";
        SharedPreferences settings6 = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String temp_data = settings6.getString("Fav_"+ChooseGuide, "default value");
        String temp_data2 = settings6.getString("Fav_"+ChooseGuide, "default value");
        // "default value" is the fallback returned when the key does not exist.
        if (temp_data.endsWith("default value")) {
            return "";
        }
        if(temp_data.length()==0){
            return "";
        }
        // Drops the trailing comma and wraps the text in brackets, so "{a},{b}," becomes
        // "[{a},{b}]", which is a JSON array.
        temp_data2 = temp_data2.substring(0, temp_data2.length() - 1);
        temp_data2 = "[" + temp_data2 + "]";
        try {
            JSONArray arrraySimple2 = new JSONArray(temp_data2);
            data_count = Integer.toString(arrraySimple2.length());

            mainRowList = new ArrayList<String>();
            // A view built again starts the comp_ lists afresh, as mainRowList.
            for (List<String> list : Arrays.asList(comp_id, comp_name, comp_cat_id, comp_all_data, comp_phone, comp_email, comp_activity)) {
                list.clear();
            }

            for (int i = 0; i < arrraySimple2.length(); i++) {
                JSONObject jo_current = arrraySimple2.getJSONObject(i);
                mainRowList.add(jo_current.toString());
                // Only "ar" and "en" set the name and activity. Any other language keeps the value
                // left by the previous object, or null for the first one.
                if(ChooseLang.equals("ar")) {
                    CompnayName="";
                    CompnayName = "" + jo_current.get("title");
                }
                if(ChooseLang.equals("en")) {
                    CompnayName="";
                    CompnayName = "" + jo_current.get("title_en");
                }
                if(ChooseLang.equals("ar")) {
                    comp_active="";
                    comp_active = "" + jo_current.get("activity");
                }
                if(ChooseLang.equals("en")) {
                    comp_active="";
                    comp_active = "" + jo_current.get("activity_en");
                }
                // Uses the factory phone when it is not empty, otherwise the admin phone.
                if(!jo_current.get("factory_phone").equals("")){
                    Phonevalue = "" + jo_current.get("factory_phone");
                }else{
                    Phonevalue = "" + jo_current.get("admin_phone");

                }
                comp_id.add("" + jo_current.get("id"));
                comp_name.add(CompnayName);
                // The category id is always stored empty here, which the title lookup in
                // onCreateView relies on.
                comp_cat_id.add("" );
                comp_phone.add(Phonevalue);
                comp_email.add("" + jo_current.get("email"));
                comp_activity.add(comp_active);
                comp_all_data.add(jo_current.toString());
            }

        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return data_count;
    }
    /**
     * Parses one company's JSON and sets the map and photo tab flags, the company id and mymail in
     * the app object. mymail is reset first, so it stays "" when the object has no usable email.
     */
    private void ChkTabCount(String data){
     mymail="";



        try {
            JSONObject mImageobj = new JSONObject(data);
            app.settab_showmap(false);
            //Check content Map
            app.settab_showmap(false);
            app.settab_showphoto(false);
            // Copies id into the app object, where Frm_MainTab can read it.
            app.setIndustry_CoId(""+mImageobj.get("id"));
            String  map = ""+mImageobj.get("map");
            String  map_geo = ""+mImageobj.get("map");
            // The map tab is shown unless map is "0", empty or the string "null".
            if (!map.equals("0") && !map.equals("") && !map.equals("null")) {
                app.settab_showmap(true);
            }
            if (!map_geo.equals("0") && !map_geo.equals("") && !map_geo.equals("null")) {

                app.settab_showmap(true);
            }
            //Check content Photo
            String  CashOrder =mImageobj.getString("CashOrder");
            // getString throws if CashOrder is absent; the catch then skips every later step, so
            // the tab count and mymail are left unset.
            CashOrder=CashOrder.trim();
            if(!CashOrder.equals("0") && !CashOrder.equals("NULL") && !CashOrder.equals("7518") && !CashOrder.equals("6077")){
                app.settab_showphoto(true);
            }
            // Unlike the map flag above, a map value of "0" still sets the tab count to 2.
            if (!map.equals("") && !map.equals("null")) {
                app.setgetCountTab(2);
            }
            if (!map_geo.equals("") && !map_geo.equals("null") ) {

                app.setgetCountTab(2);
            }
            if (!mImageobj.get("email").equals("")) {
                mymail = "" + mImageobj.get("email");
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the dialog button labels for the language and splits the stored industry list on ':'.
     * Each entry starts with a two-character category code followed by its title.
     */
    public void loadArEnText(){
        SharedPreferences settings7 = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String ind_typeAname = settings7.getString("Industry_TypeAName", "default value");
        String ind_typeEname = settings7.getString("Industry_TypeEName", "default value");
        String ind_index = settings7.getString("Industry_Index", "default value");
        String[] nav_indusArab = ind_typeAname.split(":");
        String[] nav_indusEng = ind_typeEname.split(":");
        String[] nav_indusIndex = ind_index.split(":");

        // Only "ar" selects Arabic; every other language value falls back to English.
        if(ChooseLang.equals("ar")) {
            calltxt  = ""+ getText(R.string.call_ar);
            Removetxt = ""+ getText(R.string.Btnremove_ar);
            Canceltxt  = ""+ getText(R.string.cancel_ar);
            nav_cat=nav_indusArab;
            // nav_catOld keeps the full "code+title" strings for matching category codes in
            // onCreateView.
            nav_catOld=nav_indusArab;
            //Cut industry cat
            nav_cat_agent_txt=new String[nav_indusArab.length];
            nav_cat_agent_index=new String[nav_indusArab.length];
            // Splits each entry into code and title, for example "05Food" into "05" and "Food". An
            // entry shorter than two characters throws here.
            for(int i=0;i<nav_cat.length;i++) {
                nav_cat_agent_index[i]=nav_cat[i].substring(0,2);
                nav_cat_agent_txt[i]=nav_cat[i].substring(2,nav_cat[i].length());
            }

            // From here on nav_cat holds only titles, still at the same indexes as nav_catOld.
            nav_cat=nav_cat_agent_txt.clone();

        }else {
            calltxt=""+  getText(R.string.call_en);
            Removetxt =""+  getText(R.string.Btnremove_en);
            Canceltxt =""+  getText(R.string.cancel_en);
            // Same splitting as the Arabic branch, applied to the English names.
            nav_cat=nav_indusEng;
            nav_catOld=nav_indusEng;
            //Cut industry cat
            nav_cat_agent_txt=new String[nav_indusEng.length];
            nav_cat_agent_index=new String[nav_indusEng.length];
            for(int i=0;i<nav_cat.length;i++) {
                nav_cat_agent_index[i]=nav_cat[i].substring(0,2);
                nav_cat_agent_txt[i]=nav_cat[i].substring(2,nav_cat[i].length());
            }

            nav_cat=nav_cat_agent_txt.clone();
        }
    }
}
