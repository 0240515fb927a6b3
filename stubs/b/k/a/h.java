// Stand-in for the AndroidX fragment (b.k.a.h): a framework Fragment whose callbacks call the
// code's names. The framework's own callback is called here first, so overrides need not call super.
package b.k.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends Fragment {
    /** The "called" flag of the lifecycle callbacks. */
    public boolean I;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        W();
    }

    @Override
    public void onStop() {
        super.onStop();
        X();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Q();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    /** Creates the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The view was created. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** The activity was created. */
    public void c(Bundle savedInstanceState) {
        // Nothing here reads I; AndroidX checks its flag after each lifecycle callback and throws
        // SuperNotCalledException when an override did not call super.
        I = true;
    }

    /** Started. */
    public void W() {
        I = true;
    }

    /** Stopped. */
    public void X() {
        I = true;
    }

    /** Destroyed. */
    public void Q() {
        I = true;
    }

    /** An activity result. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    public Activity l() {
        return getActivity();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public Resources B() {
        return getResources();
    }

    /** The child fragment manager. */
    public o q() {
        return new o(getChildFragmentManager());
    }

    /** Starts an activity whose result comes back to a(int, int, Intent). */
    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void a(Intent intent, int requestCode, Bundle options) {
        startActivityForResult(intent, requestCode, options);
    }
}
