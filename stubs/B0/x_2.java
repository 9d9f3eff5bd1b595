// Stand-in for a library factory: holds the pair its product is made from.
package B0;

public final class x_2 {
    public final W3.f_2 b;
    public final update.UpdateDownloader c;

    public x_2(W3.f_2 b, update.UpdateDownloader c) { this.b = b; this.c = c; }
}
