// Stand-in for LeanCloud's com.avos.avoscloud.FindCallback (LeanCloud Android SDK): receives the
// rows of AVQuery.findInBackground on the main thread.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {

    public abstract void done(List<T> list, AVException e);
}
