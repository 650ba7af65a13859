package picmotion

import android.widget.SeekBar
import com.liveeffectlib.picmotion.PicMotionActivity
import com.liveeffectlib.views.PlayView
import motion.MotionParams

/**
 * The picture-motion editor's playback (PicMotionActivity.controller): the renderer's timing
 * (ProgressRouter kind 5 sets its loop length), the player's scene with how far it has played
 * (DelayedUpdateTask kind 10 shows that on playView) and the speed bar.
 */
class PicMotionController(
    @JvmField val renderer: PicMotionActivity.Renderer,
    @JvmField val player: Player,
    @JvmField val playView: PlayView,
    @JvmField val speedBar: SeekBar
) {
    class Player(@JvmField val scene: Scene)

    class Scene(@JvmField val params: MotionParams)
}
