package com.github.catvod.bean;

// A DNS-over-HTTPS JSON API (e.g. https://dns.google/resolve); Doh(0): system DNS.
public class Doh {
    public String name, url;
    public Doh(int index) {}
}
