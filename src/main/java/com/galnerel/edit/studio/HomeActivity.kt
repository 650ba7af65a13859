/*
 * Shows a three-column grid of configs from ConfigViewModel. loadConfigs is started after the
 * observer is registered, and each non-null list it publishes is passed to
 * IconConfigAdapter.submitList. The add button hands clicks to ClickDispatcher, and the back
 * button closes the screen.
 */
package com.galnerel.edit.studio

import app.iconedit.IconConfigAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.model.s10.launcher.R
import databinding.LibHomeActivityLayoutBinding
import app.files.ConfigViewModel

class HomeActivity : AppCompatActivity() {

    /**
     * ViewModelProvider returns the same instance across configuration changes of this activity.
     */
    private lateinit var viewModel: ConfigViewModel
    lateinit var binding: LibHomeActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LibHomeActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableEdgeToEdge()
        // The root view with id main is padded by the system bar insets, so content stays clear of
        // the status and navigation bars when drawing edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<android.view.View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Initialize ConfigViewModel
        viewModel = ViewModelProvider(this).get(ConfigViewModel::class.java)

        // Setup RecyclerView
        val adapter = IconConfigAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter

        // Observe configs LiveData
        viewModel.configs.observe(this) { configs ->
            configs?.let {
                (binding.recyclerView.adapter as IconConfigAdapter).submitList(it)
            }
        }

        // Load configs asynchronously
        viewModel.loadConfigs()

        // A new pack opens in the editor (ClickDispatcher kind 17).
        binding.addButton.setOnClickListener(app.decorator.ClickDispatcher(this, 17))
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    companion object {
        @JvmField
        val iconPackNames = arrayOf("MyIconPack 1", "MyIconPack 2", "MyIconPack 3")
    }
}
