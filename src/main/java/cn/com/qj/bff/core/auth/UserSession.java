/*
 * Holds the signed-in user's code, which is kept in the HTTP session under this class's name.
 */
package cn.com.qj.bff.core.auth;

public class UserSession {
    private String userCode;

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
