/*
 * Checks the guards that the jobs in JobsTest rest on: no network, an unreachable backend, the
 * name search's subscribe prompt and no-match toast, the limit on what unpaid users may open, and
 * subscribing. It reuses JobsTest's static helpers, so both classes share the "pref" file and the
 * paid() switch.
 */
package com.obmevio.EIDGuide;

import static com.obmevio.EIDGuide.JobsTest.dialogText;
import static com.obmevio.EIDGuide.JobsTest.page;
import static com.obmevio.EIDGuide.JobsTest.paid;
import static com.obmevio.EIDGuide.JobsTest.pref;
import static com.obmevio.EIDGuide.JobsTest.subscribeText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths that the jobs rest on. */
@RunWith(AppRunner.class)
public class RulesTest {
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void withoutANetworkTheLanguageScreenStaysAndSaysSo() throws Exception {
        AppDriver app = new AppDriver().launch();
        // Removing the active network before the tap makes the app refuse to load, so the stored
        // industry list stays empty.
        shadowOf((ConnectivityManager) app.current.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.click("btn_en");
        assertTrue(app.current instanceof FrgChooseLangOld);
        assertEquals(text(R.string.checkConnection_en), ShadowToast.getTextOfLatestToast());
        assertEquals("", pref().getString("Industry_TypeEName", null));
    }

    @Test
    public void anUnreachableBackendLeavesTheCategoriesWithAMessage() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en");
        ((GlobalVar) app.current.getApplication()).setState("http://127.0.0.1:1/app/");
        app.tap("02");
        assertTrue(page(app) instanceof Fragment_Catogries);
        assertEquals("Please check internet connection and try again...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameSearchAsksUnpaidUsersToSubscribeAndReportsNoMatch() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en").item("list_slidermenu", 2).type("editText1", "steel").click("button");
        assertEquals(subscribeText(), dialogText());
        paid();
        // Paid now, so a text that matches nothing stays on the search page and shows the
        // try-again toast.
        app.item("list_slidermenu", 2).type("editText1", "no such company").click("button");
        assertTrue(page(app) instanceof Fragment_SearchByName);
        assertEquals(text(R.string.pls_try_again_en), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidUsersOpenOnlyTheFirstThreeCompaniesOfTheFirstPage() throws Exception {
        // Row 3, the fourth company, lies past the three that unpaid users may open. Row 2, the
        // last free one, still opens the details.
        AppDriver app = new AppDriver().launch().click("btn_en").tap("02").popup("ListView01", 3, "action_More");
        assertEquals(subscribeText(), dialogText());
        app.popup("ListView01", 2, "action_More");
        assertTrue(app.current instanceof Frm_MainTabStrips);
    }

    @Test
    public void subscriptionStaysUnpaidUnlessTheStoreSaysPaid() throws Exception {
        AppDriver app = new AppDriver().launch().click("btn_en").item("list_slidermenu", 7).click("button");
        assertTrue(app.current instanceof MainSubscrip);
        assertEquals("false", pref().getString("CheckSubscribe", null));
        // PlayBilling.paid is private and static, so reflection sets it with a null target. The
        // finally block resets it so a failed assertion cannot leave the store answering paid.
        java.lang.reflect.Field paid = billing.PlayBilling.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            app.click("button");
            assertEquals("true", pref().getString("CheckSubscribe", null));
            assertTrue(app.current instanceof Frm_MainMenu);
        } finally {
            paid.set(null, false);
        }
    }
}
