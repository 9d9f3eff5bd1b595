package com.tornerix.android.tv.bean;

// type "rect" or "oval"; ratio is width/height, wider than high is land.
public class Style {
    String type;
    float ratio;

    public Style(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }

    public boolean isLand() { return ratio > 1; }
    public boolean isOval() { return "oval".equals(type); }
    public float getRatio() { return ratio; }
}
