// Stand-in for the extractor working through a loader (generated name y3.b_2).
package y3;

public record b_2(v3.b_2 a) {}
