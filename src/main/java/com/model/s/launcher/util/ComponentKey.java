/*
 * Pairs a component with a user profile so the pair can act as a map or set key. Equality, hashing
 * and text all use both fields, and a null user is allowed.
 */
package com.model.s.launcher.util;

import android.content.ComponentName;
import android.os.UserHandle;

/** An app's activity together with the user profile it belongs to; two keys are equal when both parts are. */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        // A null componentName would throw here, while a null user matches only another null user.
        return componentName.equals(other.componentName)
                && (user == null ? other.user == null : user.equals(other.user));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null user adds 0, so the hash is componentName.hashCode() *
        // 31.
        return componentName.hashCode() * 31 + (user == null ? 0 : user.hashCode());
    }

    @Override
    public String toString() {
        // The text is the flattened component, '#', then the user's text or "null".
        return componentName.flattenToString() + "#" + user;
    }
}
