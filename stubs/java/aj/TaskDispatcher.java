// Stand-in for part of the MoEngage push SDK (com.moengage:moe-android-sdk), which no registry here serves. The class
// and member names are the ones DeepLinkActivity calls (its real names are not known with confidence); there is no
// MoEngage SDK instance here, so the dispatcher runs nothing that it is given.
package aj;

public class TaskDispatcher {

    public static final Object queue = new Object();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void execute(Object queue, int flags, Runnable task, int mask) {
        }
    }
}
