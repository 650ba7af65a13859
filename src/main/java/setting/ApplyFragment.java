package setting;

import androidx.fragment.app.Fragment;

/** A settings page whose activity closes once its change has been applied. */
public class ApplyFragment extends Fragment {
}
