// Stand-in for LeanCloud's com.avos.avoscloud.SignUpCallback (LeanCloud Android SDK): receives the
// result of AVUser.signUpInBackground on the main thread (null on success).
package com.avos.avoscloud;

public abstract class SignUpCallback {

    public abstract void done(AVException e);
}
