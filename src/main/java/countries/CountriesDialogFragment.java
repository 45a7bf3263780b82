/*
 * Builds the country list from libphonenumber's supported regions and shows it as a list dialog.
 * The tapped row is mapped back to the same list and sent to the parent fragment, if that fragment
 * is a listener.
 */
package countries;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.CountryModel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The country picker of the mobile-number fields: every country with a dialling code, by name.
 * The choice goes to the fragment that showed it (with its child fragment manager), which
 * implements OnCountrySelectedListener.
 */
public class CountriesDialogFragment extends DialogFragment {

    public interface OnCountrySelectedListener {
        void onCountrySelected(CountryModel countryModel);
    }

    /** All countries with their dialling codes, sorted by name. */
    public static List<CountryModel> countries() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<CountryModel> countries = new ArrayList<>();
        // Each region code becomes an English country name, taken from a Locale with an empty
        // language, plus the region's calling code. For example, "IN" becomes India with "+91".
        for (String region : util.getSupportedRegions()) {
            countries.add(new CountryModel(new Locale("", region).getDisplayCountry(Locale.ENGLISH), region,
                    "+" + util.getCountryCodeForRegion(region)));
        }
        // A locale-aware Collator orders names by letter rather than by character code, so
        // accented names sort among their plain neighbours.
        Collator collator = Collator.getInstance(Locale.ENGLISH);
        countries.sort((a, b) -> collator.compare(a.name, b.name));
        return countries;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The list is built once per dialog, so which indexes both labels and countries alike.
        List<CountryModel> countries = countries();
        String[] labels = new String[countries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = countries.get(i).name + " (" + countries.get(i).dialCode + ")";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sso_choose_country)
                .setItems(labels, (dialog, which) -> {
                    // Only a parent fragment receives the choice. When the dialog is shown from an
                    // activity, or the parent does not implement the listener, the tap only closes
                    // the dialog.
                    Fragment parent = getParentFragment();
                    if (parent instanceof OnCountrySelectedListener) {
                        ((OnCountrySelectedListener) parent).onCountrySelected(countries.get(which));
                    }
                })
                .create();
    }
}
