// Stand-in for LeanCloud's com.avos.avoscloud.AVQuery (LeanCloud Android SDK): finds the rows of a
// class in the local store (LocalStore) whose keys equal the given values.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {

    private final String className;
    private final Map<String, Object> equals = new LinkedHashMap<String, Object>();

    public AVQuery(String className) {
        this.className = className;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        equals.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        LocalStore.run(new LocalStore.Call() {
            public void call() throws AVException {
                List<T> result = new ArrayList<T>();
                for (AVObject row : LocalStore.rows(className)) {
                    boolean match = true;
                    for (Map.Entry<String, Object> e : equals.entrySet()) {
                        Object v = row.get(e.getKey());
                        if (v == null || !String.valueOf(v).equals(String.valueOf(e.getValue()))) {
                            match = false;
                            break;
                        }
                    }
                    if (match) {
                        result.add((T) row);
                    }
                }
                callback.done(result, null);
            }

            public void fail(AVException e) {
                callback.done(null, e);
            }
        });
    }
}
