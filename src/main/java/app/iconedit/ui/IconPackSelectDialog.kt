/*
 * A dialog that lets the user pick an icon pack. It shows a fixed "Default" entry, followed by
 * every .zip file in an "iconpack" folder. That folder sits under a document tree whose URI is
 * kept in the "app_prefs" shared preferences. Tapping an entry passes its DocumentFile to observer
 * and closes the dialog. If observer is null, a tap only closes it. The dialog window gets a
 * rounded background tinted from the theme's colorSurfaceBright attribute.
 */
package app.iconedit.ui

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.model.s10.launcher.R
import s4.IconPackSelectBinding
import java.io.File

class IconPackSelectDialog : DialogFragment() {
    lateinit var binding: IconPackSelectBinding
    lateinit var adapter: IconPackAdapter
    var observer: ((DocumentFile) -> Unit)? = null
    val iconStudioPath =
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "icon_studio"
        ).absolutePath

    /**
     * This wraps the relative path "Default" and is always the first list entry. With no dot in
     * the name, the adapter shows it as "Default".
     */
    val defaultFile = DocumentFile.fromFile(File("Default"))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Converts 24 dp to pixels, and the next lines truncate it to whole pixels: at density
        // 2.625 the radius is 63.
        val radius = 24f * Resources.getSystem().displayMetrics.density
        val shapeDrawable = MaterialShapeDrawable().apply {
            setCornerSize(AbsoluteCornerSize(radius.toInt().toFloat()))
            setPaintStyle(Paint.Style.FILL)
        }
        // 设置背景颜色
        val tintColor = requireContext()?.obtainStyledAttributes(
            intArrayOf(R.attr.colorSurfaceBright)
        )?.run {
            val color = getColor(0, 0)
            // TypedArray must be recycled once the colour has been read.
            recycle()
            color
        } ?: -1
        shapeDrawable.setTint(tintColor)

        dialog.window!!.setBackgroundDrawable(shapeDrawable)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate(
                inflater, R.layout.lib_iconpack_select_layout, container, false
            )
        // The adapter's click handler passes the file to observer, if one is set, and then
        // dismisses the dialog.
        adapter = IconPackAdapter { file ->
            observer?.invoke(file)
            dismiss()
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        val iconpackdir = File("$iconStudioPath/iconpack/")
        // The stored URI string defaults to empty, and takeIf turns an empty string into null so
        // it is never parsed.
        val iconpackUri = requireContext()
            .getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            .getString("icon_studio_dir_uri", "")!!
            .takeIf { it.length > 0 }

        val iconstudio = iconpackUri?.let { Uri.parse(it) }?.let {
            DocumentFile.fromTreeUri(requireContext(), it)
        }
        // If no tree is stored, or the granted tree no longer exists, only the Default entry is
        // offered.
        if (iconstudio != null && iconstudio.exists()) {
            val iconpackdir = iconstudio.findFile("iconpack")
            // Keeps only entries whose name ends in ".zip". The match is case-sensitive, and
            // entries with a null name are dropped.
            val realIconPackdir = iconpackdir
                ?.listFiles()
                ?.filter { it.name?.endsWith(".zip") == true }
            // The list is null when the tree has no "iconpack" folder, which again leaves only
            // Default.
            if (realIconPackdir != null) {
                adapter.submitList(mutableListOf(defaultFile) + realIconPackdir)
            } else {
                adapter.submitList(mutableListOf(defaultFile))
            }
        } else {
            adapter.submitList(mutableListOf(defaultFile))
        }
        return binding.root
    }

}
