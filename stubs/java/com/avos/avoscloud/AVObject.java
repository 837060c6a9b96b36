// Stand-in for LeanCloud's com.avos.avoscloud.AVObject (LeanCloud Android SDK): one row of a
// class, a map of keys to values.
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.Map;

public class AVObject {

    final Map<String, Object> data = new HashMap<String, Object>();

    public AVObject() {
    }

    Object get(String key) {
        return data.get(key);
    }

    /** The value when it is a string, else null (as the real client does). */
    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }
}
