package app.freestyle;

import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

/** Receives the free-style widget templates that fit the widget's size, after the server list is filtered. */
public interface FreeStyleListener {
    void onFiltered(ArrayList<FreeStyleItemBean> items);
}
