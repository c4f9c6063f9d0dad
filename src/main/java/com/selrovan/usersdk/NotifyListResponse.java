package com.selrovan.usersdk;

import java.util.List;

public class NotifyListResponse {
    /** The gifts, or null when the answer could not be read. */
    public List gifts;
}
