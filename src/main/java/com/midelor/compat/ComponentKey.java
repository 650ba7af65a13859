/*
 * Keys a component together with a user handle. Keys are equal when both the component name and
 * the handle are equal. The key goes into a Parcel as the component followed by the handle, and
 * the parcel constructor reads them back in that same order.
 */
package com.midelor.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.os.UserHandle;

/** An app's launcher activity and the user profile it belongs to. */
public class ComponentKey implements Parcelable {
    public final ComponentName componentName;
    public final User user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        // A null handle becomes the calling process's own user, so keys built here always carry a
        // non-null handle.
        this.user = new User(user == null ? Process.myUserHandle() : user);
    }

    public ComponentKey(Parcel parcel) {
        // The read order has to match writeToParcel, with the component first and then the handle,
        // or the fields come back mixed up.
        this.componentName = ComponentName.readFromParcel(parcel);
        this.user = new User(UserHandle.readFromParcel(parcel));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(componentName, dest);
        UserHandle.writeToParcel(user.handle, dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) return false;
        ComponentKey other = (ComponentKey) o;
        return componentName.equals(other.componentName) && user.handle.equals(other.user.handle);
    }

    @Override
    public int hashCode() {
        // For example, a component hash of 5 and a handle hash of 2 give 5 * 31 + 2 = 157.
        return componentName.hashCode() * 31 + user.handle.hashCode();
    }

    @Override
    public String toString() {
        // This gives text such as "pkg/.Main#UserHandle{0}", using the short form of the flattened
        // name.
        return componentName.flattenToString() + "#" + user.handle;
    }

    public static final Creator<ComponentKey> CREATOR = new Creator<ComponentKey>() {
        @Override
        public ComponentKey createFromParcel(Parcel source) {
            return new ComponentKey(source);
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    };

    /** The user profile of a key. */
    public static final class User {
        public final UserHandle handle;

        public User(UserHandle handle) {
            this.handle = handle;
        }
    }
}
