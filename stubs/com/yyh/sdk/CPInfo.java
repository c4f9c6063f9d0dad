// Stand-in for the channel SDK (sign-in and billing service, not available here).
package com.yyh.sdk;

public class CPInfo {
    public int loginId;
    public String loginKey;
    public String appid;
    public String publicKey;
    public String privateKey;
    public int orientation;
}
