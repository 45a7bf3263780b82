package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A completed task hands its result to success listeners and its failure to failure listeners. */
@RunWith(RobolectricTestRunner.class)
public class TaskCompletionSourceTest {

    @Test
    public void resultReachesSuccessListenersAndFailureReachesFailureListeners() {
        List<Object> seen = new ArrayList<>();
        TaskCompletionSource<String> ok = new TaskCompletionSource<>();
        ok.task.addOnSuccessListener(seen::add).addOnFailureListener(seen::add);
        ok.setResult("done");
        ok.setException(new IllegalStateException("late"));

        TaskCompletionSource<String> failing = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException("failed");
        failing.setException(error);
        failing.task.addOnSuccessListener(seen::add).addOnFailureListener(seen::add);

        // Listeners without an executor run on the main thread.
        assertEquals(0, seen.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
        assertEquals("done", seen.get(0));
        assertSame(error, seen.get(1));
        assertNull(ok.task.getException());
    }
}
