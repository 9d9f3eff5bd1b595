package event;

/** Asks the screens to refresh one part; 7 is the wallpaper. */
public final class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
