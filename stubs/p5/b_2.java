// Stand-in for Crashlytics' breadcrumb source.
package p5;

public interface b_2 {
    void a(r5.o_2 receiver);
}
