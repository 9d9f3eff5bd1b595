package com.jalrazo.ad.bean;

// type 1 video, else image; show, skip: seconds
public class AAConfig {
    private String url, link;
    private int type, skip, show;

    public String getUrl() { return url; }
    public String getLink() { return link; }
    public int getType() { return type; }
    public int getSkip() { return skip; }
    public int getShow() { return show; }
}
