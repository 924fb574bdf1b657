package come.best.my.wawa.bean;

import come.best.my.wawa.common.bean.UserBean;

/**
 * Gson model of a login / bind answer: the signed-in user (with its token) under "userinfo".
 */
public class LoginBean {
    /**
     * Null if the answer has no "userinfo" key. Check it before reading the user or its token.
     */
    private UserBean userinfo;

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }
}
