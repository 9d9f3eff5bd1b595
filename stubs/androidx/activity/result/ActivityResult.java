// Stand-in for androidx ActivityResult: result code a and data b.
package androidx.activity.result;

public record ActivityResult(int a, android.content.Intent b) {}
