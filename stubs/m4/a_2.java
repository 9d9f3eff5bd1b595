// Stand-in for Crashlytics' Continuation.
package m4;

public interface a_2 {
    Object m(m_2 task) throws Exception;
}
