/*
 * Shared helpers of the screens: the backend calls under GlobalVar.myURL (industries, zones,
 * adverts and paged factory searches, each answered as text that the callers parse), the
 * network check, the subscription dialog, notification read marks, adding a company to the
 * contacts and reading a cached logo. Each backend call goes through DistributionServiceClient,
 * which waits for the answer, and answers "" when the backend can't be reached.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.File;
import java.util.ArrayList;

import com.obmevio.EIDGuide.service.DistributionServiceClient;

import okhttp3.ResponseBody;

/**
 * Keeps the Context it is built with and the GlobalVar application behind it. Most backend methods
 * build a URL from app.myURL and pass it to the private get. MySSL hands its URL to app.setState.
 * The four factory searches share one query builder and differ only in which filters, language and
 * page size they fill. The other members use only the platform: connectivity, a dialog, the
 * contacts provider and the files folder.
 */
public class xFuncations {
    private final Context context;
    private final GlobalVar app;

    public xFuncations(Context context) {
        this.context = context;
        this.app = (GlobalVar) context.getApplicationContext();
    }

    /**
     * A null body, or any exception (including one while reading the body), gives "", so callers
     * can't tell an empty answer from a failed one. The stack trace is printed and nothing is
     * rethrown.
     */
    private String get(String url) {
        try {
            ResponseBody body = DistributionServiceClient.GetResponseObject(url);
            return body == null ? "" : body.string();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String factories(String cat, String zone, String activity, String name, String lang, String perPage, String page) {
        // Every filter is added even when empty. Read_ind_zone_pages with industry 5, zone 2, per
        // page 10 and page 1 gives
        // factories?industry=5&zone=2&activity=&name=&lang=&per_page=10&page=1.
        // appendQueryParameter encodes each value.
        return get(Uri.parse(app.myURL + "factories").buildUpon()
                .appendQueryParameter("industry", cat).appendQueryParameter("zone", zone)
                .appendQueryParameter("activity", activity).appendQueryParameter("name", name)
                .appendQueryParameter("lang", lang).appendQueryParameter("per_page", perPage)
                .appendQueryParameter("page", page).build().toString());
    }

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and getActiveNetworkInfo is null with no network; both
        // count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Keeps the backend address that the following calls use. */
    public void MySSL(String url) {
        app.setState(url);
    }

    /**
     * Returns the URL only, without a request; industry_List_get_old fetches it.
     */
    public String industry_List_get() {
        return app.myURL + "industries";
    }

    public String industry_List_get_old(Context ctx) {
        return get(industry_List_get());
    }

    public String zone_List_get_old(Context ctx) {
        return get(app.myURL + "zones");
    }

    public String default_adv_get(Context ctx) {
        return get(app.myURL + "ads");
    }

    public String industry_adv_get(Context ctx, String cat) {
        // Uri.encode keeps cat one query value; for example, "food & drink" becomes
        // food%20%26%20drink.
        return get(app.myURL + "ads?industry=" + Uri.encode(cat));
    }

    public String Load_cat_index(String zone) {
        return get(app.myURL + "industries?zone=" + Uri.encode(zone));
    }

    public String Load_zone_index(String cat) {
        return get(app.myURL + "zones?industry=" + Uri.encode(cat));
    }

    public String Load_industry_factories_get(Context ctx, String name, String activity, String cat, String zone, String lang, String page) {
        // Page size comes from app.Per_Page, not from a parameter as in the other searches.
        return factories(cat, zone, activity, name, lang, app.Per_Page, page);
    }

    public String Read_ind_zone_pages(String cat, String zone, String perPage, String page) {
        return factories(cat, zone, "", "", "", perPage, page);
    }

    public String search_Read_ind_zone_pages_en(String cat, String zone, String activity, String name, String perPage, String page) {
        return factories(cat, zone, activity, name, "en", perPage, page);
    }

    public String search_Read_ind_zone_pages_ar(String cat, String zone, String activity, String name, String perPage, String page) {
        return factories(cat, zone, activity, name, "ar", perPage, page);
    }

    /** Reports a notification's state to the backend: "1" shown, "2" opened, "3" closed. */
    public void updateNoti(String id, String state) {
        get(app.myURL + "notifications/" + Uri.encode(id) + "?state=" + Uri.encode(state));
    }

    /** Tells an unpaid user to subscribe; OK opens MainSubscrip. */
    public void ShowSubsrit(String lang) {
        // Any lang other than "ar", null included, gets the English texts; calling equals on the
        // literal keeps null safe.
        boolean ar = "ar".equals(lang);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as
        // an application context.
        new AlertDialog.Builder(context)
                .setTitle(ar ? R.string.pls_subscrip_t_ar : R.string.pls_subscrip_t_en)
                .setMessage(ar ? R.string.pls_subscrip_msg_ar : R.string.pls_subscrip_msg_en)
                .setPositiveButton(ar ? R.string.ok_ar : R.string.ok_en, (d, w) ->
                        context.startActivity(new Intent(context, MainSubscrip.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton(ar ? R.string.cancel_ar : R.string.cancel_en, null)
                .show();
    }

    public void addContact(String name, String name2, String name3, String phone, String phone2, String email,
                              String company, String address, String title) {
        // The raw contact insert must stay first. Every later row links to it by back reference 0.
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        ops.add(data(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
        ops.add(data(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER, phone).build());
        ops.add(data(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.ADDRESS, email).build());
        ops.add(data(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, title).build());
        try {
            // All inserts go in one batch. Any failure, such as a missing contacts permission, is
            // printed and dropped, so the caller isn't told.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes one Data row insert of the given MIME type and column, linked to operation 0. Callers
     * can add values before build, as the organization row adds TITLE.
     */
    private static ContentProviderOperation.Builder data(String mime, String key, String value) {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mime).withValue(key, value);
    }

    /** The cached image named name in folder dir of the app's files, or null when not saved. */
    public Bitmap checklogoatSDcard(String dir, String name) {
        // Looks in the app's internal files folder. If the file exists but can't be decoded,
        // decodeFile also returns null.
        File f = new File(new File(context.getFilesDir(), dir), name);
        return f.exists() ? BitmapFactory.decodeFile(f.getAbsolutePath()) : null;
    }
}
