package freestyle;

import com.midelor.freestyle.bean.FreeStyleItemBean;

/** Told which free-style template was picked in the style list (its position and the template). */
public interface OnStyleSelectListener {
    void onStyleSelected(int position, FreeStyleItemBean data);
}
