/*
 * Wraps the process's UserHandle in one shared instance that is created on first use. Equality and
 * hashing go to the wrapped handle, so two wrappers of the same user match.
 */
package com.model.s.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

/** The user profile that an app belongs to; this launcher shows the current user's apps. */
public class UserHandleCompat {
    private static UserHandleCompat sMyUser;
    private final UserHandle mUser;

    private UserHandleCompat(UserHandle user) {
        mUser = user;
    }

    public static synchronized UserHandleCompat myUserHandle() {
        // Created on the first call, under the class lock.
        if (sMyUser == null) sMyUser = new UserHandleCompat(Process.myUserHandle());
        return sMyUser;
    }

    public UserHandle getUser() {
        return mUser;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserHandleCompat && mUser.equals(((UserHandleCompat) o).mUser);
    }

    @Override
    public int hashCode() {
        return mUser.hashCode();
    }
}
