package com.selrovan.usersdk;

/**
 * Why a login failed.
 */
public class ErrorMsg {
    public int code;
    public String message = "";
}
