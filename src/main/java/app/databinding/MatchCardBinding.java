/*
 * Abstract data binding base for a match card layout with team logos, team names, scores, overs,
 * status and heading texts, button containers and a divider. Subclasses pass in the mapped views
 * together with the count of observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Declared abstract, so a concrete subclass must supply executeBindings and the other abstract
 * ViewDataBinding methods.
 */
public abstract class MatchCardBinding extends ViewDataBinding {

    // The views are passed in but not kept as fields.
    public MatchCardBinding(Object bindingComponent, View root, int localFieldCount,
                               AppCompatTextView ivMatchStatus,
                               ImageView ivTeamLogoLeft,
                               ImageView ivTeamLogoRight,
                               LinearLayout llButtonContainer,
                               LinearLayout llTopDetailsContainer,
                               AppCompatTextView tvActionBtn,
                               AppCompatTextView tvBattingStatusLeft,
                               AppCompatTextView tvBattingStatusRight,
                               AppCompatTextView tvCricketHeading,
                               AppCompatTextView tvIPLHeading,
                               AppCompatTextView tvMatchEquation,
                               AppCompatTextView tvMatchNumber,
                               AppCompatTextView tvMatchStatus,
                               AppCompatTextView tvOversLeft,
                               AppCompatTextView tvOversRight,
                               AppCompatTextView tvPinScoreBtn,
                               AppCompatTextView tvScoreLeft,
                               AppCompatTextView tvScoreRight,
                               AppCompatTextView tvSuperOverScoreLeft,
                               AppCompatTextView tvSuperOverScoreRight,
                               AppCompatTextView tvTeamNameLeft,
                               AppCompatTextView tvTeamNameRight,
                               View viewDivider) {
        // localFieldCount sizes the slots ViewDataBinding keeps for observed fields, which are the
        // ids that onFieldChange later receives.
        super(bindingComponent, root, localFieldCount);
    }

}
