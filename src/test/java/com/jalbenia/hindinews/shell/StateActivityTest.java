/*
 * Robolectric tests of the state and city chooser, launched with a section name and a feed URL on
 * the local server's states path. open() sets up the activity, takes its first fragment, waits
 * until the state adapter has items and settles the looper so rows can be read. chooser() builds a
 * new controller on every call, so a test can open the screen a second time and see what the first
 * visit stored. Tests click real rows and dialog buttons, then check the fragment's view model,
 * the stored CITY_LIST preference and which layout is visible.
 */
package com.jalbenia.hindinews.shell;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.pojo.config.SubSection;
import com.jalbenia.hindinews.ui.state.SelectStateFragment;
import com.jalbenia.hindinews.ui.state.StateActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import utils.PreferenceStore;

/** The state and city chooser, started full screen over the stub server's state list. */
@RunWith(RobolectricTestRunner.class)
public class StateActivityTest {
    /**
     * A new server process for each test, stopped in stopServer.
     */
    private StubServerProcess server;

    @Before
    public void startServer() throws Exception {
        server = new StubServerProcess().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SelectStateFragment open(ActivityController<StateActivity> controller) throws InterruptedException {
        StateActivity activity = controller.setup().get();
        // The chooser fragment is expected to be the first fragment the activity has added.
        SelectStateFragment fragment = (SelectStateFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> fragment.stateAdapter.getItemCount() > 0);
        settle();
        return fragment;
    }

    /** Runs what the main thread has queued, the next frame's layout included. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Returns the controller without starting it. open() runs setup, and the caller keeps the
     * controller to check isFinishing later.
     */
    private ActivityController<StateActivity> chooser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StateActivity.class)
                .putExtra("sectionName", "मेरा शहर")
                .putExtra("sectionFeedUrl", ShellTestSupport.server(server, "/mobile/api/android/states"));
        return Robolectric.buildActivity(StateActivity.class, intent);
    }

    /**
     * Reads the text of a row's sectionName view; the row must already be laid out, which settle
     * ensures.
     */
    private static String text(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(com.jalbenia.hindinews.R.id.sectionName)).getText().toString();
    }

    @Test
    public void listsTheStatesChosenCitiesAreStoredAndShownChosen() throws Exception {
        ActivityController<StateActivity> controller = chooser();
        SelectStateFragment fragment = open(controller);
        // Three states are listed, and selectedRecycler already holds two rows before anything is
        // chosen.
        assertEquals(3, fragment.binding.stateRecycler.getChildCount());
        assertEquals("उत्तर प्रदेश", text(fragment.binding.stateRecycler, 0));
        assertEquals(2, fragment.binding.selectedRecycler.getChildCount());

        // A state with cities opens its city sheet; ticking a city chooses it.
        fragment.binding.stateRecycler.getChildAt(0).performClick();
        settle();
        // State 0 has cities, so the click opens a dialog rather than toggling the state; that
        // dialog's views are reached through dialogBinding.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        fragment.dialogBinding.subSectionRecycler.getChildAt(0).performClick();
        // After the sheet is closed, chosenRecycler lists the one city that was ticked.
        fragment.dialogBinding.closeButton.performClick();
        settle();
        assertEquals(1, fragment.binding.chosenRecycler.getChildCount());
        assertEquals("लखनऊ", text(fragment.binding.chosenRecycler, 0));

        // With a choice made, save finishes the activity and writes CITY_LIST.
        fragment.binding.saveButton.performClick();
        assertTrue(controller.get().isFinishing());
        List<SubSection> stored = PreferenceStore.getList(controller.get(), SubSection.class, "CITY_LIST");
        assertEquals(1, stored.size());
        // The stored entry keeps the city's section id, not its displayed name.
        assertEquals("lucknow", stored.get(0).getSectionID());

        // Opened again, the chooser starts from the stored choice.
        SelectStateFragment again = open(chooser());
        assertEquals("लखनऊ", text(again.binding.chosenRecycler, 0));
        // The count text ends with the number chosen, in parentheses.
        assertTrue(again.binding.chosenCountText.getText().toString().endsWith("(1)"));
        assertTrue(again.binding.selectedRecycler.getChildAt(0).isSelected());
        assertFalse(again.binding.selectedRecycler.getChildAt(1).isSelected());
    }

    @Test
    public void aStateWithoutCitiesTogglesAtOnceAndSavingNothingStaysOnTheScreen() throws Exception {
        ActivityController<StateActivity> controller = chooser();
        SelectStateFragment fragment = open(controller);
        // The count text with nothing chosen, kept so the screen can be compared after toggling
        // back.
        String none = fragment.binding.chosenCountText.getText().toString();

        // Saving with nothing chosen leaves the activity open.
        fragment.binding.saveButton.performClick();
        assertFalse(controller.get().isFinishing());

        // Row 2 is a state without cities: one click adds it straight to chosenSections and a
        // second click removes it.
        fragment.binding.stateRecycler.getChildAt(2).performClick();
        settle();
        assertEquals("delhi", fragment.viewModel.chosenSections.get(0).getSectionID());
        assertTrue(fragment.binding.chosenCountText.getText().toString().endsWith("(1)"));

        fragment.binding.stateRecycler.getChildAt(2).performClick();
        settle();
        assertTrue(fragment.viewModel.chosenSections.isEmpty());
        assertEquals(none, fragment.binding.chosenCountText.getText().toString());
    }

    @Test
    public void removingAChosenStateInItsSheetDropsItsCitiesAndEmptiesTheList() throws Exception {
        SelectStateFragment fragment = open(chooser());
        // After the first row of the selected strip is clicked, the sheet of state 0 opens with
        // removeButton already selected.
        fragment.binding.selectedRecycler.getChildAt(0).performClick();
        settle();
        fragment.binding.stateRecycler.getChildAt(0).performClick();
        settle();
        assertTrue(fragment.dialogBinding.removeButton.isSelected());

        // Removing the state leaves chosenSections empty, so its cities go with it.
        fragment.dialogBinding.removeButton.performClick();
        settle();
        assertTrue(fragment.viewModel.chosenSections.isEmpty());
        // With nothing chosen any more the chooser switches to its embedded layout.
        assertEquals(android.view.View.GONE, fragment.binding.fullScreenLayout.getVisibility());
        assertEquals(android.view.View.VISIBLE, fragment.binding.embeddedLayout.getVisibility());
    }

    @Test
    public void removingAStateChosenWholeDropsItsOwnEntry() throws Exception {
        SelectStateFragment fragment = open(chooser());
        fragment.binding.stateRecycler.getChildAt(0).performClick();
        settle();
        // Saving the sheet without ticking a city chooses the state itself, under the state's own
        // id.
        fragment.dialogBinding.saveButton.performClick();
        settle();
        assertEquals("uttar-pradesh", fragment.viewModel.chosenSections.get(0).getSectionID());

        fragment.binding.stateRecycler.getChildAt(0).performClick();
        settle();
        // Removing the state from its reopened sheet deletes that single whole-state entry.
        fragment.dialogBinding.removeButton.performClick();
        settle();
        assertTrue(fragment.viewModel.chosenSections.isEmpty());
    }
}
