package com.ym.sdk;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.xm.cmycontrol.*;
import com.ym.sdk.permission.*;
import com.ym.sdk.util.JsonDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class YMSDKTest {
    private final List<String> results = new ArrayList<>();
    private HttpServer server;
    private byte[] adc;

    private Activity start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YMSDK.getInstance().init(activity, (code, msg) -> results.add(code + " " + msg));
        return activity;
    }

    private static long logs(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(prefix)).count();
    }

    /* records each call with its arguments and whether it came on the main thread */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                results.add((Looper.myLooper() == getMainLooper() ? "" : "off main ") + method.getName() + Arrays.deepToString(args))));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /* stubs/adc.json, served on this machine, stands in for the control server */
    private String serve() throws Exception {
        adc = Files.readAllBytes(Paths.get("stubs/adc.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/adc.json", exchange -> {
            exchange.sendResponseHeaders(200, adc.length);
            exchange.getResponseBody().write(adc);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void payGivesTheItemFree() {
        start();
        YMSDK.getInstance().pay("gold100");
        assertEquals(List.of("6 下发道具成功"), results);
    }

    @Test
    public void firstLaunchAsksForLocationAfter30Seconds() {
        Activity first = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(shadowOf(first).getLastRequestedPermission());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, shadowOf(first).getLastRequestedPermission().requestedPermissions);

        Activity second = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(shadowOf(second).getLastRequestedPermission());
    }

    @Test
    public void exitAsksBeforeLeaving() {
        Activity activity = start();
        YMSDK.getInstance().exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要退出吗？", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing() || activity.isFinishing());

        YMSDK.getInstance().exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, logs("YMSDK", "event AS EXIT"));
    }

    @Test
    public void registersServeAllotAndSkipAbsentModules() {
        Activity activity = start();
        assertEquals(6, logs("YMSDK", "skip"));
        assertFalse(activity.getSharedPreferences("AllotSDK", 0).getBoolean("is_first", true));
    }

    @Test
    public void adControlConfigDrivesTheParsers() throws Exception {
        Activity activity = start();
        assertEquals(List.of(5, 3, 2, 1, 1, 1), new DefaultAdSequence().invoke());
        assertEquals(Map.of(), new NativeAdStyleParser().invoke());

        String url = serve();
        CMYSDK.INSTANCE.init(url + "/adc.json");
        await(() -> !CMYSDK.INSTANCE.getADC().isEmpty());
        assertEquals(List.of(4, 2, 2, 1, 1, 1), new DefaultAdSequence().invoke());
        assertEquals(Map.of("s", 200), new NativeAdStyleParser().invoke());
        assertEquals(200, activity.getSharedPreferences("StatusManager", 0).getInt("native_ad_style", 0));

        CMYSDK.INSTANCE.init(url + "/none");
        await(() -> logs("CMYSDK", "") > 0);
        server.stop(0);
        assertEquals(18, CMYSDK.INSTANCE.getADC().size());
    }

    @Test
    public void jsonDownloaderAnswersOnTheMainThread() throws Exception {
        String url = serve();
        for (String path : new String[]{"/adc.json", "/none", "/adc.json"}) {
            if (results.size() == 2) {
                server.stop(0);
            }
            new JsonDownloader().downloadJson(url + path, recorder(JsonDownloader.DownloadCallback.class));
            int asked = results.size() + 1;
            await(() -> results.size() == asked);
        }
        assertEquals(List.of("onSuccess[" + new String(adc) + "]", "onFailure[HTTP error: 404]"), results.subList(0, 2));
        assertTrue(results.get(2), results.get(2).startsWith("onFailure[Network error: "));
    }

    @Test
    public void permissionRequestsAnswerTheCallback() {
        IPermissionRequest callback = recorder(IPermissionRequest.class);
        Activity activity = start();
        String[] permissions = {CAMERA, ACCESS_FINE_LOCATION};
        PermissionUtil.requestPermission(null, permissions, 7, callback);
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        PermissionUtil.requestPermission(activity, permissions, 7, callback);

        shadowOf(activity.getApplication()).denyPermissions(permissions);
        PermissionUtil.requestPermission(activity, permissions, 7, callback);
        assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        PermissionUtil.onRequestPermissionsResult(activity, 7, permissions, new int[]{PERMISSION_DENIED, PERMISSION_GRANTED});
        String all = Arrays.toString(permissions);
        assertEquals(List.of("onFailure[" + all + "]", "onSuccess[" + all + ", true]",
                "onSuccess[[" + ACCESS_FINE_LOCATION + "], false]", "onForeverDenied[[" + CAMERA + "], true]"), results);
    }
}
