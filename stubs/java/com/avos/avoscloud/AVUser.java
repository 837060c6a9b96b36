// Stand-in for LeanCloud's com.avos.avoscloud.AVUser (LeanCloud Android SDK): sign-up, log-in and
// the current user, against the users (class "_User") of the local store (LocalStore).
package com.avos.avoscloud;

public class AVUser extends AVObject {

    static final String CLASS_NAME = "_User";

    private static AVUser currentUser;

    public void setUsername(String username) {
        data.put("username", username);
    }

    public String getUsername() {
        return getString("username");
    }

    public void setPassword(String password) {
        data.put("password", password);
    }

    public void signUpInBackground(final SignUpCallback callback) {
        LocalStore.run(new LocalStore.Call() {
            public void call() throws AVException {
                String name = getUsername();
                String password = getString("password");
                if (name == null || name.length() == 0) {
                    throw new AVException(AVException.USERNAME_MISSING, "Username is missing or empty");
                }
                if (password == null || password.length() == 0) {
                    throw new AVException(AVException.PASSWORD_MISSING, "Password is missing or empty");
                }
                if (findUser(name) != null) {
                    throw new AVException(AVException.USERNAME_TAKEN, "Username has already been taken.");
                }
                LocalStore.rows(CLASS_NAME).add(AVUser.this);
                currentUser = AVUser.this;
                callback.done(null);
            }

            public void fail(AVException e) {
                callback.done(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <T extends AVUser> void logInInBackground(final String username, final String password,
            final LogInCallback<T> callback) {
        LocalStore.run(new LocalStore.Call() {
            public void call() throws AVException {
                AVObject row = findUser(username);
                if (row == null) {
                    throw new AVException(AVException.USER_DOESNOT_EXIST, "Could not find user.");
                }
                if (password == null || !password.equals(row.getString("password"))) {
                    throw new AVException(AVException.USERNAME_PASSWORD_MISMATCH, "The username and password mismatch.");
                }
                AVUser user;
                if (row instanceof AVUser) {
                    user = (AVUser) row;
                } else {
                    user = new AVUser();
                    user.data.putAll(row.data);
                }
                currentUser = user;
                callback.done((T) user, null);
            }

            public void fail(AVException e) {
                callback.done(null, e);
            }
        });
    }

    public static AVUser getCurrentUser() {
        return currentUser;
    }

    public static void logOut() {
        currentUser = null;
    }

    private static AVObject findUser(String name) throws AVException {
        for (AVObject row : LocalStore.rows(CLASS_NAME)) {
            if (name != null && name.equals(row.getString("username"))) {
                return row;
            }
        }
        return null;
    }
}
