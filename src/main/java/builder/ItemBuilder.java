package builder;

import config.Config;

/** Builds the image loader's request options (config.Config). */
public interface ItemBuilder {
    Config build();
}
