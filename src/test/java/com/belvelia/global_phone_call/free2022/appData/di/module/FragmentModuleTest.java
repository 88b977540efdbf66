/*
 * Builds DaggerFragmentComponent by hand from App's component and a FragmentModule wrapping a
 * fragment attached to a FragmentActivity, then checks that getActivity returns that same
 * activity.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.di.component.DaggerFragmentComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fragments' component (BaseFragment.getFragmentComponent) provides the activity the fragment is in. */
@RunWith(RobolectricTestRunner.class)
public class FragmentModuleTest extends AppTestSupport {

    @Test
    public void givesTheFragmentsActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so it already has its activity when the
        // component asks for it. Adding it by tag alone needs no container view.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        assertSame(activity, DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(fragment))
                .build()
                .getActivity());
    }
}
