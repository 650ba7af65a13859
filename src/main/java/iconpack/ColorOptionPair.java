package iconpack;

/**
 * The colour set that an icon theme gives a clock widget (colour by role, such as "surface",
 * "primary", "secondary", "on_secondary").
 */
public class ColorOptionPair extends colors.ColorOptionPair {
}
