package com.dalvito.youtamall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.activity.welcome.AdverActivity;
import com.dalvito.youtamall.mvp.ui.activity.welcome.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

/** Test helpers: waiting for work posted to the paused main looper, and following started activities. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /** Lets background work post back for a while (real time), running the main looper meanwhile. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Lets the splash's 2 s timer run out (clock advanced) and opens the activity it starts. */
    public static Activity followSplash(Activity splash) {
        idleFor(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return next(splash);
    }

    /** Builds and shows the activity that {@code from} started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The program's start after the guide was seen, with the permissions allowed: splash, the
     * launch ad skipped if it shows, main.
     */
    public static MainActivity startMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "is_app_firs_start", "1");
        Activity shown = followSplash(Robolectric.buildActivity(SplashActivity.class).setup().get());
        if (shown instanceof AdverActivity) {
            shown.findViewById(R.id.advert_butt).performClick();
            shown = next(shown);
        }
        return (MainActivity) shown;
    }

    /** The visible texts under {@code view}, joined by " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        visibleTexts(view, out);
        return out.toString();
    }

    public static void visibleTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** ButterKnife re-enables clicks from a posted Runnable that Robolectric drops between tests. */
    public static void resetButterKnifeDebounce() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** A phone number no user of the stand-in has yet. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** The code in the stand-in's SMS answer. */
    public static String smsCode(String msg) {
        Matcher m = Pattern.compile("测试码：(\\d+)").matcher(msg);
        assertTrue(msg, m.find());
        return m.group(1);
    }

    /** A user registered straight on the stand-in server (not signed in); returns the phone number. */
    public static String registered(String password) {
        String phone = newPhone();
        String sms = post("api/Sms/sendSms", "mobile_phone=" + phone + "&code=register").get("msg").getAsString();
        post("api/Register/signUp", "username=u" + phone + "&mobile_phone=" + phone + "&password=" + password + "&mobile_code=" + smsCode(sms));
        return phone;
    }

    /** Signs a registered user in on the stand-in and stores key and token as the app's sign-in does. */
    public static void signIn(String phone, String password) {
        String key = post("api/Register/signIn", "method=mobile_password&mobile_phone=" + phone + "&password=" + password)
                .getAsJsonObject("data").get("private_key").getAsString();
        String token = post("api/token/index", "private_key=" + key).getAsJsonObject("data").get("token").getAsString();
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "private_key", key);
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "token", token);
    }

    /** Registers and signs in a new user (see {@link #signIn}); returns the user's phone number. */
    public static String signInNewUser() {
        String phone = registered("123456");
        signIn(phone, "123456");
        return phone;
    }

    /** Posts a form to the stand-in server and returns its answer; fails unless the code is 200. */
    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer;
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                answer = new JsonParser().parse(in).getAsJsonObject();
            }
            if (answer.get("code").getAsInt() != 200) {
                fail(path + ": " + answer);
            }
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
