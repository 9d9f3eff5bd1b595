package app.ui;

/**
 * Holds a single id, so index 0 is the only valid attribute.
 */
public abstract class StyleableAttrs {

    // Attribute ids of a styleable declaration.
    public static final int styleableIds[] = new int[] {
        2130969378
    };
}
