// Stand-in for androidx.fragment.app.FragmentActivityMate, a helper that the served fragment
// library does not ship: it reads FragmentActivity's package-private fragment controller.
package androidx.fragment.app;

public final class FragmentActivityMate {

    private FragmentActivityMate() {
    }

    public static FragmentController getFragmentController(FragmentActivity activity) {
        return activity == null ? null : activity.mFragments;
    }
}
