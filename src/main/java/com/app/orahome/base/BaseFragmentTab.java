/*
 * Adds child-fragment navigation to BaseFragment: addFragment replaces the contents of
 * child_fragment_container and pushes a back-stack entry, onBackPressed pops one entry so the host
 * activity can let the tab consume back presses, and removeAllFragment clears the whole stack.
 */
package com.app.orahome.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.app.orahome.util.DLog;
import com.nguyensbrotherjsc.orahome.R;

public abstract class BaseFragmentTab extends BaseFragment {

  protected void removeAllFragment(){
        try {
            // A null name with the inclusive flag pops every entry; failures, such as popping
            // after state has been saved, are only logged.
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        catch (Exception ex ){
            DLog.e(TAG, ex.toString());
        }
    }

    public void addFragment(Fragment fragment) {
        addFragment(fragment, true);
    }

    public void addFragment(Fragment fragment, boolean isAnimation) {
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        if (isAnimation) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
        }
         fragmentTransaction.replace(R.id.child_fragment_container, fragment);
         // The back-stack entry is named with the fragment's tag, which is null for a fragment
         // that has not been added yet; allowing state loss lets the commit go through even after
         // onSaveInstanceState.
         fragmentTransaction.addToBackStack(fragment.getTag());
         fragmentTransaction.commitAllowingStateLoss();
     }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Override the method onBackPressed in activity
     * @return
     *  - true (fragment handling)
     *  - false (activity handling)
     */
    public boolean onBackPressed() {

        DLog.d(TAG, "onBackPressed()");

        FragmentManager fm = getChildFragmentManager();
        DLog.d(TAG, "start getBackStackEntryCount=" + fm.getBackStackEntryCount());

        if (fm.getBackStackEntryCount() == 0) {
            return false;
        } else {
            DLog.d(TAG, "fm=" + fm.toString());
            // Pops synchronously, so the count logged next already reflects the removal.
            fm.popBackStackImmediate();

            DLog.d(TAG, "end getBackStackEntryCount=" + fm.getBackStackEntryCount());

            return true;
        }
    }

    public boolean isShowFragment() {
        DLog.d(TAG, "isShowFragment");
        FragmentManager fm = getChildFragmentManager();
        DLog.d(TAG, "getBackStackEntryCount=" + fm.getBackStackEntryCount());
        return fm.getBackStackEntryCount() > 0;
    }
}
