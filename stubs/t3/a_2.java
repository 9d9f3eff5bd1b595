// Stand-in for the signature extractor's settings.
package t3;

public final class a_2 {
}
