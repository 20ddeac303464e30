/*
 * Runs one end-to-end start of the app against a local ApiServer and reports what the screen then
 * shows. The static server is built in @BeforeClass, which runs before Robolectric creates the
 * Application for the test. The server's address reaches the app only through the api.host system
 * property, so that property must be set before the Application starts. StandIn.server points at
 * the same instance because StandIn.request and StandIn.await read its request log. StandIn.start
 * is never called here, so StandIn.reply, which needs its data folder, cannot be used.
 */
package cn.fzrztechnology.chouduoduo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apistub.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

/**
 * The start under Robolectric: the server stand-in on stubs/server/data, then the app as the host
 * starts it (Application, then the manifest's launcher activity). Prints the stand-in's request
 * lines and the screen's visible texts and saves target/screen.png.
 * Run: mvn -B test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class RunApp {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and host() reads the port actually bound. The
        // data path is relative to the working directory.
        server = new ApiServer(0, Paths.get("stubs/server/data"));
        System.setProperty("api.host", server.host());
        StandIn.server = server;
    }

    @Test
    public void start() throws Exception {
        // The Application has logged in; its reply starts the user, red-dot, global and startup requests.
        StandIn.request("global/record_last_startup_time");
        // A plain wall-clock pause that does not idle the main looper, so it only gives the
        // remaining HTTP replies time to arrive.
        Thread.sleep(300);
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity, so the test starts the activity the host
        // would start rather than a fixed class. asSubclass throws ClassCastException if that
        // class is not an Activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible, so its views are attached and laid out before they are looked up.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ImageView head = activity.findViewById(R.id.iv_image);
        ViewGroup banner = activity.findViewById(R.id.view_vertical_banner);
        // A drawable on the head image and a child in the banner are taken as the sign that the
        // screen's asynchronous loads have finished. StandIn.await fails after about five seconds.
        StandIn.await(() -> head.getDrawable() != null && banner.getChildCount() > 0);

        System.out.println("--- visible texts");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view's size comes from the w400dp-h900dp qualifiers. With NATIVE graphics
        // mode, draw() puts real pixels into this ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("--- screenshot: target/screen.png");
    }

    /**
     * Walks the tree depth first, in child order. isShown() is false when the view or any ancestor
     * is not VISIBLE, so a hidden subtree is skipped at its root. Buttons are TextViews, so their
     * labels print too. Empty texts are skipped, and newlines become spaces so each text stays on
     * one output line.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
