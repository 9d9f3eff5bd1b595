// Stand-in for androidx WindowInsetsCompat (generated name Q.s0_2): wraps the framework insets.
package Q;

public record s0_2(android.view.WindowInsets a) {}
