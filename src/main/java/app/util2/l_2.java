package app.util2;

// The menu passed to the menu callbacks (j_2.f, n.n_2.s).
public class l_2 {
}
