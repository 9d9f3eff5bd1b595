/*
 * Resolves a file name inside the app's private files directory.
 */
package com.github.catvod.utils;

public class Storage extends Prefs {
    public static java.io.File getFile(String name) { return new java.io.File(com.tornerix.android.tv.App.instance.getFilesDir(), name); }
}
