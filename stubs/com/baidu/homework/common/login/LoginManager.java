// Stand-in for the sign-in service, which is not rebuilt here: nobody is logged in unless a test's
// own call logs in.
package com.baidu.homework.common.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private boolean login;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * For tests only.
     */
    public void setLogin(boolean login) {
        this.login = login;
    }
}
