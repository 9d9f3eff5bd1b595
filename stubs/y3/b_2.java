// Stand-in for the extractor working through a loader.
package y3;

public record b_2(v3.b_2 a) {}
