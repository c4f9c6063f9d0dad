package com.selrovan.usersdk;

/**
 * Why a login failed.
 */
public class ErrorMsg {
}
