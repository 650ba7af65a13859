/*
 * Builds IconFileViewModel with the Application and the folder name it needs, since the default
 * factory cannot pass dirName; any other requested class throws IllegalArgumentException.
 */
package app.iconedit.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IconFileViewModelFactory(val application: Application, val dirName: String) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(IconFileViewModel::class.java)) {
            IconFileViewModel(application, dirName) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
