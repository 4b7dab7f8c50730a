/*
 * Click handler for a five-row selection list: clicking marks the first text and check pair as
 * selected, writes the code 4 into the activity's selectedIndex, and clears the other four pairs.
 * All ten views and the activity are fixed at construction, and onClick uses them through the
 * activity's static markSelected and markUnselected helpers.
 */
package app.searchbar;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivario.orchestra.ui.ActivityCountryManagment;

public final class BlFrSelectListener implements View.OnClickListener {
    /**
     * Owner of the shared selectedIndex field that each click overwrites.
     */
    public final ActivityCountryManagment activity;
    public final TextView firstText;
    public final ImageButton firstCheck;
    public final TextView secondText;
    public final ImageButton secondCheck;
    public final TextView thirdText;
    public final ImageButton thirdCheck;
    public final TextView fourthText;
    public final ImageButton fourthCheck;
    public final TextView fifthText;
    public final ImageButton fifthCheck;

    public BlFrSelectListener(ActivityCountryManagment activity, TextView firstText, ImageButton firstCheck,
                       TextView secondText, ImageButton secondCheck, TextView thirdText, ImageButton thirdCheck,
                       TextView fourthText, ImageButton fourthCheck, TextView fifthText, ImageButton fifthCheck) {
        this.activity = activity;
        this.firstText = firstText;
        this.firstCheck = firstCheck;
        this.secondText = secondText;
        this.secondCheck = secondCheck;
        this.thirdText = thirdText;
        this.thirdCheck = thirdCheck;
        this.fourthText = fourthText;
        this.fourthCheck = fourthCheck;
        this.fifthText = fifthText;
        this.fifthCheck = fifthCheck;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is ignored, so the result is the same whichever view this listener is
        // attached to.
        ActivityCountryManagment.markSelected(this.firstText, firstCheck);
        // Code 4 sets this listener apart from its siblings, which write 1, 2, 3 and 5.
        activity.selectedIndex = 4;
        ActivityCountryManagment.markUnselected(this.secondText, this.secondCheck);
        ActivityCountryManagment.markUnselected(this.thirdText, this.thirdCheck);
        ActivityCountryManagment.markUnselected(this.fourthText, this.fourthCheck);
        ActivityCountryManagment.markUnselected(this.fifthText, this.fifthCheck);
    }

}
