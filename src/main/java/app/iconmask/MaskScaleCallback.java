/*
 * Receives scale and success callbacks for the icon mask section. A scale change updates the
 * selected option and schedules a refresh, while offset changes and errors are ignored.
 */
package app.iconmask;

import app.callbacks.ColorOptionsHolder;
import app.decorator.LiveDataSetter;
import app.launcher.ui.DecorScaleListener;
import app.task.AppUtils2;

import com.android.customization.model.mask.IconMaskOption;

public final class MaskScaleCallback implements DecorScaleListener, ColorOptionsHolder {

  public final IconMaskSection section;

  public MaskScaleCallback(IconMaskSection section)
  {
    this.section = section;
  }

  @Override
  public void onScaleChanged(float scale)
  {
    IconMaskSection iconMaskSection = section;
    // With no selection the new scale is dropped.
    if (iconMaskSection.selected.size() > 0)
    {
      ((IconMaskOption)iconMaskSection.selected.get(0)).scale = scale;
      IconMaskSection.scheduleRefresh(iconMaskSection);
    }
  }

  @Override
  public void onOffsetXChanged(float offsetX)
  {
  }

  @Override
  public void onOffsetYChanged(float offsetY)
  {
  }

	@Override
	public void onError(Throwable throwable) {
	}

  @Override
  public void onSuccess()
  {
    IconMaskSection iconMaskSection = section;
    // Reads the enabled flag from the app config and posts it through LiveDataSetter on the
    // section view; skipped without a view model.
    if (iconMaskSection.viewModel != null)
    {
      boolean bool = AppUtils2.getInstance().getConfig(iconMaskSection.sectionView.getContext()).isEnabled();
      iconMaskSection.sectionView.post(new LiveDataSetter(this, bool, 4));
    }
  }
}
