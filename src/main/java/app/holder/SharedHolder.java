package app.holder;

import java.util.ArrayList;

import app.multi.ObjectWrapper;

public abstract class SharedHolder {

  public static final ObjectWrapper cache = new ObjectWrapper(13);
  public static volatile ObjectWrapper[] cacheArray;

  static {
    new ArrayList();
    // Starts as an empty array so readers never see null before anything is assigned.
    cacheArray = new ObjectWrapper[0];
  }

  /** The last widget configuration applied (a WidgetApplyEvent), for the widgets that observe it. */
  public static final androidx.lifecycle.MutableLiveData data = new androidx.lifecycle.MutableLiveData();
}
