/*
 * Shared base for the sign-in bindings: subclasses find views once and implement bindViews, while
 * the base keeps a dirty flag, turns any property change of an observed model into invalidateAll,
 * and offers helpers for text, visibility and the edit-to-model direction. A setter or a model
 * change marks the binding dirty and requests a rebind; data binding later calls executeBindings,
 * which clears the flag and writes the views.
 */
package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import java.util.function.Consumer;

/**
 * Common part of the sign-in screens' bindings, written as data binding's compiler would generate
 * them: views are looked up once; setting a variable or a change of an observed model schedules
 * executeBindings, which each binding implements as bindViews(); edited text flows back into the
 * model (two-way binding).
 */
public abstract class BoundLayout extends ViewDataBinding {

    /**
     * Starts true so the first executePendingBindings writes the views even before any setter
     * runs.
     */
    private boolean dirty = true;
    private final Observable.OnPropertyChangedCallback onModelChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateAll();
        }
    };

    protected BoundLayout(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /** Writes the bound variables into the views. */
    protected abstract void bindViews();

    /** Observes a model so that its changes are shown. */
    protected void observe(Observable model) {
        if (model != null) {
            // Removing first keeps one registration per model, so calling observe on every rebind
            // never stacks callbacks.
            model.removeOnPropertyChangedCallback(onModelChanged);
            model.addOnPropertyChangedCallback(onModelChanged);
        }
    }

    /** Sets a text only when it differs, so a two-way bound field keeps its cursor. */
    protected static void setText(TextView view, String text) {
        String value = text == null ? "" : text;
        // Skipping an equal value stops a loop: setText would fire afterTextChanged, write the
        // model and trigger another rebind.
        if (!value.contentEquals(view.getText())) {
            view.setText(value);
        }
    }

    /** The reverse direction of a two-way bound text field. */
    protected static void onTextChanged(TextView view, Consumer<String> sink) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including ones made by setText, so sinks must tolerate
                // receiving the value they already hold.
                sink.accept(s.toString());
            }
        });
    }

    protected static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before bindViews so that a change arriving while views are
            // written marks the binding dirty again.
            dirty = false;
        }
        bindViews();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables go through typed setters in the subclasses, so the generic setter accepts
        // nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
