/*
 * Swaps one of Typeface's static default typefaces for a font loaded from the app's assets, so
 * views that fall back to that default draw with the custom font. setDefaultFont loads the font
 * and hands it to replaceFont. replaceFont then writes it, through reflection, into the Typeface
 * field the caller names.
 */
package com.obmevio.EIDGuide;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class TypefaceUtil {

    /**
     * Using reflection to override default typeface
     * NOTICE: DO NOT FORGET TO SET TYPEFACE FOR APP THEME AS DEFAULT TYPEFACE WHICH WILL BE OVERRIDDEN
     *
     * @param context                    to work with assets
     * @param defaultFontNameToOverride  for example "monospace"
     * @param customFontFileNameInAssets file name of the font from assets
     */
    public static void setDefaultFont(Context context,
                                      String defaultFontNameToOverride, String customFontFileNameInAssets) {
        Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

        replaceFont(defaultFontNameToOverride, customFontTypeface);
    }

    protected static void replaceFont(String defaultFontNameToOverride, Typeface customFontTypeface) {
        try {
            // The name must match a field declared on Typeface itself; an unknown name ends in the
            // catch below and leaves the default unchanged.
            Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            // A null target is accepted because the field being written is static.
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
