/*
 * Drives the poll and quiz activities against the stub server's data, going through the list's
 * first row the way a reader would. The poll test covers refusing a vote with no choice, posting
 * the chosen option, and the result dialog's percentage per option. The quiz test covers refusing
 * Next with no answer, colouring a wrong and a right pick, moving through both questions in the
 * same row views, and posting the answers at the end. Each test starts its own server, and @After
 * stops it.
 */
package com.ht.news.ui;

import static com.ht.news.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ht.news.R;
import com.jalbenia.hindinews.StubServerProcess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older poll and quiz screens against the stub server (stubs/server/data/polls.json). */
@RunWith(RobolectricTestRunner.class)
public class PollQuizTest {
    private StubServerProcess server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Waits for the list's adapter, then builds row 0 with no recycled view. The row is never
     * attached to the list, but its click listeners still run, and each test holds on to this one
     * row view.
     */
    private static View firstRow(ListView list) throws Exception {
        await(() -> list.getAdapter() != null);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void aVoteIsPostedAndTheResultShowsEachOptionsShare() throws Exception {
        server = new StubServerProcess().start();
        PollActivity poll = Robolectric.buildActivity(PollActivity.class).setup().get();
        View row = firstRow((ListView) poll.findViewById(R.id.poll_list));
        // The progress view is expected to be hidden once the poll list has its adapter.
        assertEquals(View.GONE, poll.findViewById(R.id.progress).getVisibility());
        assertEquals("क्या मानसून इस साल समय से पहले आएगा?", ((TextView) row.findViewById(R.id.question)).getText().toString());
        RadioGroup options = row.findViewById(R.id.options);
        assertEquals(3, options.getChildCount());

        // A vote with nothing selected shows only a toast. The assertion on the server log further
        // down is the one that proves a vote was posted.
        row.findViewById(R.id.vote).performClick();
        assertEquals("please select any option to vote", ShadowToast.getTextOfLatestToast());

        // Picks the second option, index 1, which is the index the server later logs for this
        // poll.
        options.getChildAt(1).performClick();
        row.findViewById(R.id.vote).performClick();
        await(() -> row.findViewById(R.id.vote_success).getVisibility() == View.VISIBLE);
        assertEquals("Thank you for your vote", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row.findViewById(R.id.vote).getVisibility());
        // The poll id and the chosen option's index, as the stub server writes them to its log.
        assertTrue(server.log().contains("POLL 1896276 1"));

        // Scores 3, 0 and 1 of the data plus this vote: 3 of 5, 2 of 5, none.
        row.findViewById(R.id.result).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout shares = dialog.findViewById(R.id.ll);
        // There is one result row per option, in the same order as the radio buttons.
        assertEquals(3, shares.getChildCount());
        assertEquals("हाँ: 60%", ((TextView) shares.getChildAt(0).findViewById(R.id.tv_progress_circle)).getText().toString());
        assertEquals("नहीं: 40%", ((TextView) shares.getChildAt(1).findViewById(R.id.tv_progress_circle)).getText().toString());
        assertEquals("कह नहीं सकते: 0%", ((TextView) shares.getChildAt(2).findViewById(R.id.tv_progress_circle)).getText().toString());
    }

    @Test
    public void theQuizMarksEachAnswerAndPostsTheAnswersAtTheEnd() throws Exception {
        server = new StubServerProcess().start();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        View row = firstRow((ListView) quiz.findViewById(R.id.poll_list));
        TextView question = row.findViewById(R.id.question);
        RadioGroup options = row.findViewById(R.id.options);
        assertEquals("भारत की राजधानी कौन सी है?", question.getText().toString());

        // Next with no answer given only shows a toast and stays on the first question.
        row.findViewById(R.id.next).performClick();
        assertEquals("please answer this question first", ShadowToast.getTextOfLatestToast());

        // A wrong answer shows red, the right one green, and locks the question.
        options.getChildAt(0).performClick();
        RadioButton picked = (RadioButton) options.getChildAt(0);
        RadioButton right = (RadioButton) options.getChildAt(1);
        // Index 0 is the wrong answer to the first question and index 1 the right one. Both
        // buttons are coloured at once, after a single pick.
        assertEquals(android.graphics.Color.RED, picked.getCurrentTextColor());
        assertEquals(android.graphics.Color.GREEN, right.getCurrentTextColor());
        assertTrue(!picked.isEnabled() && !right.isEnabled());

        // The same question TextView now shows the second question, because the row's views are
        // reused rather than rebuilt.
        row.findViewById(R.id.next).performClick();
        assertEquals("एक सप्ताह में कितने दिन होते हैं?", question.getText().toString());
        // The first answer does not carry over to the next question.
        row.findViewById(R.id.next).performClick();
        // Next with no answer on the last question does not finish the quiz either.
        assertEquals(View.GONE, row.findViewById(R.id.quiz_success).getVisibility());
        options.getChildAt(0).performClick();
        assertEquals(android.graphics.Color.GREEN, ((RadioButton) options.getChildAt(0)).getCurrentTextColor());
        // Next after answering the last question shows the success view and hides the question
        // area.
        row.findViewById(R.id.next).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.quiz_success).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.upper_layout).getVisibility());
        // The screen posts the answers given: the first wrong, the second right.
        await(() -> server.log().contains("QUIZ 1884018 1/2"));
    }
}
