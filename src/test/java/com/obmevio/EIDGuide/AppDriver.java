package com.obmevio.EIDGuide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Picture;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.obmevio.EIDGuide.service.MyFirebaseMessagingService;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Runs the app as a user does: the launcher activity, and the screens it starts. */
public class AppDriver {
    public Activity current;
    /** Intents for other apps, in the order started. */
    public final List<Intent> started = new ArrayList<>();
    private final ArrayDeque<Activity> back = new ArrayDeque<>();

    /** Launches Frm_SplashSc and lets its delay pass. */
    public AppDriver launch() throws Exception {
        current = Robolectric.buildActivity(Frm_SplashSc.class).setup().get();
        return idle(3100);
    }

    /** Lets ms of app time pass, then opens each activity that was started, as Android would. */
    public AppDriver idle(long ms) throws Exception {
        frames(ms);
        settle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("intent: " + next + " " + next.getExtras());
                started.add(next);
                continue;
            }
            back.push(current);
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            frames(ms);
            settle();
        }
        while (current.isFinishing() && !back.isEmpty()) current = back.pop();
        // Picasso downloads on its own threads: give it real time until each image is shown.
        Map<?, ?> loading = (Map<?, ?>) field(Picasso.with(current), "targetToAction");
        for (int i = 0; i < 50 && !loading.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        return this;
    }

    /** A spinner stays up, or an app's worker thread runs, while it loads: gives it real time. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 50 && (ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing() || working()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** True while a thread other than this one runs the app's code. */
    static boolean working() {
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(t -> t.getKey() != Thread.currentThread()
                && Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith("com.obmevio.EIDGuide.")));
    }

    /** The latest dialog if it shows over the current activity. */
    Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context c = dialog == null || !dialog.isShowing() ? null : dialog.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c == current ? dialog : null;
    }

    /** Lets ms of app time pass, drawing the window every 16 ms as a screen does, so that animations driven by drawing, such as the drawer's, run. */
    private void frames(long ms) {
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(Math.min(16, ms - t), TimeUnit.MILLISECONDS);
            View root = current.getWindow().getDecorView();
            root.draw(new Picture().beginRecording(root.getWidth(), root.getHeight()));
        }
    }

    public <T extends View> T view(String idName) {
        int id = id(idName);
        Dialog dialog = dialog();
        View v = dialog != null ? dialog.findViewById(id) : null;
        return (T) (v != null ? v : current.findViewById(id));
    }

    /** Taps the view with the given id name. */
    public AppDriver click(String idName) throws Exception {
        view(idName).performClick();
        return idle(1100);
    }

    public AppDriver back() throws Exception {
        current.onBackPressed();
        return idle(1100);
    }

    /** Taps the view tagged with tag, such as a category tile. */
    public AppDriver tap(String tag) throws Exception {
        current.getWindow().getDecorView().findViewWithTag(tag).performClick();
        return idle(1100);
    }

    /** Picks row n of the list or grid with the given id name, opening it first if it is a closed drawer. */
    public AppDriver item(String idName, int n) throws Exception {
        AdapterView<?> list = view(idName);
        if (list.getParent() instanceof DrawerLayout && !((DrawerLayout) list.getParent()).isDrawerOpen(list)) {
            ((DrawerLayout) list.getParent()).openDrawer(list);
            frames(500);
        }
        list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
        return idle(1100);
    }

    /** Long-presses row n of the list with the given id name. */
    public AppDriver hold(String idName, int n) throws Exception {
        AdapterView<?> list = view(idName);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(n, null, list), n, n);
        return idle(1100);
    }

    /** Opens the popup menu of row n in the list with the given id name and picks the item with id name itemId. */
    public AppDriver popup(String listId, int n, String itemId) throws Exception {
        AdapterView<?> list = view(listId);
        list.getAdapter().getView(n, null, list).findViewById(R.id.btn_popup_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id(itemId)));
        return idle(1100);
    }

    /** The id of the app's view or menu item with that name, or of Android's, such as android:home. */
    int id(String idName) {
        return current.getResources().getIdentifier(idName, "id", current.getPackageName());
    }

    /** Picks row n of the open dialog's list. */
    public AppDriver choose(int n) throws Exception {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(n);
        return idle(1100);
    }

    /** Presses the open dialog's button: -1 positive, -2 negative, -3 neutral. */
    public AppDriver button(int which) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        return idle(1100);
    }

    /** Moves the ViewPager with id vpPager to page n, as a swipe does. */
    public AppDriver page(int n) throws Exception {
        this.<ViewPager>view("vpPager").setCurrentItem(n);
        return idle(1100);
    }

    /** Starts the app's activity of the given class name by an explicit Intent, as another app would. */
    public AppDriver open(String name) throws Exception {
        current.startActivity(new Intent(current, Class.forName(getClass().getPackage().getName() + "." + name)));
        return idle(1100);
    }

    /** Delivers a push message with that id and text to the app's messaging service, as Firebase does. */
    public AppDriver push(String id, String text) throws Exception {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder(current.getPackageName()).addData("id", id).addData("alert", text).build());
        return idle(100);
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public AppDriver type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return this;
    }

    public AppDriver menu(String idName) throws Exception {
        shadowOf(current).clickMenuItem(id(idName));
        return idle(1100);
    }

    /** The activity's name, then the texts that its window and any open dialog show. */
    public String screen() {
        StringBuilder out = new StringBuilder(current.getClass().getSimpleName()).append('\n');
        texts(current.getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) texts(dialog.getWindow().getDecorView(), out.append("dialog:\n"));
        if (ShadowToast.getTextOfLatestToast() != null) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        View parent = v.getParent() instanceof View ? (View) v.getParent() : v;
        // Hidden, or beside its parent like a ViewPager's other pages.
        if (v.getVisibility() != View.VISIBLE || v.getWidth() > 0 && parent.getWidth() > 0
                && (v.getRight() <= parent.getScrollX() || v.getLeft() >= parent.getScrollX() + parent.getWidth())) return;
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
            out.append("  web: ").append(shadowOf((WebView) v).getLastLoadDataWithBaseURL().data).append('\n');
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("  ").append(((TextView) v).getText()).append('\n');
        else if (v.hasOnClickListeners() && v.getTag() instanceof String && !((String) v.getTag()).contains(";")) out.append("  [").append(v.getTag()).append("]\n");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
