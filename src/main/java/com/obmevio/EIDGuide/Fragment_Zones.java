/*
 * Shows a list of industrial zones built from colon-separated name strings kept in the "pref"
 * shared preferences, in Arabic when ChooseLang is "ar" and English otherwise, headed by an
 * all-cities row. Tapping a row, unless the stored subscription flag is exactly "false", shows a
 * spinner and a second later asks xfun for factories in that zone, stores the reply in app and
 * swaps Fragment_Result into frame_container. LoadSubCat_web and loadCat offer a
 * zone-then-category route through shared fields: selectZoneID, List_cat_index and new_web_cat.
 * loadArEnText must run before the list is built, since it fills the texts and nav arrays the rows
 * and dialogs read.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Zones extends Fragment {
    String loadingdata,ChooseLang,ChooseGuide;

    View rootView;
    ProgressDialog progressDialog ;

    GlobalVar app;
    /**
     * Dialog and spinner texts, filled by loadArEnText in the chosen language; xBuy holds the
     * stored subscription flag.
     */
    String oktxt,canceltxt,choosetxt,xBuy;
    String allcitiestxt,zone_indexx,cat_indexx;

    ListView lv1;

    /**
     * Row models for the adapter: index 0 is the all-cities row, and index i+1 shows
     * nav_zone_show[i].
     */
    List<Rowitem_Zone> rowItems_zone;

    xFuncations xfun;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_zones, container, false);
        xfun = new xFuncations(rootView.getContext() );

        app = (GlobalVar) rootView.getContext().getApplicationContext();
        app.setgotopage("1");
        SharedPreferences sharedPref = rootView.getContext().getSharedPreferences(
                "pref", rootView.getContext().MODE_PRIVATE);
        // A missing key yields the fallback "default value", which is neither "ar" nor "false", so
        // the screen then uses English texts and skips the subscription prompt.
        ChooseLang = sharedPref.getString("ChooseLang", "default value");
        ChooseGuide = sharedPref.getString("ChooseGuide", "default value");
        xBuy = sharedPref.getString(getText(R.string.CheckSubscribe)+"", "default value");

        // Must come after ChooseLang is read, since it picks the language from it, and before the
        // rows are built from nav_zone_show.
        loadArEnText();

        zone_indexx = app.getxZONE();
        cat_indexx = app.getxCat();
        rowItems_zone = new ArrayList<Rowitem_Zone>();
        app.setgotopage("1");

        Rowitem_Zone  item0 = new Rowitem_Zone(allcitiestxt);
        rowItems_zone.add(item0);
        // One row per zone entry; with no zone names stored only the all-cities row shows.
        for (int i = 0; i < nav_zone_show.length; i++) {
            Rowitem_Zone item = new Rowitem_Zone(nav_zone_show[i]);
            rowItems_zone.add(item);
        }

        lv1 = rootView.findViewById(R.id.ListView01);
        Adapter_Zone dataAdapter = new Adapter_Zone(getActivity(), R.layout.list_item_zone, rowItems_zone);
        lv1.setAdapter(dataAdapter);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,final int xposition, long id) {
                // Only the exact stored value "false" routes to the subscription prompt; any other
                // value, including the fallback, goes on to load data.
                if (xBuy.equals("false"))
                {
                    xfun.ShowSubsrit(ChooseLang);
                }
                else {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    // Not cancelable, so the user cannot dismiss it; the delayed task closes it
                    // once the request returns.
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage(loadingdata);
                    progressDialog.show();
                    Handler handler = new Handler();
                    // Posted on a Handler bound to the main thread with a one-second delay, so the
                    // spinner is drawn before the request starts; the xfun call is then made from
                    // that same thread.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) return; // the screen was left meanwhile
                            // position 0 is "all cities", so no zone filter
                            String mstring="";
                            if(xposition==0)
                            {mstring="";}
                            else {
                                // Row p maps to nav_zone_Index[p-1]; Integer.valueOf drops leading
                                // zeros, so an index "07" is sent as "7".
                                mstring=""+Integer.valueOf(nav_zone_Index[xposition-1]);}
                            String onclick_data = xfun.Load_industry_factories_get(getActivity()
                                    , "", "", "", mstring, ChooseLang, "1");
                            // A reply counts as data only if it contains the text {"id":; anything
                            // else falls through to the toasts.
                            if (onclick_data.contains("{\"id\":")) {
                                // The raw reply goes to app rather than into the arguments;
                                // Fragment_Result gets only the cat and zone filters, here with an
                                // empty cat.
                                app.setxMessage(onclick_data);
                                Bundle args = new Bundle();
                                args.putString("cat", "");
                                args.putString("zone", ""+mstring);
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                Fragment fragment = new Fragment_Result();
                                fragment.setArguments(args);
                                transaction.replace(R.id.frame_container, fragment).commit();
                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), "  Cat : " + " Zone : " + mstring, Toast.LENGTH_LONG).show();
                                Toast.makeText(getActivity().getApplicationContext(), "Please check again... ", Toast.LENGTH_LONG).show();
                            }

                            // Runs on both branches so the spinner is closed whatever the reply;
                            // any exception from dismiss is swallowed.
                            try {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }, 1000);


                }

            }
        });


        return rootView;
    }
    /**
     * Loads the categories of one zone and opens the category chooser. xposition is a zero-based
     * index into nav_zone: xposition_next is xposition+1 and the lookup subtracts one again, so
     * xposition 2 reads nav_zone[2]. xposition_next is handed to loadCat as its zone_index.
     */
    public void LoadSubCat_web(final int xposition){
        int xposition_next =xposition+1;
        progressDialog = new ProgressDialog( getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(R.style.progress_bar_style);
        progressDialog.setMessage(loadingdata);

            progressDialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (getActivity() == null) return; // the screen was left meanwhile
                    String typ=nav_zone[xposition_next-1];
                    // The zone id is the first two characters of the entry; it is kept in the
                    // field because loadCat's OK handler reads it later.
                    selectZoneID =typ.substring(0,2);

                    String CatArr = xfun.Load_cat_index(selectZoneID);
                    String newCatArrString0 = "";
                    if (CatArr.contains("{\"id\":")) {
                        // Drops any text before the first '[' so only the JSON array is parsed.
                        CatArr = CatArr.substring(CatArr.indexOf("["), CatArr.length());
                        try {
                            JSONArray jArray = new JSONArray(CatArr);
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jObject = jArray.getJSONObject(i);
                                String X_Industry_typeId = jObject.getString("Industry_TypeId").trim();
                                // Builds an id list such as "null:3:5:" with a trailing colon,
                                // which the substring below removes.
                                newCatArrString0 = newCatArrString0 + X_Industry_typeId + ":";
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            CatArr = ""; // no ids read: the reply counts as failed below
                        }
                    }
                    // Set whether or not the fetch succeeded.
                    app.setPHPLink("list");

                    if (CatArr.contains("{\"id\":")) {
                        // Trace: "null:3:5:" loses its last character to become "null:3:5", splits
                        // to [null, 3, 5], and the checks below drop the leading "null", leaving
                        // [3, 5].
                        String newCatArrString = newCatArrString0.substring(0, newCatArrString0.length() - 1);

                        String[] List_cat_index2 = newCatArrString.split(":");
                        List_cat_index = new ArrayList<String>(Arrays.asList(List_cat_index2));
                        // Each check removes only one leading entry, first a "null" and then a "0"
                        // now at the front; matching ids further along the list stay.
                        if (List_cat_index.get(0).equals("null")) {
                            List_cat_index.remove(0);
                        }
                        if (!List_cat_index.isEmpty() && List_cat_index.get(0).equals("0")) {
                            List_cat_index.remove(0);
                        }

                        Log.e("Cat Array ", List_cat_index.toString());


                        new_web_cat = new ArrayList<String>();
                        // Both branches build the same list, since nav_cat already holds the
                        // chosen language; each id n picks nav_cat[n], and the two empty slots
                        // loadArEnText puts in front mean id 2 is the first stored name.
                        if (ChooseLang.equals("ar")) {
                            for (int i = 0; i < List_cat_index.size(); i++) {
                                int mycat_index = Integer.valueOf(List_cat_index.get(i));
                                String mytitle_cat = "" + nav_cat[mycat_index].toString();
                                String name_show = mytitle_cat;
                                // Titles keep their two-character prefix, which loadCat reads back
                                // as the category id.
                                new_web_cat.add(name_show);

                            }
                        } else {
                            for (int i = 0; i < List_cat_index.size(); i++) {
                                int mycat_index = Integer.valueOf(List_cat_index.get(i));
                                String mytitle_cat = "" + nav_cat[mycat_index].toString();
                                String  name_show=mytitle_cat;
                                new_web_cat.add(name_show);
                            }
                        }

                        loadCat(xposition_next,new_web_cat);
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Please check again... ", Toast.LENGTH_LONG).show();
                    }

                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }catch (Exception e){}


                }
            }, 100);

    }

    /**
     * Shows a single-choice dialog of categories for the zone in selectZoneID. new_web_cat and the
     * field List_cat_index must match in length and order, as LoadSubCat_web leaves them, because
     * the labels are rebuilt from List_cat_index while the picked id is read from new_web_cat.
     * zone_index is used only in the failure toast.
     */
    public void loadCat(final int zone_index,List<String> new_web_cat){
        AlertDialog.Builder builder = new AlertDialog.Builder(rootView.getContext());
        builder.setIcon(R.drawable.ic_home_icon);
        builder.setTitle(choosetxt);
        // -1 means nothing picked; it is reset for each dialog so a choice from an earlier dialog
        // cannot carry over.
        selectedItem = -1;
        final String[] arya = new String[new_web_cat.size()];
        final String[] cat_select_list = new String[new_web_cat.size()];
        for (int ii=0;ii<new_web_cat.size();ii++) {
            int mycat_index = Integer.valueOf(List_cat_index.get(ii));
            String mytitle_cat = "" + nav_cat[mycat_index].toString();
            // Example: a title "05Textiles" is shown as "Textiles" and puts "05" in
            // cat_select_list.
            String name_show=mytitle_cat.substring(2, mytitle_cat.length());
            arya[ii] = name_show;
            cat_select_list[ii] = mytitle_cat.substring(0,2);
        }

        builder.setSingleChoiceItems(arya, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                selectedItem = item;
            }
        });
        builder.setPositiveButton(oktxt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // With no choice made, OK just closes the dialog.
                if(selectedItem!=-1) {
                    pages=pages+1;
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage(loadingdata);
                    progressDialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) return; // the screen was left meanwhile
                            // The first two characters of the picked title are the category id,
                            // the same value stored in cat_select_list.
                            String cat_ind = new_web_cat.get(selectedItem).substring(0, 2);
                            // Passes the category id, the zone id kept from LoadSubCat_web,
                            // app.Per_Page and "1" to xfun.
                            String CatArr = xfun.Read_ind_zone_pages(cat_ind, selectZoneID,  app.Per_Page,"1");
                            app.setPHPLink("list");
                            if (CatArr.contains("{\"id\":")) {
                                app.setxMessage(CatArr);
                                Bundle args = new Bundle();
                                args.putString("cat", "" + cat_ind);
                                args.putString("zone", ""+ selectZoneID);
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                Fragment fragment = new Fragment_Result();
                                fragment.setArguments(args);
                                transaction.replace(R.id.frame_container, fragment).commit();
                            } else {
                                // This toast shows the dialog's zone_index, a list position, not
                                // the zone id that was requested.
                                Toast.makeText(getActivity().getApplicationContext(), "  Cat : " + cat_ind + " Zone : " + zone_index, Toast.LENGTH_LONG).show();
                                Toast.makeText(getActivity().getApplicationContext(), "Please check again... ", Toast.LENGTH_LONG).show();
                            }

                            try {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }catch (Exception e){}
                        }
                    }, 1000);


                }



            }
        });

        builder.setNegativeButton(canceltxt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) { }
        });
        builder.create().show();


    }



    /**
     * Null or empty gives ""; only one colon is removed, so "a:b::" becomes "a:b:".
     */
    private String stripTrailingColon(String s) {
        if (s == null || s.length() == 0) return "";
        return s.endsWith(":") ? s.substring(0, s.length() - 1) : s;
    }

    // Safe substring helper by index
    private String safeSubstring(String str, int start, int end) {
        // Clamps end to the length and returns "" when start is at or past the end; e.g. a
        // one-character entry "7" gives title "" for (2, 1) and index "7" for (0, 2).
        if (str == null) return "";
        if (str.length() <= start) return "";
        int safeEnd = end > str.length() ? str.length() : end;
        return str.substring(start, safeEnd);
    }
    /**
     * Reads the stored colon-separated name lists and fills the texts and arrays for the chosen
     * language. Arabic is used only when ChooseLang is "ar"; every other value, including the
     * fallback, takes the English branch.
     */
    public void loadArEnText(){
        SharedPreferences sharedPref = rootView.getContext().getSharedPreferences(
                "pref", rootView.getContext().MODE_PRIVATE);
        String Industry_TypeAName = sharedPref.getString("Industry_TypeAName", "");
        String Industry_TypeEName = sharedPref.getString("Industry_TypeEName", "");
        String Zone_TypeAName = sharedPref.getString("Zone_TypeAName", "");
        String Zone_TypeEName = sharedPref.getString("Zone_TypeEName", "");

        // remove a single trailing ':' separator
        Industry_TypeAName = stripTrailingColon(Industry_TypeAName);
        Industry_TypeEName = stripTrailingColon(Industry_TypeEName);
        Zone_TypeAName = stripTrailingColon(Zone_TypeAName);
        Zone_TypeEName = stripTrailingColon(Zone_TypeEName);

        // prepend "::" to the category lists and split all lists on ':'
        String industryAR = ":" + ":" + Industry_TypeAName;
        String industryEN = ":" + ":" + Industry_TypeEName;
        String[] arMSG = industryAR.split(":");
        String[] enMSG = industryEN.split(":");
        String[] aZoneName = Zone_TypeAName.length() == 0 ? new String[0] : Zone_TypeAName.split(":");
        String[] eZoneName = Zone_TypeEName.length() == 0 ? new String[0] : Zone_TypeEName.split(":");

        if (ChooseLang.equals("ar")) {
             pleaswaittxt=getText(R.string.please_wait_ar)+"";
            loadingdata=getText(R.string.loading_data_ar)+"";
            oktxt=getText(R.string.ok_ar)+"";
            canceltxt=getText(R.string.cancel_ar)+"";
            choosetxt=getText(R.string.choose_cat_ar)+"";
            nav_cat=arMSG;
            nav_zone=aZoneName;
            allcitiestxt=getText(R.string.All_cities_ar)+"";
            nav_zone_show=new String[nav_zone.length];
            nav_zone_Index=new String[nav_zone.length];
            // Each entry splits into a two-character id and the remaining title; e.g. "01North"
            // gives index "01" and title "North".
            for(int i=0;i<nav_zone.length;i++) {
                String zoneFull = nav_zone[i];
                String zonetitle = safeSubstring(zoneFull, 2, zoneFull.length());
                String idx = safeSubstring(nav_zone[i], 0, 2);
                nav_zone_show[i] = zonetitle;
                nav_zone_Index[i] = idx;
            }
        }else {
             pleaswaittxt=getText(R.string.please_wait_en)+"";
            loadingdata=getText(R.string.loading_data_en)+"";
            oktxt=getText(R.string.ok_en)+"";
            canceltxt=getText(R.string.cancel_en)+"";
            choosetxt=getText(R.string.choose_cat_en)+"";
            nav_cat=enMSG;
            nav_zone=eZoneName;
            allcitiestxt=getText(R.string.All_cities_en)+"";
            nav_zone_show=new String[nav_zone.length];
            nav_zone_Index=new String[nav_zone.length];
            // Same split as the Arabic branch, over the English names.
            for(int i=0;i<nav_zone.length;i++) {
                String zoneFull = nav_zone[i];
                String zonetitle = safeSubstring(zoneFull, 2, zoneFull.length());
                String idx = safeSubstring(nav_zone[i], 0, 2);
                nav_zone_show[i] = zonetitle;
                nav_zone_Index[i] = idx;
            }
        }
        Log.e("nav_zone_show",nav_zone_show.toString());
    }



    /**
     * Shows a subscription notice with one button. It uses English texts only when ChooseLang is
     * exactly "en", whereas loadArEnText checks for "ar", so with another stored value the notice
     * text is Arabic while the button label oktxt is English; oktxt must already be set by
     * loadArEnText.
     */
    public void ShowSubsrit(){
        AlertDialog.Builder builder = new AlertDialog.Builder(rootView.getContext());

        String p_subscrip_t = "";
        String p_subscrip_msg = "";
        String pls_confirm = "";
        if (ChooseLang.equals("en")) {
            p_subscrip_t = getText(R.string.pls_subscrip_t_en)+"";
            p_subscrip_msg = getText(R.string.pls_subscrip_msg_en)+"";
            pls_confirm = getText(R.string.pls_confirm_en)+"";
        } else {
            p_subscrip_t = getText(R.string.pls_subscrip_t_ar)+"";
            p_subscrip_msg = getText(R.string.pls_subscrip_msg_ar)+"";
            pls_confirm = getText(R.string.pls_confirm_ar)+"";
        }

        builder.setTitle(p_subscrip_t);
        builder.setMessage(p_subscrip_msg);


        builder.setNegativeButton(oktxt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        builder.show();
    }


    /**
     * Zone id picked in LoadSubCat_web, read later by loadCat's OK handler.
     */
    String selectZoneID ;
    /**
     * selectedItem is the dialog choice, -1 for none; pages is raised on each confirmed choice.
     */
    int pages,selectedItem;
    /**
     * List_cat_index holds the current zone's category ids as strings, in the same order as
     * new_web_cat.
     */
    List<String> List_zone_index ,List_cat_index ,mainRowList ;
    List<String> new_web_zone, new_web_cat ;

    String pleaswaittxt;
    /**
     * Indexed directly by category id, with two empty slots in front.
     */
    String [] nav_cat;
    /**
     * nav_zone holds the raw entries, nav_zone_show their titles and nav_zone_Index their
     * two-character ids, all of the same length.
     */
    String [] nav_zone  ,nav_zone_show,nav_zone_Index;
    ArrayList<String> comp_name = new ArrayList<String>();
    ArrayList<String> xZoneName = new ArrayList<String>();
    ArrayList<String> xZoneID = new ArrayList<String>();
}
