package com.model.s.launcher.notificationbadge.badge;

import java.util.Objects;

/**
 * The package whose notification badge changed. One instance is reused as the lookup key while the
 * workspace and the app list are walked, so packageName can be changed; equality and hash follow it.
 */
public class PackageKey {
    public String packageName;

    public PackageKey(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PackageKey)) return false;
        return Objects.equals(packageName, ((PackageKey) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
