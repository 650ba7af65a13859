/*
 * Callback for DecorationConfigFragment. With mode 0 it appends a loaded OptionItem list after
 * decorationList and submits the result; any other mode copies a chosen item's name into the
 * fragment's decoration and redraws the list.
 */
package app.iconedit.ui

import app.ralrorel.Analytics
import com.galnerel.edit.studio.MainActivity

class DecorationListener(val fragment: DecorationConfigFragment, val mode: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<OptionItem>
                list.toString()
                fragment.decorationAdapter.submitList(fragment.decorationList + list)
            }

            else -> {
                val decorationItem = value as OptionItem
                fragment.decoration.name = decorationItem.name;
                MainActivity.NO_FLAGS
                Analytics.refresh(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
        }
        return Unit
    }
}
