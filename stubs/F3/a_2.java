// Stand-in for the signature decipher service (generated name F3.a_2): settings, loader, extractor, functions.
package F3;

public record a_2(t3.a_2 a, v3.b_2 b, y3.b_2 c, u3.a_2 d) {}
