package app.pager;

/** The icon-shape utilities' matcher of icon outlines, which the shape screen reads before rebuilding the outline. */
public class ShapeMatcher {
}
