package app.customization;

/**
 * One choice on a customization screen (an icon decoration, an icon back, an icon pack) that a
 * click on its tile selects.
 */
public interface CustomizationOption {
}
