package com.cn.rentera.gamefun;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cn.rentera.gamefun.ui.controller.PageActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start example (README): the app in its host, Robolectric, against the backend stand-in. It
 * prints the page it reaches with its texts and saves the screen as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + backend.url());
        Activity page = startApp();
        List<String> recommended = new ArrayList<>();
        for (JsonElement game : backend.seed.getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("recommend").getAsBoolean()) {
                recommended.add(game.getAsJsonObject().get("name").getAsString());
            }
        }
        // the recommended games, and the agreement on a first start
        waitFor(() -> recommended.stream().allMatch(name -> shows(root(page), name)) && dialogWith("同意") != null);
        System.out.println("page: " + page.getIntent().getStringExtra(PageActivity.PAGE));
        System.out.println("texts: " + texts(root(page)));
        Dialog dialog = dialogWith("同意");
        System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
        View screen = root(page);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // the dialog's window over the dimmed page, centred as on a phone
        View box = dialog.getWindow().getDecorView();
        canvas.drawColor(0x99000000);
        canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
        box.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
