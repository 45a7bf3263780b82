/*
 * Declares the views of the score card layout as public final fields and fills each of them once
 * in the constructor, which a subclass calls with the root view and every child view. The
 * parameters are named after the layout's view ids, while the fields say team one and team two in
 * place of left and right. A caller therefore reads binding.teamOneScore rather than tvScoreLeft.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the score card binding (item_scorecard_widget). The parameters come in the order of
 * MatchCardBindingImpl's super call; the fields carry the names the cricket widget adapter uses:
 * "one" is the left team, "two" the right one, and the second row holds a second innings or a
 * super over.
 */
public abstract class CricketWidgetBinding extends ViewDataBinding {

    /**
     * Filled from ivMatchStatus, which is a text view in spite of its prefix.
     */
    public final AppCompatTextView matchTypeLabel;
    public final ImageView teamOneLogo;
    public final ImageView teamTwoLogo;
    /**
     * Filled from llTeamASuperOverLayout and llTeamBSuperOverLayout: team A is team one and team B
     * is team two.
     */
    public final LinearLayout teamOneSecondRow;
    public final LinearLayout teamTwoSecondRow;
    /**
     * viewDetails comes from tvActionBtn, the yet-to-bat views from tvBattingStatusLeft and
     * tvBattingStatusRight, and seriesName from tvIPLHeading.
     */
    public final AppCompatTextView viewDetails;
    public final AppCompatTextView teamOneYetToBat;
    public final AppCompatTextView teamTwoYetToBat;
    public final AppCompatTextView seriesName;
    public final AppCompatTextView matchEquation;
    public final AppCompatTextView matchVenue;
    public final AppCompatTextView matchStatus;
    public final AppCompatTextView teamOneOvers;
    public final AppCompatTextView teamTwoOvers;
    /**
     * Filled from tvPinScoreBtn.
     */
    public final AppCompatTextView overlayButton;
    public final AppCompatTextView teamOneScore;
    public final AppCompatTextView teamTwoScore;
    public final AppCompatTextView teamOneSuperOverOvers;
    public final AppCompatTextView teamTwoSuperOverOvers;
    /**
     * The second-row scores come from tvSuperOverScoreLeft and tvSuperOverScoreRight and pair with
     * the super-over overs views above.
     */
    public final AppCompatTextView teamOneSecondScore;
    public final AppCompatTextView teamTwoSecondScore;
    public final AppCompatTextView teamOneName;
    public final AppCompatTextView teamTwoName;


    /**
     * The parameter order is the contract with the subclass: each assignment goes by position, so
     * swapping two parameters of the same type still compiles but wires the wrong view to a field.
     */
    public CricketWidgetBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatTextView ivMatchStatus,
                                ImageView ivTeamLogoLeft,
                                ImageView ivTeamLogoRight,
                                LinearLayout llButtonContainer,
                                LinearLayout llTeamASuperOverLayout,
                                LinearLayout llTeamBSuperOverLayout,
                                ConstraintLayout llTopDetailsContainer,
                                View topDivider,
                                AppCompatTextView tvActionBtn,
                                AppCompatTextView tvBattingStatusLeft,
                                AppCompatTextView tvBattingStatusRight,
                                AppCompatTextView tvIPLHeading,
                                AppCompatTextView tvMatchEquation,
                                AppCompatTextView tvMatchNumberVenue,
                                AppCompatTextView tvMatchStatus,
                                AppCompatTextView tvOversLeft,
                                AppCompatTextView tvOversRight,
                                AppCompatTextView tvPinScoreBtn,
                                AppCompatTextView tvScoreLeft,
                                AppCompatTextView tvScoreRight,
                                AppCompatTextView tvSuperOverOversLeft,
                                AppCompatTextView tvSuperOverOversRight,
                                AppCompatTextView tvSuperOverScoreLeft,
                                AppCompatTextView tvSuperOverScoreRight,
                                AppCompatTextView tvTeamNameLeft,
                                AppCompatTextView tvTeamNameRight) {
        // ViewDataBinding receives the component, the root and the local field count exactly as
        // given.
        super(bindingComponent, root, localFieldCount);
        this.matchTypeLabel = ivMatchStatus;
        this.teamOneLogo = ivTeamLogoLeft;
        this.teamTwoLogo = ivTeamLogoRight;
        this.teamOneSecondRow = llTeamASuperOverLayout;
        this.teamTwoSecondRow = llTeamBSuperOverLayout;
        this.viewDetails = tvActionBtn;
        this.teamOneYetToBat = tvBattingStatusLeft;
        this.teamTwoYetToBat = tvBattingStatusRight;
        this.seriesName = tvIPLHeading;
        this.matchEquation = tvMatchEquation;
        this.matchVenue = tvMatchNumberVenue;
        this.matchStatus = tvMatchStatus;
        this.teamOneOvers = tvOversLeft;
        this.teamTwoOvers = tvOversRight;
        this.overlayButton = tvPinScoreBtn;
        this.teamOneScore = tvScoreLeft;
        this.teamTwoScore = tvScoreRight;
        this.teamOneSuperOverOvers = tvSuperOverOversLeft;
        this.teamTwoSuperOverOvers = tvSuperOverOversRight;
        this.teamOneSecondScore = tvSuperOverScoreLeft;
        this.teamTwoSecondScore = tvSuperOverScoreRight;
        this.teamOneName = tvTeamNameLeft;
        this.teamTwoName = tvTeamNameRight;
    }
}
