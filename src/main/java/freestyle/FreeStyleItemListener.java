package freestyle;

import com.midelor.freestyle.bean.FreeStyleItemBean;

/** Told which free-style template the user chose for the widget (its position and the template). */
public interface FreeStyleItemListener {
    void onFreeStyleItemChosen(int position, FreeStyleItemBean bean);
}
