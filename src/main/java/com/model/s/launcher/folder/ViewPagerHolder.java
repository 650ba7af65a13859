/*
 * Keeps the generated binding of the pager row, whose pages hold the backgrounds; its root becomes
 * the list row view.
 */
package com.model.s.launcher.folder;

import com.model.s.launcher.databinding.FolderSuperConfigViewPagerBinding;

/** The pages of backgrounds, one per grid-size tab. */
public class ViewPagerHolder extends ConfigHolder {
    public final FolderSuperConfigViewPagerBinding viewPagerBinding;

    public ViewPagerHolder(FolderSuperConfigViewPagerBinding viewPagerBinding) {
        super(viewPagerBinding.getRoot());
        this.viewPagerBinding = viewPagerBinding;
    }
}
