package app.background;

import java.util.function.Consumer;

/** Gathers the icon-back options that pass the presenter's filter into its options list, in order. */
public final class OptionCollector implements Consumer<Object> {
    public final IconBackPresenter presenter;

    public OptionCollector(IconBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object option) {
        presenter.options.add(option);
    }
}
