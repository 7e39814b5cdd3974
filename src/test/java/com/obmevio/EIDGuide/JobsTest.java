/*
 * Drives the app through whole user jobs. Each test launches it fresh with AppDriver against the
 * HTTP backend that AppRunner points it at, then follows what a user would click. It asserts on
 * the current activity, the fragment in frame_container, stored preferences, started intents,
 * toasts and dialogs. AppDriver actions return the driver, so one chained line reads as a path
 * through the screens. The static helpers here are also imported by RulesTest, so both classes
 * share the "pref" file and the paid() switch.
 */
package com.obmevio.EIDGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obmevio.EIDGuide.model.NavDrawerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** One test a job, each run from the launcher against the backend stand-in. */
@RunWith(AppRunner.class)
public class JobsTest {
    /**
     * Every helper and test reads and writes this one file. Writes below use commit(), which
     * returns only once the change is stored, so the next step already sees it.
     */
    static SharedPreferences pref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /** A subscription bought: set by the tests alone. */
    static void paid() {
        // Tests that don't call this run unpaid. The detail and search actions then show the
        // subscribe prompt that subscribeText() returns.
        pref().edit().putString("CheckSubscribe", "true").commit();
    }

    /**
     * Returns null when no fragment fills the container. rows() then fails with a
     * NullPointerException rather than returning a wrong count.
     */
    static Fragment page(AppDriver app) {
        return app.current.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Counts the rows of the page now shown, not all matches. For example, the first of three
     * pages of twelve companies gives 5.
     */
    static int rows(AppDriver app) {
        return ((ListView) page(app).getView().findViewById(R.id.ListView01)).getAdapter().getCount();
    }

    /**
     * Reads the newest intent AppDriver has recorded. It throws when nothing has been started yet.
     */
    static Intent last(AppDriver app) {
        return app.started.get(app.started.size() - 1);
    }

    /**
     * Casts to AppCompatActivity, so it only works on screens that have a support action bar.
     */
    static CharSequence title(AppDriver app) {
        return ((AppCompatActivity) app.current).getSupportActionBar().getTitle();
    }

    /**
     * Reads the message view of the newest AlertDialog, where the subscribe prompt appears.
     */
    static String dialogText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The first launch must stop on the language screen, with ChooseGuide defaulted to Industry
     * and both the fav and alert tables in the database.
     */
    @Test
    public void splashFirstRunCreatesTablesAndDefaultsThenOpensLanguageScreen() throws Exception {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.current instanceof FrgChooseLangOld);
        assertEquals("Industry", pref().getString("ChooseGuide", null));
        SQLiteDatabase db = app.current.openOrCreateDatabase(SQLiteAdapter.MYDATABASE_NAME, 0, null);
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE name IN ('fav', 'alert')", null)) {
            assertEquals(2, c.getCount());
        }
        app.click("btn_en");
        // Stores a value other than the default, so the relaunch below can show that start-up does
        // not overwrite it.
        pref().edit().putString("ChooseGuide", "Agent").commit();
        assertTrue(new AppDriver().launch().current instanceof FrgChooseLangOld);
        assertEquals("a second start keeps the stored settings", "Agent", pref().getString("ChooseGuide", null));
    }

    /**
     * Choosing English loads the lists and keeps them in preferences as colon-ended entries led by
     * a two-digit id, such as "02Food Industries:".
     */
    @Test
    public void englishLoadsIndustriesZonesAndAdsThenOpensMainMenu() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en");
        assertTrue(app.current instanceof Frm_MainMenu);
        assertEquals("en", pref().getString("ChooseLang", null));
        assertEquals("02:03:04:05:", pref().getString("Industry_Index", null));
        assertTrue(pref().getString("Industry_TypeEName", "").startsWith("02Food Industries:"));
        assertTrue(pref().getString("Zone_TypeAName", "").startsWith("01القاهرة:"));
        // Three is the number of ads the backend returns when no industry filter is sent.
        assertEquals(3, ((GlobalVar) app.current.getApplication()).getADV_ParentDef().size());
        assertTrue(page(app) instanceof Fragment_Catogries);
        assertEquals("Categories", title(app).toString());
    }

    @Test
    public void arabicFromDrawerReloadsAndOpensMainMenuInArabic() throws Exception {
        // Drawer position 6 opens the language screen. Choosing Arabic there reloads the data and
        // rebuilds the main menu with an Arabic title.
        AppDriver app = new AppDriver().launch().click("btn_en").item("list_slidermenu", 6);
        assertTrue(app.current instanceof Frm_ChooseLang);
        app.click("btn_ar");
        assertTrue(app.current instanceof Frm_MainMenu);
        assertEquals("ar", pref().getString("ChooseLang", null));
        assertEquals("القطاعات", title(app).toString());
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndSettingsGoesBackToThePageRecorded() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en");
        // Each index is a drawer position. null marks entries that open something other than a
        // fragment, and these are checked after the loop: 3 a share chooser, 6 the language
        // screen, 7 the subscription screen.
        Class<?>[] pages = {Fragment_Catogries.class, Fragment_Zones.class, Fragment_SearchByName.class, null,
                Fragment_Fav.class, Fragment_Box.class, null, null, Fragment_support.class};
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) continue;
            app.item("list_slidermenu", i);
            assertEquals(pages[i], page(app).getClass());
        }
        app.item("list_slidermenu", 3);
        assertEquals(Intent.ACTION_CHOOSER, last(app).getAction());
        app.item("list_slidermenu", 7);
        assertTrue(app.current instanceof MainSubscrip);
        // Leaves MainSubscrip and opens zones before settings, so the back press below starts from
        // a drawer page other than categories.
        app.back().item("list_slidermenu", 1).menu("action_settings");
        assertTrue(page(app) instanceof Fragment_Settings);
        app.back();
        assertTrue("back from a drawer page goes to the categories", page(app) instanceof Fragment_Catogries);
    }

    /**
     * The h760dp qualifier gives a screen tall enough for the category tiles to scroll by
     * themselves.
     */
    @Test
    @Config(qualifiers = "h760dp")
    public void categoryTileListsItsCompaniesFiveAPage() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en");
        ScrollView tiles = app.view("vertical_scrollview_id");
        int was = tiles.getScrollY();
        boolean round = false;
        // Polls up to 50 times, 100 ms apart, running the main looper each time. If the offset
        // falls below the previous reading, the tiles have wrapped back to the top.
        for (int i = 0; i < 50 && !round; i++, was = tiles.getScrollY()) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            round = tiles.getScrollY() < was;
        }
        assertTrue("tiles in a view taller than three scroll round to the top", round);
        // Each tile is tagged with its two-digit category id, the same tag that tap("02") uses
        // next.
        assertNotNull("the tile's image, fetched from the backend", ((ImageView) app.current.getWindow().getDecorView().findViewWithTag("02")).getDrawable());
        app.tap("02");
        assertTrue(page(app) instanceof Fragment_Result);
        // With pages of five, four matches fit on one page, which is why the pager reads 1/1.
        assertEquals(4, rows(app));
        assertEquals("1/1", app.<TextView>view("btnpage").getText().toString());
        assertEquals("the category's ad shows", View.VISIBLE, app.view("AdvBtn").getVisibility());
    }

    @Test
    public void zoneListsItsCompanies() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en");
        paid();
        // Drawer position 1 lists the zones. Row 0 is all cities, so row 1 is the first stored
        // zone.
        app.item("list_slidermenu", 1).item("ListView01", 1);
        assertTrue(page(app) instanceof Fragment_Result);
        assertEquals("Cairo's four companies", 4, rows(app));
        app.back();
        assertTrue("back from results goes to the page recorded", page(app) instanceof Fragment_Zones);
        // Blanking the stored English zone names leaves only the fixed all-cities row, which the
        // last assertion counts.
        pref().edit().putString("Zone_TypeEName", "").commit();
        app.item("list_slidermenu", 1);
        assertEquals("with no zones stored only all cities is listed", 1, rows(app));
    }

    @Test
    public void allCitiesPagesThroughTwelveCompanies() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en");
        paid();
        // All cities sends no zone, and BackendStub's same() accepts every value for an empty
        // filter. Twelve matches in pages of 5 make 3 pages, and page 3 holds items 10 and 11, so
        // it has 2 rows.
        app.item("list_slidermenu", 1).item("ListView01", 0);
        assertEquals(5, rows(app));
        assertEquals("1/3", app.<TextView>view("btnpage").getText().toString());
        app.click("btnnext");
        assertEquals("2/3", app.<TextView>view("btnpage").getText().toString());
        app.click("btnlast");
        assertEquals(2, rows(app));
        app.click("btnnext");
        assertEquals("next on the last page stays", "3/3", app.<TextView>view("btnpage").getText().toString());
    }

    @Test
    public void searchByNameFindsTheCompany() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en");
        paid();
        // Drawer position 2 is search by name. The backend matches the text case-insensitively
        // against title and title_en, so "steel" finds one company.
        app.item("list_slidermenu", 2).type("editText1", "steel").click("button");
        assertTrue(page(app) instanceof Fragment_Result);
        assertEquals(1, rows(app));
    }

    /**
     * Drawer item 5 is the notifications entry. Its count, a string, is the unread number shown in
     * the drawer.
     */
    static String counter(AppDriver app) {
        return ((NavDrawerItem) app.<ListView>view("list_slidermenu").getAdapter().getItem(5)).getCount();
    }

    static String subscribeText() {
        return RuntimeEnvironment.getApplication().getString(R.string.pls_subscrip_msg_en);
    }

    /**
     * Row 0 lies within the free rows (see RulesTest), so More opens the details while unpaid, but
     * Call still asks for a subscription.
     */
    @Test
    public void resultRowOpensDetailsAndItsActionsAskForASubscriptionWhileUnpaid() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en").tap("02").popup("ListView01", 0, "action_Call");
        assertEquals(subscribeText(), dialogText());
        app.popup("ListView01", 0, "action_More");
        assertTrue(app.current instanceof Frm_MainTabStrips);
        assertTrue(app.screen().contains("Factory phone : 0222000001"));
        // Logo and ad both measure 240 because the backend answers every /storage/ path with the
        // same placeholder image.
        assertEquals("the logo, fetched from the backend", 240, app.<ImageView>view("iv_logo").getDrawable().getIntrinsicWidth());
        assertEquals("the ad's image, fetched from the backend", 240, app.<ImageView>view("AdvBtn").getDrawable().getIntrinsicWidth());
        GlobalVar g = (GlobalVar) app.current.getApplication();
        assertEquals(2, g.getCmp_Image_Name().size());
        assertEquals("https://maps.example/?q=nile", g.getArabicMab());
        // Tab 1 loads the company's map URL into a WebView as an HTML iframe. Tab 2 shows the
        // first of its photos.
        app.page(1);
        assertTrue(shadowOf(app.<WebView>view("mywebView")).getLastLoadDataWithBaseURL().data.contains("src=\"https://maps.example/?q=nile\""));
        app.page(2);
        assertNotNull("the first photo, fetched from the backend", app.<ImageView>view("imageSwitcher").getDrawable());
        for (String action : new String[] {"action_Call", "action_Mail", "action_Share", "action_fav"}) {
            app.menu(action);
            assertEquals(subscribeText(), dialogText());
        }
        // While unpaid, none of the menu taps may have started a dial or a chooser.
        assertTrue(app.started.stream().noneMatch(i -> i.getAction().equals(Intent.ACTION_DIAL) || i.getAction().equals(Intent.ACTION_CHOOSER)));
    }

    @Test
    public void paidDetailsCallMailShareAddContactAndFavouriteOnce() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en");
        paid();
        // Granting WRITE_CONTACTS lets action_contact add the company without a permission prompt,
        // which ends in the Done toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_CONTACTS);
        app.tap("02").popup("ListView01", 0, "action_More").menu("action_Call");
        assertEquals("tel:0222000001", last(app).getDataString());
        app.menu("action_Mail");
        // Mail and share go through a chooser, so the intent that carries the address or text is
        // the chooser's EXTRA_INTENT.
        assertEquals("mailto:info@nile.example", ((Intent) last(app).getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        app.menu("action_Share").menu("action_contact");
        assertTrue(((Intent) last(app).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Nile Foods"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Done_en), ShadowToast.getTextOfLatestToast());
        // Clearing favourites first means the stored JSON holds only what this tap added.
        pref().edit().remove("Fav_Industry").commit();
        app.menu("action_fav");
        String once = pref().getString("Fav_Industry", "");
        assertTrue(once.startsWith("{"));
        app.menu("action_fav");
        assertEquals("a second tap adds nothing", once, pref().getString("Fav_Industry", ""));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_fav_en), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteIsListedOpenedAndDeleted() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en");
        paid();
        pref().edit().remove("Fav_Industry").commit();
        // Saves results rows 1 and 0 as favourites, then opens the favourites list at drawer
        // position 4, which should then show two rows.
        app.tap("02").popup("ListView01", 1, "action_fav").popup("ListView01", 0, "action_fav").item("list_slidermenu", 4);
        assertEquals(2, rows(app));
        app.item("ListView01", 0);
        assertTrue(app.current instanceof Frm_MainTab);
        assertTrue(app.screen().contains("Delta Dairy"));
        app.menu("action_Share");
        assertTrue("each favourite shares its own activity", ((Intent) last(app).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Dairy products"));
        // hold() opens the delete dialog and button(-1), DialogInterface.BUTTON_POSITIVE, confirms
        // it. Two rounds remove both favourites and leave an empty string stored.
        app.back().hold("ListView01", 0).button(-1).hold("ListView01", 0).button(-1);
        assertEquals("", pref().getString("Fav_Industry", null));
    }

    @Test
    public void notificationsListOpenMarksReadAndLongPressDeletes() throws Exception {
        // Two pushes leave two unread alerts, and pressing home opens the drawer where the counter
        // is read.
        AppDriver app = new AppDriver().launch().click("btn_en").push("1", "Fair opens").push("2", "New companies").menu("android:home");
        assertEquals("2", counter(app));
        app.item("list_slidermenu", 5);
        assertEquals(2, rows(app));
        assertTrue("the last unread one opens by itself", app.screen().contains("New companies"));
        // The counter is read again only after the options menu is rebuilt and 100 ms of queued
        // work has run.
        app.current.invalidateOptionsMenu();
        app.idle(100);
        assertEquals("1", counter(app));
        app.item("ListView01", 0);
        assertTrue(app.screen().contains("Fair opens"));
        // Opening the first alert marks it read. Both stored alerts then carry read "1" and the
        // stored count drops to 0.
        assertEquals("0", pref().getString("alert_count", null));
        assertTrue(pref().getString("alert", "").matches(".*read\":\"1.*read\":\"1.*"));
        app.hold("ListView01", 0).button(-1);
        assertEquals(1, rows(app));
        assertEquals("0", pref().getString("alert_count", null));
        app.item("ListView01", 0);
        // After the first row is deleted, row 0 must open the alert that was below it. Deleting it
        // too leaves the stored list as an empty string.
        assertEquals("the rows below move up with their alerts", "New companies", ((TextView) app.dialog().findViewById(R.id.title)).getText().toString());
        app.hold("ListView01", 0).button(-1);
        assertEquals("", pref().getString("alert", null));
        // A count written directly to preferences must show unchanged, even with two digits.
        pref().edit().putString("alert_count", "10").commit();
        app.current.invalidateOptionsMenu();
        app.idle(100);
        assertEquals("10", counter(app));
    }

    @Test
    public void supportShowsVersionAndStartsItsLinks() throws Exception {
        // Drawer position 8 opens the support page.
        AppDriver app = new AppDriver().launch().click("btn_en").item("list_slidermenu", 8);
        assertEquals("Version: 1.0", app.<TextView>view("txtversion").getText().toString());
        TextView mail = app.view("txtDescTitle");
        URLSpan[] link = ((Spanned) mail.getText()).getSpans(0, mail.length(), URLSpan.class);
        // The mail line is linked as a mailto: URL built from its own text.
        assertEquals("mailto:" + mail.getText(), link[0].getURL());
        // Each social button must start a VIEW intent.
        for (String button : new String[] {"btnFB", "btnTW", "btnIG", "btnYT"}) {
            app.click(button);
            assertEquals(Intent.ACTION_VIEW, last(app).getAction());
        }
    }

    @Test
    public void screensThatNothingOpensOpenByIntent() throws Exception {
        // These screens and the messaging service have no path a user can click to, so they are
        // opened by intent or built directly.
        AppDriver app = new AppDriver().launch();
        TabHost tabs = app.open("Frm_Tabs").view("tabHost");
        assertEquals(3, tabs.getTabWidget().getTabCount());
        tabs.setCurrentTab(1);
        // The content of tab 1 is a layout whose first child holds the line; the line must start
        // with "Share by Mail" on a blue background.
        TextView line = (TextView) ((ViewGroup) ((ViewGroup) tabs.getCurrentView()).getChildAt(0)).getChildAt(0);
        assertTrue(line.getText().toString().startsWith("Share by Mail"));
        assertEquals(Color.BLUE, ((ColorDrawable) line.getBackground()).getColor());
        // Choosing English on the guide screen must lead to the main menu and store Agent as the
        // guide.
        assertTrue(app.open("Frm_ChooseGuide").click("btn_en").current instanceof Frm_MainMenu);
        assertEquals("Agent", pref().getString("ChooseGuide", null));
        assertNotNull(Robolectric.buildActivity(UserFormPay.class).setup().get());
        // Passes only if the manifest declares a service in this package for the Firebase
        // MESSAGING_EVENT action.
        assertNotNull(app.current.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.current.getPackageName()), 0));
    }

    @Test
    public void trustMeShowsThePageOfItsHttpsServer() throws Exception {
        // TrustMe fetches from the HTTPS server set in eidguide.trustme and must show the body
        // exactly as the UTF-8 text of stubs/login.xml.
        AppDriver app = new AppDriver().launch().open("TrustMe");
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/login.xml")), "UTF-8"),
                app.<TextView>view("tv1").getText().toString());
    }
}
