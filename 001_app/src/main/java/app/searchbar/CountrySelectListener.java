/*
 * Click handler for a five-row selection list whose constructor index chooses which code goes into
 * the activity's shared selectedIndex. Each click highlights the first text and check pair and
 * clears the other four through the activity's static helpers. Only the stored code differs
 * between the two branches, so one class serves two entries.
 */
package app.searchbar;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivario.orchestra.ui.ActivityCountryManagment;

// Marks the first country as selected and clears the other four.
public final class CountrySelectListener implements View.OnClickListener {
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
    /**
     * Picks the branch in onClick: only 0 gives code 1, and every other value, negative ones
     * included, gives code 2.
     */
    public final int index;

    public CountrySelectListener(ActivityCountryManagment activity, TextView firstText, ImageButton firstCheck,
                          TextView secondText, ImageButton secondCheck, TextView thirdText, ImageButton thirdCheck,
                          TextView fourthText, ImageButton fourthCheck, TextView fifthText, ImageButton fifthCheck, int index) {
        this.index = index;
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
        // For example, index 0 sets selectedIndex to 1, while index 1, 7 or -3 all fall to default
        // and set 2. The highlighted and cleared views are the same in both cases.
        switch (index)  {
            case 0:
                ActivityCountryManagment.markSelected(firstText,firstCheck);
                // Code 1 is the only value no other listener writes when index is 0. The sibling
                // listeners use 3, 4 and 5.
                activity.selectedIndex = 1;
                ActivityCountryManagment.markUnselected(this.secondText, this.secondCheck);
                ActivityCountryManagment.markUnselected(this.thirdText, this.thirdCheck);
                ActivityCountryManagment.markUnselected(this.fourthText, this.fourthCheck);
                ActivityCountryManagment.markUnselected(this.fifthText, this.fifthCheck);
                break;
            default:
                // Default catches every index except 0, so no value can leave selectedIndex
                // unchanged.
                ActivityCountryManagment.markSelected(firstText, firstCheck);
                activity.selectedIndex = 2;
                ActivityCountryManagment.markUnselected(this.secondText, this.secondCheck);
                ActivityCountryManagment.markUnselected(this.thirdText, this.thirdCheck);
                ActivityCountryManagment.markUnselected(this.fourthText, this.fourthCheck);
                ActivityCountryManagment.markUnselected(this.fifthText, this.fifthCheck);
                break;

        }
    }


}
