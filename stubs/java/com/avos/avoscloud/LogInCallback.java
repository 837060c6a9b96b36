// Stand-in for LeanCloud's com.avos.avoscloud.LogInCallback (LeanCloud Android SDK): receives the
// user of AVUser.logInInBackground on the main thread.
package com.avos.avoscloud;

public abstract class LogInCallback<T extends AVUser> {

    public abstract void done(T user, AVException e);
}
