// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), which no reachable
// registry serves: back pops the fragment back stack, else closes the activity.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
