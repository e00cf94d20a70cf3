package cn.com.qj.bff.core.auth;

/** The signed-in user, kept in the HTTP session. */
public class UserSession {
    private String userCode;

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
