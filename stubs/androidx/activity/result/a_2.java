// Stand-in for androidx ActivityResult (generated name a_2): result code a and data b.
package androidx.activity.result;

public record a_2(int a, android.content.Intent b) {}
