package com.selrovan.usersdk;

/**
 * A private letter to the user: the same fields as a notification.
 */
public class LetterMessage extends NotifyMessage {
}
