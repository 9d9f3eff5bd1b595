package app.ui;

public class Setting {
    // "language": 0 English, 1 Simplified Chinese, 2 Traditional.
    public static int getLanguage() { return PlayerSettings.getLanguage2(); }
}
