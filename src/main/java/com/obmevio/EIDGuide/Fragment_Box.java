/*
 * Lists the notifications stored as a JSON array under the "alert" key of the "pref" preferences,
 * and keeps their read state and the "alert_count" counter in sync with it. onCreateView must run
 * first, since LoadNotfication fills jArray and the parallel Not_* and ads_ID lists that every
 * later method indexes by row position. Tapping a row marks it read (updateNot) and opens a dialog
 * (adsXML) with the title, an optional call button and an image that GetXMLTask downloads in the
 * background. A long press asks for confirmation and then deletes the entry from the list and from
 * preferences (removerow).
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Box extends Fragment {
    xFuncations xfun;

    GlobalVar app;
    View rootView;
    Bitmap bitmap;
    ProgressDialog pDialog;
    /**
     * ads_ID and the Not_* lists below are filled together in LoadNotfication, so index i in each
     * holds one field of the i-th object of the stored array.
     */
    ArrayList<String> ads_ID = new ArrayList();
    ListView lv1;
    Button load_img;
    /** for ListView Initialize */
    List<RowItem_Box> rowItems_box;
    ArrayList<String> Not_Title = new ArrayList();
    ArrayList<String> Not_Date = new ArrayList();
    ArrayList<String> Not_Show = new ArrayList();
    ArrayList<String> Not_url_image = new ArrayList();
    ArrayList<String> Not_url_link = new ArrayList();
    ArrayList<String> Not_Call = new ArrayList();
    /** ads_ID and the Not_* lists together, which LoadNotfication clears and removerow shrinks. */
    final List<ArrayList<String>> Not_Lists = Arrays.asList(ads_ID, Not_Title, Not_url_image, Not_url_link, Not_Call, Not_Date, Not_Show);

    /**
     * NotiCount holds the number of loaded notifications as a decimal string, or "" when nothing
     * was loaded; the other strings are button labels chosen by loadArEnText.
     */
    String NotiCount,ChooseLang,calltxt,Removetxt,Canceltxt ;
    /** Dialog Message */
    AlertDialog.Builder alert;
    // JSON Array Object.
    JSONArray jArray;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_box, container, false);
        SharedPreferences pref;
        // A missing key yields "default value", which is not "ar", so English labels are used.
        pref = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        ChooseLang = pref.getString("ChooseLang", "default value");


        app = (GlobalVar) rootView.getContext().getApplicationContext();
        app.setgotopage("5");

        // load text
        loadArEnText();
        // create function
        xfun = new xFuncations(rootView.getContext());

        // load Notfactions
        boolean click_noti = false;
        int popLoca = 0;
        // An empty string means no usable alerts were stored, so no adapter or listeners are
        // attached and the row lists stay unset.
        if(!(NotiCount = LoadNotfication()).equals("")){
            rowItems_box = new ArrayList<RowItem_Box>();
            for (int i = 0; i < Integer.parseInt(NotiCount); i++) {
                RowItem_Box item = new RowItem_Box(Not_Title.get(i),
                        "", Not_Date.get(i), "#f3f3f3");
                // only the last row decides whether it pops up
                if(Not_Show.get(i).equals("0")){
                    // Unread rows ("read" equal to "0") get a dark translucent background; read
                    // rows keep the light grey one.
                    item = new RowItem_Box(Not_Title.get(i),
                    "", Not_Date.get(i), "#2A000000");
                    click_noti = true;
                }else{
                    // For example, read values "0","1" leave click_noti false, while "1","0" leave
                    // it true.
                    click_noti = false;
                }
                rowItems_box.add(item);
                // After the loop this is the last index, NotiCount minus one.
                popLoca = i;
            }
            lv1 = rootView.findViewById(R.id.ListView01);
            // adapting data into listview
            Adapter_Box adapter = new Adapter_Box(getActivity(), R.layout.list_item_box, rowItems_box);
            lv1.setAdapter(adapter);
            //ListView Long Press Option.
            lv1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                               final int pos, long id) {
                    // Returning true consumes the long press so the item click listener does not
                    // also fire.
                    Remove_Row(arg1,pos);
                    return true;
                }
            });
            lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // The row is marked read before the dialog opens, so the counter and colour
                    // update even if the dialog is closed at once.
                    updateNot(pos);

                    adsXML(String.valueOf(Not_Title.get(pos)),pos);
                }
            });
        }
        // Opens the dialog for the last notification automatically when it was unread.
        if(click_noti){
            updateNot(popLoca);
            adsXML(String.valueOf(Not_Title.get(popLoca)),popLoca);


        }


        return rootView;
    }

    /**
     * Only the Remove button deletes the row; Cancel just closes the dialog.
     */
    public void Remove_Row(View arg1, final int position){
        alert = new AlertDialog.Builder(arg1.getContext());
        alert.setPositiveButton(Removetxt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                //Remove Row
                removerow(position);
                // Redraws the list after removerow has shrunk rowItems_box.
                BaseAdapter mAdapter = (BaseAdapter) lv1.getAdapter();
                mAdapter.notifyDataSetChanged();

            }
        });
        alert.setNegativeButton(Canceltxt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        alert.show();
    }
    private String LoadNotfication() {
        SharedPreferences pref = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String NumAlert = "";
        String alert = pref.getString("alert", "default value");
        // endsWith also matches the default returned for a missing key.
        if (alert.endsWith("default value") ||  alert.length() == 0 ) {

        } else {
            alert = pref.getString("alert", "default value");
            // A single stored object is wrapped into an array, e.g. {"id":"7",...} becomes
            // [{"id":"7",...}]; a '[' anywhere in the string skips the wrapping.
            if(!alert.contains("[")){
                alert = "[" + alert + "]";
            }
            try {
                jArray = new JSONArray(alert);
                // A view built again starts from empty lists.
                for (List<String> list : Not_Lists) {
                    list.clear();
                }
                NumAlert = Integer.toString(jArray.length());
                for (int i=0; i < jArray.length(); i++)
                {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    // A missing key reads as "", so every object fills one entry of each list.
                    ads_ID.add(jsonObject.optString("id").trim());
                    Not_Title.add(jsonObject.optString("alert").trim());
                    Not_url_image.add(jsonObject.optString("img").trim());
                    Not_url_link.add(jsonObject.optString("link").trim());
                    Not_Call.add(jsonObject.optString("call").trim());
                    Not_Date.add(jsonObject.optString("date").trim());
                    Not_Show.add(jsonObject.optString("read").trim());

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return NumAlert;
    }

    ImageView iv_vw_url;
    /**
     * Builds and shows the detail dialog for the row at position, reading every field from the
     * parallel lists.
     */
    public void adsXML(String title, final int position){
        View textUpdateEntryView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.list_item_ads, null);
        final AlertDialog alertD = new AlertDialog.Builder(rootView.getContext()).create();
        TextView tv_ads = textUpdateEntryView.findViewById(R.id.title);
        tv_ads.setText(title);

        final Button btn_rx = textUpdateEntryView.findViewById(R.id.btnarx);
        btn_rx.setText(calltxt);
        String call_num = Not_Call.get(position);
        btn_rx.setVisibility(View.VISIBLE);
        // With an empty call number the call button is hidden.
        if(call_num.length()==0){
            btn_rx.setVisibility(View.GONE);
        }
        btn_rx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL places the call directly and needs the CALL_PHONE permission; code
                // "3" is then recorded for this alert id.
                Intent intent = new Intent(Intent.ACTION_CALL,  Uri.parse("tel:"+Not_Call.get(position)) );
                startActivity(intent);
                xfun.updateNoti(ads_ID.get(position),"3");
                try {
                    if( null != alertD  && alertD.isShowing() ){
                        alertD.dismiss();
                    }
                }catch(Exception e){}
            }
        });


        ImageView b = textUpdateEntryView.findViewById(R.id.imageView_close);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if( null != alertD  && alertD.isShowing() ){
                        alertD.dismiss();
                    }
                }catch(Exception e){}
            }
        });
        iv_vw_url =textUpdateEntryView.findViewById(R.id.img_ads_url);

        String strUrl = Not_url_image.get(position);
        // Offline, no image is fetched, no code is recorded and the image gets no click handler.
        if(xfun.isConnected()){
            GetXMLTask task = new GetXMLTask();
            // An empty image URL skips the download, but code "1" is still recorded.
            if(!strUrl.equals("")){
                task.execute(new String[] { strUrl });
            }
            xfun.updateNoti(ads_ID.get(position),"1");
            iv_vw_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = Not_url_link.get(position);
                    if(url.length()!=0){
                        String openURL1 = url;
                        if( !openURL1.contains("http"))  {
                            openURL1 = "http://"+openURL1 ;
                        }
                        Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(openURL1));
                        startActivity(i);
                        xfun.updateNoti(ads_ID.get(position),"2");
                    }
                    alertD.dismiss();
                }
            });
        }

        alertD.setView(textUpdateEntryView);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertD.show();
    }

    /**
     * Marks the row read in memory, in the list and in the stored JSON, and lowers the stored
     * counter once for a row that was unread.
     */
    private void updateNot(int position) {
        int num_alert =0;

        SharedPreferences pref = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        String alertcount = pref.getString("alert_count", "default value");
        // Precondition: "alert_count" must hold an integer string; the default "default value"
        // would make Integer.valueOf throw.
        num_alert = Integer.valueOf(alertcount);
        // Only an unread row lowers the count, e.g. 3 becomes 2; tapping the same row again leaves
        // it at 2.
        if(!Not_Show.get(position).equals("1")){
            Not_Show.set(position, "1");
            alertcount = pref.getString("alert_count", "default value");
            num_alert = Integer.valueOf(alertcount) -1;
        }

        /** Set Active (Row Click)*/
        RowItem_Box item = new RowItem_Box(Not_Title.get(position),
                "", Not_Date.get(position), "#f3f3f3");
        rowItems_box.set(position, item);

        BaseAdapter mAdapter = (BaseAdapter) lv1.getAdapter();
        mAdapter.notifyDataSetChanged();

        // mark the alert as read
        try {
            // jo is the object inside jArray itself, so the change appears when jArray is
            // serialized below.
            JSONObject jo = jArray.getJSONObject(position);
            jo.remove("read");
            jo.put("read", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }



        //Save Alert
        String newalert = jArray+"";
        editor.putString("alert_count", String.valueOf(num_alert));
        editor.putString("alert", newalert);
        editor.commit();
    }

    /**
     * Deletes the row from rowItems_box, the lists and the stored "alert" value, lowering the
     * counter when the row was unread.
     */
    private void removerow(int position){
        int num_alert=0;
        /**Load num_ALert*/

        SharedPreferences pref = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        String alertcount =pref.getString("alert_count", "default value");
        num_alert = Integer.valueOf(alertcount);
        // Removing an unread row lowers the counter, e.g. 2 becomes 1; removing a read one leaves
        // it unchanged.
        if(Not_Show.get(position).equals("0")){
            num_alert = num_alert -1;
        }
        alertcount = "" +num_alert+"";

        NotiCount = "" +(Integer.parseInt(NotiCount) -1) +"";
        this.rowItems_box.remove(position);
        // The parallel lists and jArray shrink with the rows, so later taps and saves keep their
        // indexes.
        for (List<String> list : Not_Lists) {
            list.remove(position);
        }
        jArray = RemoveJSONArray(jArray,position);

        String newDat = String.valueOf(jArray);
        // An empty array is stored as "", which LoadNotfication treats as no alerts because of its
        // length check.
        if(newDat.equals("[]")){
            newDat = "";
        }

        editor.putString("alert_count", String.valueOf(alertcount));
        editor.putString("alert", newDat);
        editor.commit();
    }

    /**
     * Returns a new array holding every element except the one at pos, e.g. three elements with
     * pos 1 give elements 0 and 2; an out-of-range pos copies all of them.
     */
    public static JSONArray RemoveJSONArray(JSONArray jarray,int pos) {
        JSONArray Njarray=new JSONArray();
        try
        {
            for(int i=0;i<jarray.length();i++)
            {
                if(i!=pos) Njarray.put(jarray.get(i));
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return Njarray;
    }
    public void loadArEnText() {
        // Any value other than "ar", including the missing-key default, selects the English
        // strings.
        if(ChooseLang.equals("ar")){
            calltxt = "" + getText(R.string.call_ar);
            Removetxt = "" + getText(R.string.Btnremove_ar);
            Canceltxt = "" + getText(R.string.cancel_ar);
        }else{
            calltxt = "" + getText(R.string.call_en);
            Removetxt = "" + getText(R.string.Btnremove_en);
            Canceltxt = "" + getText(R.string.cancel_en);
        }
    }
    /**
     * Downloads an image off the UI thread and places it in iv_vw_url, the field that the latest
     * adsXML call set, on the UI thread.
     */
    private class GetXMLTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... urls) {
            Bitmap map = null;
            // With several URLs only the last bitmap is returned; adsXML passes one.
            for (String url : urls) {
                map = downloadImage(url);
            }
            return map;
        }

        // Sets the Bitmap returned by doInBackground
        @Override
        protected void onPostExecute(Bitmap result) {
            iv_vw_url.setImageBitmap(result);
        }

        // Creates Bitmap from InputStream and returns it
        private Bitmap downloadImage(String url) {
            Bitmap bitmap = null;
            InputStream stream = null;
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution.
            bmOptions.inSampleSize = 1;

            try {
                stream = getHttpConnection(url);
                // A null stream from a failed request decodes to a null bitmap, which
                // onPostExecute then sets, leaving the image empty.
                bitmap = BitmapFactory.decodeStream(stream, null, bmOptions);
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return bitmap;
        }

        // Makes HttpURLConnection and returns InputStream
        private InputStream getHttpConnection(String urlString)  throws IOException {
            InputStream stream = null;
            // A string without a valid scheme makes the URL constructor throw
            // MalformedURLException, an IOException that downloadImage catches.
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();

            try {
                // A non-HTTP connection fails this cast; the ClassCastException is caught below
                // and null is returned.
                HttpURLConnection httpConnection = (HttpURLConnection) connection;
                httpConnection.setRequestMethod("GET");
                httpConnection.connect();

                // Any response other than 200 leaves the stream null.
                if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    stream = httpConnection.getInputStream();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return stream;
        }
    }

}
