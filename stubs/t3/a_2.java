// Stand-in for the signature extractor's settings (generated name t3.a_2).
package t3;

public final class a_2 {
}
