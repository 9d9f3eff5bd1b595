// Stand-in for the object B0.x_2 makes: keeps its two parts.
package u2;

public record j_2(W3.f_2 a, update.UpdateDownloader b) {}
