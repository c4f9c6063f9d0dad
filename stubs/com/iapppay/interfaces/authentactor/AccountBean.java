// Stand-in for the payment SDK (a billing service, not available here): it answers unpaid unless a test sets it paid.
package com.iapppay.interfaces.authentactor;

public class AccountBean {
    public String loginName;
    public String userID;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
