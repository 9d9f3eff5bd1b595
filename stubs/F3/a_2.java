// Stand-in for the signature decipher service: settings, loader, extractor, functions.
package F3;

public record a_2(t3.a_2 config, v3.b_2 loader, y3.b_2 extractor, u3.a_2 functions) {}
