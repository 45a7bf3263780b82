/*
 * Maps the settings layout's 36 child views by ID into slots 1 to 36, with the root in slot 0, and
 * passes them to SettingsBaseBinding in that class's parameter order. No values are bound.
 * Construction and invalidateAll set bit 0x1 and request a rebind, and executeBindings only clears
 * the bit. The binding therefore serves to give other code direct access to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.R;

/**
 * Screen which shows the setting related information
 */
public class SettingsBinding extends SettingsBaseBinding {

    /**
     * Every child is found by ID. Slot numbers run from 1 to 36 with no gaps, so the array needs
     * 37 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.push_notification_layout, 1);
        sViewsWithIds.put(R.id.imgViewNextArrow, 2);
        sViewsWithIds.put(R.id.viewDivider, 3);
        sViewsWithIds.put(R.id.txtViewDarkMode, 4);
        sViewsWithIds.put(R.id.night_mode_switch, 5);
        sViewsWithIds.put(R.id.txtViewDarkModeCaption, 6);
        sViewsWithIds.put(R.id.viewDivider1, 7);
        sViewsWithIds.put(R.id.llAutoDarkModeContainer, 8);
        sViewsWithIds.put(R.id.tvAutoDarkMode, 9);
        sViewsWithIds.put(R.id.autoNightModeSwitch, 10);
        sViewsWithIds.put(R.id.viewDividerAutoDarkMode, 11);
        sViewsWithIds.put(R.id.layoutShareApp, 12);
        sViewsWithIds.put(R.id.txtViewShareApp, 13);
        sViewsWithIds.put(R.id.txtViewShareAppCaption, 14);
        sViewsWithIds.put(R.id.viewDivider2, 15);
        sViewsWithIds.put(R.id.layoutRateApp, 16);
        sViewsWithIds.put(R.id.txtViewRateApp, 17);
        sViewsWithIds.put(R.id.txtViewRateAppCaption, 18);
        sViewsWithIds.put(R.id.viewDivider3, 19);
        sViewsWithIds.put(R.id.layoutFeedBack, 20);
        sViewsWithIds.put(R.id.txtViewFeedBack, 21);
        sViewsWithIds.put(R.id.txtViewFeedBackCaption, 22);
        sViewsWithIds.put(R.id.viewDivider4, 23);
        sViewsWithIds.put(R.id.layoutPrivacyPolicy, 24);
        sViewsWithIds.put(R.id.txtViewPrivacyPolicy, 25);
        sViewsWithIds.put(R.id.txtViewPrivacyPolicyCaption, 26);
        sViewsWithIds.put(R.id.viewDivider5, 27);
        sViewsWithIds.put(R.id.layoutAboutUs, 28);
        sViewsWithIds.put(R.id.txtViewAboutUs, 29);
        sViewsWithIds.put(R.id.txtViewAboutUsCaption, 30);
        sViewsWithIds.put(R.id.viewDivider6, 31);
        sViewsWithIds.put(R.id.layoutContactUs, 32);
        sViewsWithIds.put(R.id.txtViewContactUs, 33);
        sViewsWithIds.put(R.id.txtViewContactUsCaption, 34);
        sViewsWithIds.put(R.id.layoutFooter, 35);
        sViewsWithIds.put(R.id.txtViewAppVersion, 36);
    }
    /**
     * Guarded by synchronized(this); only bit 0x1 is ever written by this class after
     * construction.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout mboundView0;

    /**
     * Maps the view hierarchy
     * @param bindingComponent the binding component
     * @param root the root view
     */
    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 37 is the 36 mapped children plus the root in slot 0. An ID mapped to slot 37 would need
        // this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must line up with the matching superclass parameter. For example, slot 10 goes
        // first, slot 2 second and slot 11 last. Several neighbouring parameters are plain
        // TextView or View, so a misplaced index would not fail at compile time.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[10],
                (ImageView) bindings[2],
                (LinearLayout) bindings[28],
                (LinearLayout) bindings[32],
                (LinearLayout) bindings[20],
                (RelativeLayout) bindings[35],
                (LinearLayout) bindings[24],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[8],
                (Switch) bindings[5],
                (RelativeLayout) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[29],
                (TextView) bindings[30],
                (TextView) bindings[36],
                (TextView) bindings[33],
                (TextView) bindings[34],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[25],
                (TextView) bindings[26],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (View) bindings[3],
                (View) bindings[7],
                (View) bindings[15],
                (View) bindings[19],
                (View) bindings[23],
                (View) bindings[27],
                (View) bindings[31],
                (View) bindings[11]
        );
        // The root RelativeLayout is kept here because the superclass does not store it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the data binding library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only bit 0x1 is used, meaning a rebind was requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate; clearing the flag is all the pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which has the same effect since 0x1 is the only bit in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here ever marks the binding dirty.
        return false;
    }
}
