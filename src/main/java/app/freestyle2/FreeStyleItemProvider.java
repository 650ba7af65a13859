package app.freestyle2;

/** A free style adapter whose layout is saved with the widget: the switch pattern and the slot count. */
public interface FreeStyleItemProvider {
    int getSwitchPattern();

    int getItemCount();
}
