/*
 * Holds three untyped fields whose meaning depends on which constructor built the object. Given a
 * Context and a package name, it looks that package up through the PackageManager and keeps its
 * Resources. The resources stay null when the name is empty or the package is not installed. Given
 * two EdgeSide values, it keeps them as the first two fields and packs both into a LayoutState in
 * the third. applyToLayers later unpacks that LayoutState. Every getter and applyToLayers casts a
 * field, so each works only on objects built by the matching constructor.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;

import app.edge.EdgeSide;
import app.search.LayoutState;

public abstract class StubResources {
    public final Object context;
    public final Object packageName;
    public final Object resources;

    public StubResources(Context context, String stubPackageName) {
        this.context = context;
        this.packageName = stubPackageName;
        Resources stubResources = null;
        // A null or empty package name skips the lookup entirely, leaving resources null.
        if (TextUtils.isEmpty(stubPackageName)) {
            this.resources = null;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                // A missing package throws NameNotFoundException, which is caught below and leaves
                // stubResources null.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(stubPackageName, PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    stubResources = packageManager.getResourcesForApplication(applicationInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                String name = (String) this.packageName;
                new StringBuilder("Stub APK for ").append(name).append(" not found.");
            }
            this.resources = stubResources;
        }
    }

    public StubResources(EdgeSide edgeSide, EdgeSide edgeSide2) {
        this.context = edgeSide;
        this.packageName = edgeSide2;
        LayoutState layoutState = new LayoutState(10, false);
        layoutState.first = edgeSide;
        layoutState.second = edgeSide2;
        this.resources = layoutState;
    }

    public abstract void applyToLayer(Rect bounds, float x, float y, float scale, float alpha);

    /**
     * Requires an object from the EdgeSide constructor, because the third field is cast to
     * LayoutState. Both sides get the same bounds, position and scale, always with alpha 1.0. A
     * null side is skipped.
     */
    public void applyToLayers(float x, float y, Rect bounds, float scale) {
        LayoutState layoutState = (LayoutState) this.resources;
        EdgeSide firstSide = (EdgeSide) layoutState.first;
        EdgeSide secondSide = (EdgeSide) layoutState.second;
        if (firstSide != null) {
            firstSide.applyToLayer(bounds, x, y, scale, 1.0F);
        }

        if (secondSide != null) {
            secondSide.applyToLayer(bounds, x, y, scale, 1.0F);
        }

    }

    /** The resources of the stub package (first constructor), or null when it is not installed. */
    public Resources getStubResources() {
        return (Resources) resources;
    }

    /** The stub package's name (first constructor). */
    public String getStubPackageName() {
        return (String) packageName;
    }
}
