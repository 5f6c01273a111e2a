package pl.misator.android.germanirregularverbs.practice;

import androidx.fragment.app.Fragment;

/**
 * Base of every screen shown in PracticeActivity; the two methods below drive its back handling
 * and state restore.
 */
public abstract class PracticeFragment extends Fragment {

    /**
     * Returns true if fragment is menu root
     *
     * @return true if fragment is menu root
     */
    protected abstract boolean isRoot();

    /**
     * Returns fragment id
     *
     * @return fragment id
     */
    protected abstract int getFragmentId();

}
