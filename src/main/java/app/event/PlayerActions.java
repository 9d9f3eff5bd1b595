/*
 * Action strings for the player controls: previous, play, pause and next.
 */
package app.event;

public final class PlayerActions {
    public static final String PREV = "app.PREV", PLAY = "app.PLAY", PAUSE = "app.PAUSE", NEXT = "app.NEXT";
}
