package com.obmevio.EIDGuide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: mvn -q test -Dtest=StartApp -Dsteps="click:btn_en;item:list_slidermenu:1;back".
 * Launches the app against the backend stand-in, then takes each step (click:id, tap:tag, item:id:n,
 * popup:row:item id, type:id:text, menu:id, page:n of the detail tabs, open:activity class,
 * push:id:text,
 * choose:n and button:-1 in a dialog, back, wait:ms), printing what the screen shows and saving target/screen-N.png.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver().launch();
        show(app, 0);
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            String[] s = steps[i].split(":", 3);
            switch (s[0]) {
                case "click": app.click(s[1]); break;
                case "tap": app.tap(s[1]); break;
                case "item": app.item(s[1], Integer.parseInt(s[2])); break;
                case "choose": app.choose(Integer.parseInt(s[1])); break;
                case "button": app.button(Integer.parseInt(s[1])); break;
                case "popup": app.popup("ListView01", Integer.parseInt(s[1]), s[2]); break;
                case "page": app.page(Integer.parseInt(s[1])); break;
                case "open": app.open(s[1]); break;
                case "push": app.push(s[1], s[2]); break;
                case "type": app.type(s[1], s[2]); break;
                case "menu": app.menu(steps[i].substring(5)); break;
                case "back": app.back(); break;
                case "wait": app.idle(Long.parseLong(s[1])); break;
                default: continue;
            }
            show(app, i + 1);
        }
    }

    private static void show(AppDriver app, int n) throws Exception {
        System.out.println("== screen " + n + ": " + app.screen());
        View root = app.current.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
