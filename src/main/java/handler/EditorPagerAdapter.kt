package handler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galnerel.edit.studio.MainActivity

/** The editor's pages: the Logo, Background and Global editors, in the order of editorsState. */
class EditorPagerAdapter(private val activity: MainActivity, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = activity.editorsState.value.size

    override fun getItem(position: Int): Fragment = activity.editorsState.value[position]
}
