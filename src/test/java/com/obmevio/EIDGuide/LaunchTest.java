package com.obmevio.EIDGuide;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;


@RunWith(AppRunner.class)
public class LaunchTest {
    /** Job 1: the launcher splash, on a first run, opens the language screen. */
    @Test
    public void splashFirstRunOpensLanguageScreen() {
        Frm_SplashSc splash = Robolectric.buildActivity(Frm_SplashSc.class).setup().get();
        ShadowLooper.idleMainLooper(3100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        while (next != null && !FrgChooseLangOld.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(FrgChooseLangOld.class.getName(), next.getComponent().getClassName());
    }
}
