// Stand-in for Crashlytics' Task.
package m4;

public abstract class m_2 {}
