package app.iconmask;

import androidx.fragment.app.Fragment;

/** Base of the customization picker's fragments that host the option sections. */
public class BaseFragment extends Fragment {
}
