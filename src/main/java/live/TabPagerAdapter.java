package live;

import android.view.View;

/** The live-wallpaper screen's pages; addPage adds one page view, as addView does. */
public class TabPagerAdapter extends app.wallpaper.TabPagerAdapter {
    public void addPage(View view) {
        addView(view);
    }
}
