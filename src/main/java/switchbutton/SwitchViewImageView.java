package switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.callbacks2.PooledSource;

/**
 * A control-center tile's switch icon. tile is the tile bound to it: a tap runs the tile's action
 * (stop: toggle), a long press opens its settings (openSettings), and unbind releases the tile
 * (prepare: unregister its listener) and clears it.
 */
public class SwitchViewImageView extends ImageView implements View.OnClickListener, View.OnLongClickListener {
    public PooledSource tile;

    public SwitchViewImageView(Context context) {
        this(context, null);
    }

    public SwitchViewImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchViewImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public void unbind() {
        PooledSource old = tile;
        tile = null;
        if (old != null) {
            old.prepare();
        }
    }

    @Override
    public void onClick(View v) {
        if (tile != null) {
            tile.stop();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (tile != null) {
            tile.openSettings();
            return true;
        }
        return false;
    }
}
