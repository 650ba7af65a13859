/*
 * Runs loadIconPacks inside a coroutineScope as a single suspending call.
 */
package app.iconedit

import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.coroutineScope

class LoadIconPacksRunner(val activity: MainActivity){
	suspend operator fun invoke(){
		coroutineScope{
			loadIconPacks(activity)
		}
	}
}
