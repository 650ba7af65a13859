package app.colors;

import app.config.HctColor;

/** Gives a colour a score; palette colours are ranked by it. */
public interface ColorMapping {
    double scoreOf(HctColor color);
}
