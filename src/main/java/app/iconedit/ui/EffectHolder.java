package app.iconedit.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.iconedit.databinding.LibIconEditItemLayoutBinding;

/** One row of the icon editor's effect list, holding its binding. */
public class EffectHolder extends RecyclerView.ViewHolder {
    public final LibIconEditItemLayoutBinding binding;

    public EffectHolder(LibIconEditItemLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
