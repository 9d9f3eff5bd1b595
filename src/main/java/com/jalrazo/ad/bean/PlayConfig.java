/*
 * Parsed play config; start is the ad shown on the start screen.
 */
package com.jalrazo.ad.bean;

public class PlayConfig {
    public AAConfig start;
}
