package com.cylavo.geego;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.StartActivity;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Plays the host's part under Robolectric: starts the stand-in server, points the app's endpoint
 * settings at it, starts activities the way Android would (following each startActivity the app
 * makes) and lets the main looper run while the server answers.
 */
public class AppDriver {

    /**
     * Robolectric restarts the clock for each test while the app's statics live on (ClickHelper keeps
     * the last tap's time); a device's uptime only grows, so each test goes on from the last one's.
     */
    private static long uptime = Duration.ofDays(1).toMillis();

    public final StandInServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppDriver() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, uptime - SystemClock.elapsedRealtime())));
        server = StandInServer.start(0);
        GEEGOConstants.API_URL = server.apiUrl();
        GEEGOConstants.OSS_ENDPOINT = server.ossEndpoint();
    }

    public void stop() {
        uptime = SystemClock.elapsedRealtime();
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.stop();
    }

    public <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        started.add(controller);
        settle(200);
        return controller.get();
    }

    /** An address on this machine where nothing listens: a request to it fails as on a lost network. */
    public static String deadUrl() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Has the system rebuild the screen, as it does on rotation, and returns the new instance. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T recreate(T screen) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == screen) {
                controller.recreate();
                settle(200);
                return (T) controller.get();
            }
        }
        throw new AssertionError(screen + " was not started here");
    }

    /** Runs the main looper for about the given time, giving the server's replies time to arrive. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
    }

    /** Draws the window frame by frame, as the display would, so that view animations run. */
    public void drawFramesUntil(Activity screen, BooleanSupplier done) {
        View root = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor("the animation", () -> {
            root.draw(canvas);
            return done.getAsBoolean();
        });
    }

    /** The activity that the app started last, now created and resumed; null while none is pending. */
    @SuppressWarnings("unchecked")
    public Activity followNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        for (ActivityController<? extends Activity> controller : started) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        try {
            Class<? extends Activity> next = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(next, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app starts an activity of the given class, and starts it. */
    public <T extends Activity> T waitForScreen(Class<T> activityClass) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            Activity next = followNext();
            if (activityClass.isInstance(next)) {
                return activityClass.cast(next);
            }
            settle(100);
        }
        throw new AssertionError("the app did not open " + activityClass.getSimpleName());
    }

    /** Logs in as the seed user with this phone (my info cached as a login does), focused on the given space, and opens the main screen. */
    public MainActivity openMain(String phone, String focusIndexId) {
        Context app = RuntimeEnvironment.getApplication();
        String session = server.sessionOf(phone);
        Prefs.app(app).edit().putString(GEEGOConstants.SECRETKEY, session).apply();
        UserModel.obtain(app).saveMyInfo(JSON.parseObject(server.call(phone, "IUserApi.getMyInfo")).getString("result"));
        UserModel.obtain(app).switchFocusIndex(focusIndexId, false, true);
        launch(StartActivity.class);
        return waitForScreen(MainActivity.class);
    }

    /** Opens the main screen's drawer and taps one of its rows. */
    public void tapDrawerRow(MainActivity main, int rowId) {
        View button = main.findViewById(R.id.lin_my_left_list);
        waitFor("the space tab", button::isShown);
        tap(button);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawFramesUntil(main, () -> drawer.isDrawerOpen(GravityCompat.START));
        tap(main.findViewById(rowId));
    }

    /** Taps a view the way a person would: a moment after the previous tap. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a text field of the screen. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the main screen's tab (0 空间, 1 G主页, 2 工作台) once its bar shows. */
    public void openTab(MainActivity main, int index) {
        View tab = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(index);
        waitFor("the tab bar", tab::isShown);
        tap(tab);
    }

    /** The member's balance in the currency, as the server holds it. */
    public String balance(String memberId, String currency) {
        for (JSONObject a : server.table("accounts")) {
            if (memberId.equals(a.getString("memberId")) && currency.equals(a.getString("currency"))) {
                return a.getString("balance");
            }
        }
        return null;
    }

    /** Opens the main screen's drawer with its button and gives its lists (fetched after 700 ms) time to arrive. */
    public void openDrawer(MainActivity main) {
        waitFor("the drawer button", () -> main.findViewById(R.id.lin_my_left_list).isShown());
        tap(main.findViewById(R.id.lin_my_left_list));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawFramesUntil(main, () -> drawer.isDrawerOpen(GravityCompat.START));
        settle(1000);
    }

    /** Answers the photo picker the screen has just opened with new PNG photos, one per colour. */
    public void pickPhotos(Activity screen, int... colors) {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        ClipData clip = null;
        for (int color : colors) {
            File photo = new File(screen.getCacheDir(), "photo" + System.nanoTime() + ".png");
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            if (clip == null) clip = new ClipData("photos", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        picked.setData(clip.getItemAt(0).getUri());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, picked);
    }

    /** Waits for a shown view with this text and taps it (or the row or tile that holds it). */
    public void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    public void tapText(View root, String text) {
        waitFor(text, () -> viewWithText(root, text) != null);
        View view = viewWithText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Scrolls the list, as a person would, until a row showing this text is laid out; that row. */
    public View rowWith(RecyclerView list, String text) {
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(100);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (viewWithText(list.getChildAt(c), text) != null) {
                    return list.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts a person sees on the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts a person sees in a dialog's or popup's view. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    /** The first shown view whose text is exactly this, in layout order; null if none. */
    public static View viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add(hint.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Plays WeChat's part once the app has asked it to pay the order that holds a prepay id: a paid
     * answer first marks the order paid on the server; then WeChat hands its PayResp to the app's
     * WXPayEntryActivity and the app's screen comes back. Returns the order number.
     */
    public String wechatPays(boolean paid) {
        JSONObject order = null;
        for (JSONObject o : server.table("orders")) if (o.getString("prepayId") != null) order = o;
        if (order == null) throw new AssertionError("the app asked WeChat to pay no order");
        if (paid && !server.markPaid(order.getString("orderNo"))) throw new AssertionError("not unpaid");
        PayResp resp = new PayResp();
        resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = order.getString("prepayId");
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        if (!(followNext() instanceof WXPayEntryActivity)) throw new AssertionError("no WXPayEntryActivity");
        back();
        return order.getString("orderNo");
    }

    /** Destroys the finished screens and brings back the one under them, as Android does. */
    public Activity back() {
        ActivityController<? extends Activity> top = null;
        for (ActivityController<? extends Activity> c : started) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
            else if (!c.get().isFinishing()) top = c;
        }
        top.pause().stop().restart().resume();
        settle(200);
        return top.get();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
