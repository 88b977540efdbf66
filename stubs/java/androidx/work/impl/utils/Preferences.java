// Stand-in for WorkManager's internal androidx.work.impl.utils.Preferences, which no served
// WorkManager release has. The app only declares a field of this type and never uses it.
package androidx.work.impl.utils;

public class Preferences {
}
