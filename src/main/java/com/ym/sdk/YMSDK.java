package com.ym.sdk;

import android.app.Activity;
import android.os.Process;

import com.ym.sdk.base.IPay;
import com.ym.sdk.base.IUser;
import com.ym.sdk.router.IRegisterRouter;
import com.ym.sdk.utils.LogUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;

public class YMSDK {
    private static final String TAG = "YMSDK";
    private static final Properties params = new Properties();
    public static String ydk = "";
    private static YMSDK instance;
    private final Map<String, Object> plugins = new HashMap<>();
    private Activity topActivity;
    private ResultListener listener;

    public static YMSDK getInstance() {
        if (instance == null) {
            instance = new YMSDK();
        }
        return instance;
    }

    public static String getParams(String key) {
        return params.getProperty(key, "");
    }

    public void init(Activity activity, ResultListener listener) {
        this.topActivity = activity;
        this.listener = listener;
        try (InputStream in = YMSDK.class.getResourceAsStream("/ymsdk.properties")) {
            params.load(in);
        } catch (IOException e) {
            LogUtil.d(TAG, "ymsdk.properties: " + e);
        }
        ydk = getParams("ydk");
        List<IRegisterRouter> routers = new ArrayList<>();
        ServiceLoader.load(IRegisterRouter.class).forEach(routers::add);
        routers.sort((a, b) -> b.getLevel().compareTo(a.getLevel()));
        for (IRegisterRouter router : routers) {
            try {
                Class.forName(router.getSdkClass());
                JSONObject pluginClass = new JSONObject(router.getPluginClass());
                for (Iterator<String> types = pluginClass.keys(); types.hasNext(); ) {
                    String type = types.next();
                    if (!plugins.containsKey(type)) {
                        plugins.put(type, Class.forName(pluginClass.getString(type)).getDeclaredConstructor().newInstance());
                    }
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "skip " + router.getName() + ": " + e);
            }
        }
        ((IUser) plugins.get(IUser.class.getName())).init(activity);
    }

    public void pay(String gid) {
        ((IPay) plugins.get(IPay.class.getName())).pay(gid);
    }

    public void exit() {
        ((IUser) plugins.get(IUser.class.getName())).exit();
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    public void reportEvent(String type, String event, String name, String value) {
        LogUtil.d(TAG, "event " + type + " " + event + " " + name + " " + value);
    }

    public void exitApp() {
        topActivity.finish();
        Process.killProcess(Process.myPid());
    }

    public interface ResultListener {
        void onResult(int code, String msg);
    }
}
