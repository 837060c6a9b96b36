// Part of the stand-in for LeanCloud's com.avos.avoscloud client (LeanCloud Android SDK): the local
// data the stand-in serves instead of the cloud. The rows come from the JSON file named by the
// system property "avos.data", {"ClassName": [{"key": value, ...}, ...], ...} (users are class
// "_User" with "username" and "password"); sign-ups are kept in memory. With no file set, every
// call fails through its callback, as the real client does before it is set up.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class LocalStore {

    static final String PROPERTY = "avos.data";

    interface Call {
        void call() throws AVException;

        void fail(AVException e);
    }

    private static String loadedPath;
    private static Map<String, List<AVObject>> classes;

    /** Runs the call on the main thread, later, as the real client delivers its callbacks. */
    static void run(final Call call) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    call.call();
                } catch (AVException e) {
                    call.fail(e);
                }
            }
        });
    }

    /** The live row list of a class (empty if the file has none). */
    static synchronized List<AVObject> rows(String className) throws AVException {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.length() == 0) {
            throw new AVException(AVException.OTHER_CAUSE,
                    "You must call AVOSCloud.initialize before using the client (no " + PROPERTY + " set)");
        }
        if (!path.equals(loadedPath)) {
            classes = load(path);
            loadedPath = path;
        }
        List<AVObject> list = classes.get(className);
        if (list == null) {
            list = new ArrayList<AVObject>();
            classes.put(className, list);
        }
        return list;
    }

    private static Map<String, List<AVObject>> load(String path) throws AVException {
        Map<String, List<AVObject>> result = new HashMap<String, List<AVObject>>();
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()),
                    StandardCharsets.UTF_8));
            Iterator<String> names = root.keys();
            while (names.hasNext()) {
                String className = names.next();
                JSONArray array = root.getJSONArray(className);
                List<AVObject> list = new ArrayList<AVObject>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    AVObject row = AVUser.CLASS_NAME.equals(className) ? new AVUser() : new AVObject();
                    Iterator<String> keys = item.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        row.data.put(key, item.get(key));
                    }
                    list.add(row);
                }
                result.put(className, list);
            }
        } catch (Exception e) {
            throw new AVException(AVException.OTHER_CAUSE, "Cannot read " + path + ": " + e.getMessage());
        }
        return result;
    }
}
