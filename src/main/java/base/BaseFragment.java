package base;

import dagger.android.support.DaggerFragment;

/**
 * Base of the newer screens' fragments: Dagger injects them when they attach.
 */
public abstract class BaseFragment extends DaggerFragment {
}
