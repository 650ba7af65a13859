package decorator;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ThemeSearchBinding;

/**
 * A click of the theme search screen. Kind 21 is the clear button: it empties the search box,
 * whose text watcher then shows the tag panel again and hides the results.
 */
public final class DelayedTask implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 21) {
            ViewDataBinding binding = DataBindingUtil.findBinding(v);
            if (binding instanceof ThemeSearchBinding) {
                ((ThemeSearchBinding) binding).inputEdit.setText("");
            }
        }
    }
}
