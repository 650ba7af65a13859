package com.galnerel.edit.studio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import databinding.LibSeekbarContainerBinding;

/**
 * One labelled slider of the icon studio's edit sheets (layout/lib_seekbar_container): type names
 * the setting it edits, binding holds its slider, icons and texts once the sheet has bound them.
 */
public class SeekbarContainerView extends FrameLayout {
    public String type;
    public LibSeekbarContainerBinding binding;

    public SeekbarContainerView(Context context) {
        super(context);
        bindRow();
    }

    public SeekbarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindRow();
    }

    public SeekbarContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindRow();
    }

    private Object listener;

    /** The bound slider row under the names the edit sheets read. */
    public LibSeekbarContainerBinding getSlider() {
        return binding;
    }

    public LibSeekbarContainerBinding getSliderBinding() {
        return binding;
    }

    public Object getListener() {
        return listener;
    }

    /**
     * Who hears the slider: an effect.EventSink takes the value under this row's type, a Kotlin
     * function (Boolean) -> Unit hears whether the user moved it. Attached once the row is bound.
     */
    public void setListener(Object listener) {
        this.listener = listener;
        if (binding == null) return;
        binding.seekBar5.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                Object l = SeekbarContainerView.this.listener;
                if (l instanceof effect.EventSink) {
                    ((effect.EventSink) l).setEffectValue(String.valueOf(type), progress);
                } else if (l instanceof kotlin.jvm.functions.Function1) {
                    ((kotlin.jvm.functions.Function1<Boolean, ?>) l).invoke(fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            }
        });
    }

    /** The listener under the name the long-shadow sheet sets. */
    public Object getOnConfigChange() {
        return listener;
    }

    public void setOnConfigChange(Object onConfigChange) {
        setListener(onConfigChange);
    }

    /** Inflates the row (layout/lib_seekbar_container) into this view and binds its slider, icons and texts. */
    private void bindRow() {
        android.view.View row = android.view.LayoutInflater.from(getContext())
                .inflate(com.model.s10.launcher.R.layout.lib_seekbar_container, this, false);
        addView(row);
        binding = new LibSeekbarContainerBinding(null, row,
                row.findViewById(com.model.s10.launcher.R.id.lib_seekbar_container_seek_bar5),
                row.findViewById(com.model.s10.launcher.R.id.lib_seekbar_container_image_view1),
                row.findViewById(com.model.s10.launcher.R.id.lib_seekbar_container_image_view4),
                row.findViewById(com.model.s10.launcher.R.id.lib_seekbar_container_text_view2),
                row.findViewById(com.model.s10.launcher.R.id.lib_seekbar_container_text_view3));
    }

    /** The slider's progress saved for this row; -1 while nothing is saved. */
    public int savedProgress = -1;

    /** The listener under the name the texture sheet sets. */
    public Object getLevel() {
        return listener;
    }

    public void setLevel(Object level) {
        setListener(level);
    }
}
