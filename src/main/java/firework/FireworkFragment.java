package firework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The fragment in which the wallpaper preview screen plays a firework wallpaper. Its view is the
 * surface that the firework renderer (FireworkWallpaper, whose host it is) draws into.
 */
public class FireworkFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
